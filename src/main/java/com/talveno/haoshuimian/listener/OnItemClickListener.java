/*
 * Callback interface reporting which list item view was tapped, with its position.
 */
package com.talveno.haoshuimian.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

}
