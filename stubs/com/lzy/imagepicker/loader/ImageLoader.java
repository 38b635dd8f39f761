// Stand-in for the missing classes of ImagePicker (com.lzy.widget:imagepicker), whose GlideImageLoader stands in the tree: only the members this app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads pictures for the picker's screens. */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
