/*
 * Loads each URL of the given list into an item_image_picker cell with Glide and reports taps by
 * position through an optional listener. The list is kept as passed in, so the caller must notify
 * the adapter after changing it. The context is protected so subclasses, such as
 * MedicalPhotoAdapter, can use it.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;

import java.util.List;

/**
 * A row of pictures (by URL) attached to an appointment. A tap reports the picture's position,
 * e.g. to open the big-picture preview there.
 */
public class PhoneAppointPhotoAdapter extends RecyclerView.Adapter<PhoneAppointPhotoAdapter.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context context;
    private final List<String> urls;
    private OnRecyclerViewItemClickListener listener;

    public PhoneAppointPhotoAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The same placeholder covers both loading and failure, so a recycled cell never keeps
        // another row's picture.
        Glide.with(context).load(urls.get(position))
                .placeholder(R.drawable.place_holder_image).error(R.drawable.place_holder_image)
                .into(holder.image);
        // The listener is read at click time, so one set after binding still receives taps; the
        // position reported is the one from the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_img);
        }
    }
}
