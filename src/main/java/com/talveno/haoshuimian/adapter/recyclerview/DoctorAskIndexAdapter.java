/*
 * Lists doctors after the header views managed by HeaderFooterAdapter, binding each row through
 * DoctorItemViewHolder and reporting the tapped doctor's id. Doctor indices and adapter positions
 * differ by headerViews.size(), so the insert, remove and click code all shift by that count.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.viewholder.DoctorItemViewHolder;
import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.ArrayList;
import java.util.List;

public class DoctorAskIndexAdapter extends HeaderFooterAdapter {

    private List<DoctorInfoModel> doctorInfoModels = new ArrayList<>();
    private Context context;
    /**
     * One pool per adapter, handed to every bindData call so all rows draw from the same instance.
     */
    private DoctorItemViewHolder.TagTextViewPool pool;

    public DoctorAskIndexAdapter(Context context) {
        this.context = context;
        pool = new DoctorItemViewHolder.TagTextViewPool(context);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickDoctor(String doctorId);
    }

    public void addDoctors(List<DoctorInfoModel> models) {
        // The old size becomes the first new index, and adding the header count turns it into an
        // adapter position. For example, with 2 headers, 5 doctors and 3 new ones, positions 7 to
        // 9 are reported inserted.
        int position = doctorInfoModels.size();
        doctorInfoModels.addAll(models);
        notifyItemRangeInserted(position + headerViews.size(), models.size());
    }

    public void setDoctors(List<DoctorInfoModel> models) {
        int size = doctorInfoModels.size();
        doctorInfoModels.clear();
        doctorInfoModels.addAll(models);
        // The old range is removed before the new one is inserted. Both ranges start right after
        // the headers, so RecyclerView sees a full replace.
        notifyItemRangeRemoved(headerViews.size(), size);
        notifyItemRangeInserted(headerViews.size(), models.size());
    }

    @Override
    protected int getNormalItemCount() {
        return doctorInfoModels.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final DoctorItemViewHolder viewHolder = new DoctorItemViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION arrives when the holder is no longer bound to a row. The header
                // count is subtracted to get the doctor index.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    position -= headerViews.size();
                    DoctorInfoModel model = doctorInfoModels.get(position);
                    onItemClickListener.onClickDoctor(model.getDoctorid());
                }
            }
        });
        return viewHolder;
    }

    @Override
    protected void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Indexes the doctor list directly, so the position here must already exclude headers.
        DoctorInfoModel doctorInfoModel = doctorInfoModels.get(position);
        DoctorItemViewHolder itemHolder = (DoctorItemViewHolder) holder;
        itemHolder.bindData(context, doctorInfoModel, pool);
    }

    @Override
    protected int getNormalItemViewType(int position) {
        // The layout id doubles as the view type, which onCreateNormalViewHolder inflates
        // directly.
        return R.layout.item_doctor_ask_list;
    }
}
