/*
 * Seek bar that claims every touch event but never passes it on, so the user can't drag it; its
 * progress changes only from code.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar extends AppCompatSeekBar {

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return true;
    }

}
