// Stand-in for SwipeRecyclerView 1.0.x (com.yanzhenjie:recyclerview-swipe), on androidx RecyclerView: only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {

    /** direction is SwipeMenuRecyclerView.RIGHT_DIRECTION for the right-hand menu. */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
