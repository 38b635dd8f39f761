package com.talveno.haoshuimian.view.recyclerview.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes banner cards for BannerRecyclerView: each card is as wide as the list minus room for a
 * strip of the neighbouring cards on both sides, with a page padding between cards. Values are
 * in dp.
 */
public class BannerAdapterHelper {

    private int pagePadding = 15;
    private int showLeftCardWidth = 15;

    public void setPagePadding(int pagePadding) {
        this.pagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.showLeftCardWidth = showLeftCardWidth;
    }

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        float density = parent.getResources().getDisplayMetrics().density;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth()
                : parent.getResources().getDisplayMetrics().widthPixels;
        lp.width = parentWidth - (int) (2 * (pagePadding + showLeftCardWidth) * density);
        itemView.setLayoutParams(lp);
    }

    /**
     * The first card gets the side strip as its left margin and the last one as its right margin,
     * so the end cards can also sit in the middle.
     */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        float density = itemView.getResources().getDisplayMetrics().density;
        int padding = (int) (pagePadding * density);
        int side = (int) ((pagePadding + showLeftCardWidth) * density);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int left = position == 0 ? side : padding / 2;
        int right = position == itemCount - 1 ? side : padding / 2;
        if (lp.leftMargin != left || lp.rightMargin != right) {
            lp.setMargins(left, lp.topMargin, right, lp.bottomMargin);
            itemView.setLayoutParams(lp);
        }
    }
}
