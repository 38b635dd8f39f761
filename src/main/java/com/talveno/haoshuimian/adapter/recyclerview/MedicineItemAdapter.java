/*
 * Keeps its own copy of the medicine list, so the caller's list can change without affecting the
 * rows until setMedicineModels is called; that call replaces the copy and redraws. Each row shows
 * the name, with the unit appended in full-width brackets when it is non-empty. A tap passes the
 * MedicineModel itself to the listener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.adapter.recyclerview.viewholder.TextRowViewHolder;
import com.talveno.haoshuimian.model.MedicineModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Medicines of the chosen category (or search results): the name, with its unit in brackets when
 * known. A tap hands the medicine to the listener.
 */
public class MedicineItemAdapter extends RecyclerView.Adapter<TextRowViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MedicineModel medicineModel);
    }

    /**
     * Never null: a null list passed in leaves it empty, so getItemCount needs no null check.
     */
    private final List<MedicineModel> models = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MedicineItemAdapter(List<MedicineModel> models) {
        setList(models);
    }

    public void setMedicineModels(List<MedicineModel> list) {
        setList(list);
        notifyDataSetChanged();
    }

    /**
     * Shared by the constructor and setMedicineModels; the constructor sends no notification
     * because no observer is attached yet.
     */
    private void setList(List<MedicineModel> list) {
        models.clear();
        if (list != null) {
            models.addAll(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TextRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextRowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextRowViewHolder holder, final int position) {
        final MedicineModel model = models.get(position);
        String unit = model.getUnit();
        // For example, name "A" with unit "mg" gives "A（mg）"; a null or empty unit shows the name
        // alone.
        holder.text.setText(TextUtils.isEmpty(unit) ? model.getName() : model.getName() + "（" + unit + "）");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
