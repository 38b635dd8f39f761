/*
 * Shows doctors in a RecyclerView with one row layout and reports a tapped row's position and
 * doctor id to an optional listener. Each row's position is stored as its item view's tag when it
 * is bound. The adapter itself is the one click listener for every row and reads that tag back to
 * find the model. The list given to the constructor is held by reference and grows through
 * insertDoctorList.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.modules.enquiry.mental.vh.HospitalizeMentalItemViewHolder;

import java.util.List;

public class MentalAskListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<DoctorInfoModel> doctorInfoModels;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public MentalAskListAdapter(Context context, List<DoctorInfoModel> doctorInfoModels) {
        this.context = context;
        this.doctorInfoModels = doctorInfoModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.hospitalize_item_mental_ask_list, viewGroup, false);
        HospitalizeMentalItemViewHolder viewHolder = new HospitalizeMentalItemViewHolder(view);
        // The same adapter instance handles clicks for every row; it tells rows apart by the tag
        // set in onBindViewHolder.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        DoctorInfoModel doctorInfoModel = doctorInfoModels.get(i);
        HospitalizeMentalItemViewHolder itemViewHolder = (HospitalizeMentalItemViewHolder) viewHolder;
        // The tag is set again on each bind because a recycled view can now show a different
        // position.
        itemViewHolder.itemView.setTag(i);
        itemViewHolder.bindData(context, doctorInfoModel);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (doctorInfoModels == null)
            return 0;
        return doctorInfoModels.size();
    }

    public void insertDoctorList(List<DoctorInfoModel> doctor) {
        // New rows start at the old size; for example, with 10 doctors and 5 added, positions 10
        // to 14 are reported as inserted.
        int start = doctorInfoModels.size();
        doctorInfoModels.addAll(doctor);
        notifyItemRangeInserted(start, doctor.size());

    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Unboxes the Integer tag written in onBindViewHolder; it assumes the row was bound
            // before it was tapped.
            int position = (int) v.getTag();
            onItemClickListener.onItemClick(v, position, doctorInfoModels.get(position).getDoctorid());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String doctorId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
