/*
 * Places fixed header and footer views around a subclass's list of normal items, mapping each
 * adapter position to a header, a normal item or a footer. Header and footer positions get view
 * types of zero or below, and those types encode which view to use. Normal item types from the
 * subclass are remapped to positive ints, so the two ranges never collide. onCreateViewHolder
 * decodes the type back, and onBindViewHolder forwards only normal positions, shifted by the
 * header count, to the subclass.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class to extend if your adapter has header views and/or footer views. By doing so,
 * this class will handle the logic of adding the header and footer views.
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each view is wrapped as-is in one holder, so a given header or footer view appears at one
     * position.
     */
    protected List<View> headerViews;
    protected List<View> footerViews;
    private PositiveViewTypeHelper viewTypeHelper = new PositiveViewTypeHelper();

    public HeaderFooterAdapter() {
        headerViews = new ArrayList<>();
        footerViews = new ArrayList<>();
    }

    /**
     * No notify call is made here, so the RecyclerView sees the new views only after the adapter
     * is told of a change.
     */
    public void addHeaderView(View... headerViews) {
        Collections.addAll(this.headerViews, headerViews);
    }

    public void addFooterView(View... footerViews) {
        Collections.addAll(this.footerViews, footerViews);
    }

    protected abstract int getNormalItemViewType(int position);

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            // Headers map by position to 0, -1, -2 and so on. Each is a distinct type, so every
            // header gets its own holder.
            return -position;
        }
        if (isPositionFooter(position)) {
            // The footer type is minus (header count + footer index). With 2 headers, 3 normal
            // items and 1 footer, position 5 gives -(5 - 3) = -2.
            return -(position - getNormalItemCount());
        }

        // Positive int for normal list items
        return viewTypeHelper.getRealViewType(getNormalItemViewType(position - headerViews.size()));
    }

    private boolean isPositionFooter(int position) {
        return position >= headerViews.size() + getNormalItemCount();
    }

    private boolean isPositionHeader(int position) {
        return position < headerViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Decoding that example: -2 becomes 2, which is not below the header count of 2, so footer
        // index 2 - 2 = 0 is used.
        if (viewType <= 0) {
            viewType = -viewType;
            if (viewType < headerViews.size()) {
                View view = headerViews.get(viewType);
                return new HeaderFooterViewHolder(view);
            }
            // The view is footer view
            viewType -= headerViews.size();
            View view = footerViews.get(viewType);
            return new HeaderFooterViewHolder(view);
        } else {
            // viewType > 0, viewType is for normal list items
            viewType = viewTypeHelper.getNormalViewType(viewType);
            RecyclerView.ViewHolder viewHolder = onCreateNormalViewHolder(parent, viewType);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headerViews.size()) {
            // Don't bind views in ViewHolder(HeaderFooterViewHolder) for header view
        } else if (position >= headerViews.size() + getNormalItemCount()) {
            // Don't bind views in ViewHolder(HeaderFooterViewHolder) for footer view
        } else {
            // For example, with 2 headers, adapter position 3 reaches the subclass as normal
            // position 1.
            onBindNormalViewHolder(holder, position - headerViews.size());
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + getNormalItemCount() + footerViews.size();
    }

    protected abstract int getNormalItemCount();

    protected abstract RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position);

    class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        public HeaderFooterViewHolder(View headerView) {
            super(headerView);
        }
    }

    /**
     * A helper class for maintaining all view type constants to be positive ints
     */
    private static final class PositiveViewTypeHelper {
        /**
         * The two maps are inverses: each normal type seen gets one positive real type, and the
         * pair is recorded in both directions.
         */
        SparseIntArray normalToRealViewTypeMap;
        SparseIntArray realToNormalViewTypeMap;
        int lastUsedViewType = 0;

        public PositiveViewTypeHelper() {
            normalToRealViewTypeMap = new SparseIntArray(5);
            realToNormalViewTypeMap = new SparseIntArray(5);
        }

        /**
         * Real types are assigned lazily when a normal type is first seen: the first gets 1, the
         * next new one 2, and so on. A repeated normal type returns its stored value.
         */
        public int getRealViewType(int normalViewType) {
            if (normalToRealViewTypeMap.indexOfKey(normalViewType) >= 0) {
                return normalToRealViewTypeMap.get(normalViewType);
            } else {
                int realViewType = findNextUnusedViewType(lastUsedViewType + 1);
                lastUsedViewType = realViewType;
                normalToRealViewTypeMap.put(normalViewType, realViewType);
                realToNormalViewTypeMap.put(lastUsedViewType, normalViewType);
                return lastUsedViewType;
            }
        }

        /**
         * Skips any real type already taken. Because lastUsedViewType only grows, the suggested
         * value is normally free at once.
         */
        private int findNextUnusedViewType(int suggestedViewType) {
            while (realToNormalViewTypeMap.indexOfKey(suggestedViewType) >= 0) {
                suggestedViewType++;
            }
            return suggestedViewType;
        }

        public int getNormalViewType(int realViewType) {
            // SparseIntArray.get returns 0 for a real type that was never assigned. Types arriving
            // here come from getItemViewType, so they are already mapped.
            return realToNormalViewTypeMap.get(realViewType);
        }
    }

}
