/*
 * Shows a list of doctors with HospitalizeDoctorItemViewHolder rows and reports which doctor was
 * tapped. Each row view carries its index in its tag, set at bind time. The adapter's single
 * onClick uses that index to look up the doctor id for the listener.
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

import java.util.List;

public class DoctorAskListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;

    /**
     * Stored by reference from the constructor. insertDoctorList appends to this same list, so the
     * caller's list grows too.
     */
    private List<DoctorInfoModel> doctorInfoModels;

    public void setOnItemClickListener(DoctorAskListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private DoctorAskListAdapter.OnItemClickListener onItemClickListener;

    public DoctorAskListAdapter(Context context, List<DoctorInfoModel> models) {
        this.context = context;
        this.doctorInfoModels = models;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hospitalize_item_doctor_ask_list, parent, false);
        HospitalizeDoctorItemViewHolder viewHolder = new HospitalizeDoctorItemViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DoctorInfoModel doctorInfoModel = doctorInfoModels.get(position);
        final HospitalizeDoctorItemViewHolder itemHolder = (HospitalizeDoctorItemViewHolder) holder;
        // Rewritten on every bind because a recycled row view still holds the previous row's
        // index.
        holder.itemView.setTag(position);
        itemHolder.bindData(context, doctorInfoModel);
    }

    /**
     * 获取Adapter中数据的大小
     */
    @Override
    public int getItemCount() {
        // A null list shows an empty view instead of throwing.
        if (doctorInfoModels == null) {
            return 0;
        }
        return doctorInfoModels.size();
    }

    public void insertDoctorList(List<DoctorInfoModel> models) {
        // Unlike getItemCount, this needs a non-null list. New rows go after the existing ones: 4
        // doctors plus 2 new are reported as inserted at positions 4 and 5.
        int position = doctorInfoModels.size();
        doctorInfoModels.addAll(models);
        notifyItemRangeInserted(position, models.size());
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The tag index is used both as the reported position and to fetch the doctor id.
            int position = (int) view.getTag();
            onItemClickListener.onItemClick(view, position, doctorInfoModels.get(position).getDoctorid());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String doctorId);
    }
}
