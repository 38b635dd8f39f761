/*
 * Lets the banner widget load its images through Glide, passing the banner's path object straight
 * to Glide's load call.
 */
package com.talveno.haoshuimian.adapter.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.App;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader
        extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Uses the application instance rather than the given context, so the request follows the
        // app's lifecycle instead of the screen's.
        Glide
                .with(App.getInstance())
                .load(path)
                .into(imageView);
    }

}
