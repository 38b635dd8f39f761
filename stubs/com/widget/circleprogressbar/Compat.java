// Stand-in for the missing classes of the circleprogressbar module (com.widget.circleprogressbar, not public), whose SleepDeviceProgressBar stands in the tree: only the members this app calls.
package com.widget.circleprogressbar;

import android.view.View;

/** Padding on the start and end sides of a view, as SleepDeviceProgressBar reads it. */
final class Compat {
    private Compat() {
    }

    static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }
}
