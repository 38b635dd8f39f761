/*
 * Drives a fixed-size row of indicator cells in which at most one cell is selected. selectItem
 * records the selected position and rebinds every cell. onBindViewHolder then passes the selected
 * cell to AnimUtils.showScalePropertyAnim, toward the width from CommentUtil.dip2px(context, 16).
 * Any other cell wider than CommentUtil.dip2px(context, 8) goes to
 * AnimUtils.showShrinkPropertyAnim, with the two colors swapped.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.AnimUtils;

public class ChartsIndicatorAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no cell is selected yet, so on the first binds only cells already wider than the
     * small width are passed to the shrink animation.
     */
    private int selectPos = -1;
    private int size;
    private Context context;

    public ChartsIndicatorAdapter(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    /**
     * Positions outside 0..size-1 are ignored and keep the previous selection; with size 4,
     * selectItem(4) changes nothing.
     */
    public void selectItem(int position) {
        if (position >= 0 && position < size) {
            selectPos = position;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indicator_evaluate_report, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder_ = (ViewHolder) holder;
        if (selectPos == position) {
            // The width checks start an animation only when the cell is not already at or past its
            // target. Rebinding a selected cell that is already wide, or an unselected cell that
            // is already narrow, does nothing.
            if (holder_.viewIndicator.getWidth() < CommentUtil.dip2px(context, 16)) {
                AnimUtils.showScalePropertyAnim(holder_.viewIndicator, holder_.viewIndicator.getWidth(), CommentUtil.dip2px(context, 16), Color.parseColor("#7f9288FF"), Color.parseColor("#603FF2"));
            }
        } else {
            if (holder_.viewIndicator.getWidth() > CommentUtil.dip2px(context, 8)) {
                AnimUtils.showShrinkPropertyAnim(holder_.viewIndicator, holder_.viewIndicator.getWidth(), CommentUtil.dip2px(context, 8), Color.parseColor("#603FF2"), Color.parseColor("#7f9288FF"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The cell count is the size fixed at construction and is not tied to any data list.
        return size;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_indicator)
        CardView viewIndicator;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
