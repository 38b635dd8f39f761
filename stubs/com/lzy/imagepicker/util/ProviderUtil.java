// Stand-in for the missing classes of ImagePicker (com.lzy.widget:imagepicker), whose GlideImageLoader stands in the tree: only the members this app calls.
package com.lzy.imagepicker.util;

import android.content.Context;

public final class ProviderUtil {

    private ProviderUtil() {
    }

    /** The authority of the app's FileProvider: its package name plus ".provider". */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
