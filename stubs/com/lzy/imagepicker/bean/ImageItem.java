// Stand-in for the missing classes of ImagePicker (com.lzy.widget:imagepicker), whose GlideImageLoader stands in the tree: only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked picture: the path of its file. */
public class ImageItem implements Serializable {

    public String path;
}
