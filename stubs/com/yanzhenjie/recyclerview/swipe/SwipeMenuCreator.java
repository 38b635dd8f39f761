// Stand-in for SwipeRecyclerView 1.0.x (com.yanzhenjie:recyclerview-swipe), on androidx RecyclerView: only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    /** Called once per created row; the third argument is the row's view type. */
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
