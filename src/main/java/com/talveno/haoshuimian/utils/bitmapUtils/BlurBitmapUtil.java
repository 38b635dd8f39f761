package com.talveno.haoshuimian.utils.bitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurBitmapUtil {
    private static final float BITMAP_SCALE = 0.4f;

    // Returns the source bitmap unchanged; no blur is applied.
    public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius) {
        return image;
    }
}
