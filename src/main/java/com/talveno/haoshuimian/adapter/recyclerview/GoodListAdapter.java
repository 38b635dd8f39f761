/*
 * Binds people who liked a post or joined a challenge into rows of the doctor search layout. Glide
 * loads each head picture, with the doctor icon as placeholder and error image, and the other name
 * field fills the name text. The layout's third text view is hidden on every row because
 * GoodListModel supplies nothing for it.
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
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.GoodListModel;

import java.util.List;

/**
 * People who liked a post or joined a challenge: head picture and name. The list is kept by
 * reference; the screen appends pages to it and notifies.
 */
public class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.ViewHolder> {

    /**
     * Held by reference: pages the screen appends show only after it notifies.
     */
    private final List<GoodListModel> models;
    private final Context context;

    public GoodListAdapter(List<GoodListModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_class_search_doctor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodListModel model = models.get(position);
        // The placeholder shows while loading and the error image replaces a failed load, so a
        // recycled row never keeps another person's picture in the meantime.
        Glide.with(context).load(model.headpic).placeholder(R.drawable.doctor_icon)
                .error(R.drawable.doctor_icon).into(holder.head);
        holder.name.setText(model.othername);
        // Hidden on every bind rather than once, since it is the shared layout's own view and
        // holders are reused.
        holder.extra.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return models == null ? 0 : models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView extra;

        ViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.sleep_class_search_doctor_img);
            name = view.findViewById(R.id.sleep_class_search_doctor_name);
            extra = view.findViewById(R.id.sleep_class_search_doctor_hos);
        }
    }
}
