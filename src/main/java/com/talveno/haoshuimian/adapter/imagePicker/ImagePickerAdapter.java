/*
 * Shows the picked pictures in a grid and, while there is room, one trailing add cell. The adapter
 * keeps its own copy of the pictures, which only setImages fills, and getItemCount works out the
 * cell count from that copy and maxImgCount. onBindViewHolder decides each cell's role by
 * comparing its position with the picture count. It then wires a click that hands the listener
 * either the picture index or IMAGE_ITEM_ADD.
 */
package com.talveno.haoshuimian.adapter.imagePicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures followed by an "add" cell, as long as fewer than maxImgCount pictures
 * are picked. A picture reports its position to the listener; the add cell reports
 * IMAGE_ITEM_ADD (-1).
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    /**
     * Negative, so it can never clash with a picture index, which counts up from 0.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final int maxImgCount;
    private final int addImageRes;
    /**
     * Owned copy of the pictures; edits to the caller's list reach the grid only when setImages is
     * called again.
     */
    private final List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount, int addImageRes) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        this.addImageRes = addImageRes;
        setImages(data);
    }

    /**
     * Copies the pictures in; the list passed may be changed afterwards.
     */
    public void setImages(List<ImageItem> data) {
        images.clear();
        if (data != null) {
            images.addAll(data);
        }
        // A full refresh is needed because the add cell may appear or vanish when the picture
        // count crosses maxImgCount.
        notifyDataSetChanged();
    }

    /**
     * The picked pictures, without the add cell.
     */
    public List<ImageItem> getImages() {
        // A fresh list on each call, so callers cannot change the grid's contents through it.
        return new ArrayList<>(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private boolean showAdd() {
        // Example with maxImgCount 3: two pictures give true and three cells; three pictures give
        // false and still three cells. A maxImgCount of 0 or below never shows the add cell.
        return images.size() < maxImgCount;
    }

    @Override
    public int getItemCount() {
        return images.size() + (showAdd() ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int clickPosition;
        // A position past the last picture can only be the add cell, because getItemCount adds at
        // most one extra cell.
        if (position < images.size()) {
            clickPosition = position;
            Glide.with(context).load(images.get(position).path)
                    .placeholder(R.drawable.place_holder_image).into(holder.image);
        } else {
            clickPosition = IMAGE_ITEM_ADD;
            holder.image.setImageResource(addImageRes);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setOnItemClickListener works before or
                // after binding; with none set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_img);
        }
    }
}
