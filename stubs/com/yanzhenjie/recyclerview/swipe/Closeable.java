// Stand-in for SwipeRecyclerView 1.0.x (com.yanzhenjie:recyclerview-swipe), on androidx RecyclerView: only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

/** A row whose swipe menu is open. */
public interface Closeable {

    void smoothCloseMenu();
}
