/*
 * Abstract base for view holders that fill one item view from a data value of type T.
 */
package com.talveno.haoshuimian.modules.command;

import android.content.Context;
import android.view.View;

public abstract class IViewHolder<T> {
    public Context context;

    public abstract void toBindData(View item, T mData);
}
