package com.talveno.haoshuimian.view.imageview.shapeimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.talveno.haoshuimian.view.imageview.MyImageView;

/**
 * Cover picture of article and challenge rows: a rounded rectangle with a wider radius (8dp).
 */
public class CustomShapeImageView extends MyImageView {

    public CustomShapeImageView(Context context) {
        this(context, null);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRadius(8 * context.getResources().getDisplayMetrics().density);
    }
}
