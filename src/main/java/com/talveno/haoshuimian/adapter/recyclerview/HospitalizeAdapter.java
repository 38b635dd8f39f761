/*
 * Lists doctors beneath header views kept by the header and footer base adapter, and reports the
 * id of a tapped doctor. Adapter positions count the headers first, so notifications and click
 * handling add or subtract headerViews.size() to convert between adapter positions and indexes
 * into doctorInfoModels. Doctors arrive through addDoctors, which appends, or setDoctors, which
 * replaces.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.viewholder.HospitalizeDoctorItemViewHolder;
import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.ArrayList;
import java.util.List;

public class HospitalizeAdapter extends com.talveno.haoshuimian.adapter.recyclerview.HeaderFooterAdapter {

    private Context context;
    private List<DoctorInfoModel> doctorInfoModels = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickDoctor(String doctorid);
    }

    public HospitalizeAdapter(Context context) {
        this.context = context;
    }

    public void addDoctors(List<DoctorInfoModel> doctorInfoModels) {
        // Example: with 2 headers and 5 doctors, adding 3 inserts at adapter positions 7 to 9.
        int startPosition = this.doctorInfoModels.size();
        this.doctorInfoModels.addAll(doctorInfoModels);
        notifyItemRangeInserted(startPosition + headerViews.size(), doctorInfoModels.size());

    }

    public void setDoctors(List<DoctorInfoModel> doctorInfoModels) {
        // The old size is kept so the removal below covers every former row; with 2 headers, 4 old
        // and 6 new doctors, positions 2 to 5 are removed and then 6 rows are inserted from 2.
        int startPosition = this.doctorInfoModels.size();
        this.doctorInfoModels.clear();
        this.doctorInfoModels.addAll(doctorInfoModels);
        notifyItemRangeRemoved(headerViews.size(), startPosition);
        notifyItemRangeInserted(headerViews.size(), doctorInfoModels.size());


    }


    @Override
    protected int getNormalItemCount() {
        return doctorInfoModels.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id, so it can be inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final HospitalizeDoctorItemViewHolder viewHolder = new HospitalizeDoctorItemViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means the row has no current adapter position; then no click is reported.
                int position = viewHolder.getAdapterPosition();
                if (position != -1 && onItemClickListener != null) {
                    // Example: adapter position 4 with 2 headers maps to doctor index 2.
                    int useage = position - headerViews.size();
                    DoctorInfoModel doctorInfoModel = doctorInfoModels.get(useage);
                    onItemClickListener.onClickDoctor(doctorInfoModel.getDoctorid());
                }
            }
        });
        return viewHolder;
    }

    @Override
    protected void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes doctorInfoModels directly, so it must be the index among doctors, not
        // the adapter position.
        DoctorInfoModel infoModel = doctorInfoModels.get(position);
        ((HospitalizeDoctorItemViewHolder) holder).bindData(context, infoModel);
    }

    @Override
    protected int getNormalItemViewType(int position) {
        return R.layout.hospitalize_item_doctor_ask_list;
    }
}
