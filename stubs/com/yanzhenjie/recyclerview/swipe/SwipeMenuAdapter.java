// Stand-in for SwipeRecyclerView 1.0.x (com.yanzhenjie:recyclerview-swipe), on androidx RecyclerView: only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * Subclasses make the row content and a holder for it; when the row belongs to a
 * SwipeMenuRecyclerView with a menu creator, the content is wrapped in a swipe row that carries the
 * creator's right-hand menu.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (!(parent instanceof SwipeMenuRecyclerView) || ((SwipeMenuRecyclerView) parent).menuCreator == null) {
            return onCompatCreateViewHolder(content, viewType);
        }
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        recyclerView.menuCreator.onCreateMenu(left, right, viewType);
        VH holder = onCompatCreateViewHolder(content, viewType);
        if (right.getMenuItems().isEmpty()) {
            return holder;
        }
        SwipeMenuLayout row = new SwipeMenuLayout(parent.getContext(), content, right, recyclerView);
        row.holder = holder;
        setItemView(holder, row);
        return holder;
    }

    /** The holder was made for the content; RecyclerView must see the swipe row as its view. */
    private static void setItemView(RecyclerView.ViewHolder holder, View row) {
        try {
            Field field = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            field.setAccessible(true);
            field.set(holder, row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
