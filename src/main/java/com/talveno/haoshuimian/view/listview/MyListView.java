/*
 * A ListView with only a context constructor; its long-click setter passes straight to ListView,
 * so it behaves as a plain list.
 */
package com.talveno.haoshuimian.view.listview;

import android.content.Context;
import android.widget.ListView;

public class MyListView extends ListView {
    public MyListView(Context context) {
        super(context);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        super.setOnLongClickListener(onLongClickListener);
    }
}
