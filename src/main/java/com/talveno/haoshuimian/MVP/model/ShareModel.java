/*
 * Holds title, desc, url and pic strings. It implements Serializable, so standard Java object
 * serialization can write it, and every field is a serializable String.
 */
package com.talveno.haoshuimian.MVP.model;

import java.io.Serializable;

public class ShareModel implements Serializable {
    public String title;
    public String desc;
    public String url;
    public String pic;

    public ShareModel() {
    }

    public ShareModel(String title, String desc, String url, String pic) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.pic = pic;
    }
}
