/*
 * Lists doctors after the header views of HeaderFooterAdapter and passes a tapped doctor's id to
 * an optional listener. The adapter keeps its own list, which addDoctors extends and setDoctors
 * replaces. The click handler turns the adapter position into a list index by subtracting the
 * header count. onBindNormalViewHolder uses the position it is given as the list index without any
 * change.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.HeaderFooterAdapter;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.modules.enquiry.mental.vh.MentalHealthNormalVH;

import java.util.ArrayList;
import java.util.List;

public class MentalDoctorsAdapter extends HeaderFooterAdapter {
    private Context context;

    /**
     * Owned by the adapter and never null; the lists passed in are copied in with addAll.
     */
    private List<DoctorInfoModel> doctorInfoModels = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public MentalDoctorsAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addDoctors(List<DoctorInfoModel> data) {
        int end = doctorInfoModels.size();
        doctorInfoModels.addAll(data);
        // Offsets by the headers because adapter positions count them first; for example, with 2
        // headers and 4 doctors, adding 3 reports positions 6 to 8 as inserted.
        notifyItemRangeInserted(end + headerViews.size(), data.size());
    }

    public void setDoctors(List<DoctorInfoModel> data) {
        int start = doctorInfoModels.size();
        doctorInfoModels.clear();
        doctorInfoModels.addAll(data);
        // A full refresh, because the old and new lists may differ in size and content.
        notifyDataSetChanged();
    }

    @Override
    protected int getNormalItemCount() {
        return doctorInfoModels.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        MentalHealthNormalVH viewHolder = new MentalHealthNormalVH(view);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the holder is created, so it
                // stays right after inserts; NO_POSITION means the holder is not tied to a current
                // item.
                int realPosition = viewHolder.getAdapterPosition();
                if (realPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener != null) {
                    // For example, with one header, adapter position 3 maps to list index 2.
                    realPosition -= headerViews.size();
                    DoctorInfoModel doctorInfoModel = doctorInfoModels.get(realPosition);
                    onItemClickListener.onClickDoctor(doctorInfoModel.getDoctorid());
                }
            }
        });
        return viewHolder;
    }

    @Override
    protected void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorInfoModel doctorInfoModel = doctorInfoModels.get(position);
        MentalHealthNormalVH healthVH = (MentalHealthNormalVH) holder;
        healthVH.toBindData(doctorInfoModel);
    }

    @Override
    protected int getNormalItemViewType(int position) {
        // There is only one normal view type, and using the layout id for it lets
        // onCreateNormalViewHolder inflate it with no lookup table.
        return R.layout.mental_health_doctor_item_normal;
    }

    public interface OnItemClickListener {
        void onClickDoctor(String doctorId);
    }
}
