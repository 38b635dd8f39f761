/*
 * Shows school entries in a RecyclerView, one item_school row per entry. onCreateViewHolder
 * inflates the row, and its ViewHolder binds the child views through ButterKnife. onBindViewHolder
 * then fills them from the entry at that position: it loads the thumbnail with Glide, sets the
 * title, toggles a badge, and passes the entry to the registered listener on tap. The constructor
 * stores the list by reference, so later changes to it appear only after the adapter is notified.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.ArrayList;

public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.ViewHolder> {

    private Context context;
    private ArrayList<IndexModel.SchoolBean> schoolBeanList;//数据
    private OnItemClickListener onItemClickListener;

    /**
     * The click handler reads this field when the row is tapped, not when it is bound. A listener
     * set after binding still receives clicks, and null silences them.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SchoolAdapter(ArrayList<IndexModel.SchoolBean> schoolBeanList, Context context) {

        this.schoolBeanList = schoolBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final IndexModel.SchoolBean schoolBean = schoolBeanList.get(position);
        // The same drawable is used while loading and when the load fails, so a recycled row does
        // not keep showing the previous entry's image.
        Glide.with(context).load(schoolBean.thumb)
                .placeholder(R.drawable.place_holder_image).error(R.drawable.place_holder_image)
                .into(holder.iv_thumb);

        holder.tv_title.setText(schoolBean.title);
        // Only the exact string "Y" shows the badge. Null, "y" or any other value hides it with
        // GONE, which also frees its layout space.
        holder.iv_vip.setVisibility("Y".equals(schoolBean.isvip) ? View.VISIBLE : View.GONE);

        // A new listener replaces the old one on every bind. It captures the bound entry itself
        // rather than its position, so a tap reports the entry the row showed at its last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(schoolBean);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. With a count of zero, onBindViewHolder is never called, so
        // the list is not dereferenced there.
        return schoolBeanList == null ? 0 : schoolBeanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(IndexModel.SchoolBean schoolBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        MyImageView iv_thumb;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_vip)
        ImageView iv_vip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
