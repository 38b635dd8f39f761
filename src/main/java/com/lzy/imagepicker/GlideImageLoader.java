/*
 * Implements the image picker's ImageLoader with Glide. displayImage turns the path into a local
 * file Uri and loads it into the given ImageView. The default_image drawable is shown while
 * loading and on failure, and Glide's ALL disk cache strategy keeps both the source and the
 * resized image on disk.
 */
package com.lzy.imagepicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is read as a filesystem path, so even a string such as an http address becomes
        // a file Uri.
        Uri mImageUri = Uri.fromFile(new File(path));
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.default_image);
        options.placeholder(R.mipmap.default_image);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity)                             //配置上下文
                .load(mImageUri)   //设置图片路径
                .apply(options)        //设置错误图片、占位图片和缓存策略
                .into(imageView);            //设置展示
    }

    @Override
    public void clearMemoryCache() {
    }

}
