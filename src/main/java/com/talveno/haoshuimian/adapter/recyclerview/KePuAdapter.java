/*
 * Fills rows of the school list layout with the home page's science videos. Glide loads each
 * cover, the title is set, and the VIP badge shows only when isvip equals "Y". The list is the
 * caller's own ArrayList held by reference, and each row's click passes its bean to the optional
 * listener.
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

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;

/**
 * Science (科普) video list of the home page, in the same row as the school list: cover, title
 * and a VIP badge when isvip is "Y". A row tap hands its bean to the listener.
 */
public class KePuAdapter extends RecyclerView.Adapter<KePuAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(IndexModel.KepuBean kepuBean);
    }

    /**
     * May be null; getItemCount then reports zero, so binding never runs.
     */
    private final ArrayList<IndexModel.KepuBean> list;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public KePuAdapter(ArrayList<IndexModel.KepuBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the Glide load below uses the context given to
        // the constructor.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IndexModel.KepuBean bean = list.get(position);
        // The placeholder shows while loading and the error image replaces a failed load, so
        // recycled rows do not keep another video's cover.
        Glide.with(context).load(bean.thumb)
                .placeholder(R.drawable.place_holder_image).error(R.drawable.place_holder_image)
                .into(holder.thumb);
        holder.title.setText(bean.title);
        // Comparing from the constant side means a null isvip hides the badge instead of throwing.
        // Any value other than exactly "Y", such as "y" or "N", also hides it. The badge is set
        // both ways because holders are reused.
        holder.vip.setVisibility("Y".equals(bean.isvip) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the bean captured at bind time, not a position.
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView title;
        final ImageView vip;

        ViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            title = view.findViewById(R.id.tv_title);
            vip = view.findViewById(R.id.iv_vip);
        }
    }
}
