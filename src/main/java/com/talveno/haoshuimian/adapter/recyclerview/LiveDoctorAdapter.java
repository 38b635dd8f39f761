/*
 * Binds each LiveDoctorModel's name and content into the title and content texts of the VIP
 * activity row layout. The list is held by reference and may be null, which shows no rows. These
 * rows have no click handling.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.MVP.model.LiveDoctorModel;

import java.util.List;

/**
 * The host doctor's details in the live room panel: one heading and its text per row.
 */
public class LiveDoctorAdapter extends RecyclerView.Adapter<LiveDoctorAdapter.ViewHolder> {

    private final Context context;
    private final List<LiveDoctorModel> list;

    public LiveDoctorAdapter(Context context, List<LiveDoctorModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_active_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Runs only when getItemCount reported rows, so the list is non-null here.
        LiveDoctorModel model = list.get(position);
        holder.name.setText(model.name);
        // Both texts are set on every bind, so reused holders never keep an earlier row's text.
        holder.content.setText(model.content);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
        }
    }
}
