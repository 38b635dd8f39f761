/*
 * Lists DoctorInfoModel rows in the item_home_search_result_doctor layout, loading each picture
 * with Glide and filling in name, position title and hospital. The caller supplies the list and
 * may register one listener with setOnItemClickListener. Each bound row forwards its tap to that
 * listener as an index into the same list, so the caller reads the chosen doctor back with that
 * index.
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
import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.List;

/**
 * Doctors the user can choose as main doctor for a medical record: picture, name, title and
 * hospital. A tap reports the row position.
 */
public class MedicalRecordDoctorAdapter extends RecyclerView.Adapter<MedicalRecordDoctorAdapter.ViewHolder> {

    /**
     * Receives the index the row had when it was last bound.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<DoctorInfoModel> list;
    /**
     * May stay null; taps are then ignored.
     */
    private onItemClickListener listener;

    public MedicalRecordDoctorAdapter(Context context, List<DoctorInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_search_result_doctor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DoctorInfoModel doctor = list.get(position);
        // The doctor icon stands in while loading and when the load fails, so a recycled row never
        // keeps a previous doctor's picture.
        Glide.with(context).load(doctor.getPic()).placeholder(R.drawable.doctor_icon)
                .error(R.drawable.doctor_icon).into(holder.head);
        holder.name.setText(doctor.getName());
        holder.title.setText(doctor.getPostitle());
        holder.hospital.setText(doctor.getHospital());
        // A new listener is set on each bind, replacing the one from the row this holder showed
        // before, so the captured position matches the data as of that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView title;
        final TextView hospital;

        ViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.myImageview);
            name = view.findViewById(R.id.tv_doctor_name);
            title = view.findViewById(R.id.tv_doctor_title);
            hospital = view.findViewById(R.id.tv_doctor_hospital);
        }
    }
}
