// Stand-in for NineGridView (com.lzy.widget:ninegridview): only the members this app calls.
package com.lzy.ninegrid;

import java.io.Serializable;

/** One picture of a grid: its thumbnail URL and its full-size URL. */
public class ImageInfo implements Serializable {

    public String thumbnailUrl;
    public String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
