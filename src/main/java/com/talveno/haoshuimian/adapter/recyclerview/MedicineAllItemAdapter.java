/*
 * Shows the MedicineAllModel categories as single text rows. Selection lives in each model's
 * select flag rather than in the adapter, so it survives rebinds and can be set by the caller
 * before the list is shown. A tap clears every other flag, sets its own, redraws all rows and then
 * calls the listener with the row's name and chemical id.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.adapter.recyclerview.viewholder.TextRowViewHolder;
import com.talveno.haoshuimian.model.MedicineAllModel;

import java.util.List;

/**
 * Left column of the medicine picker: the drug categories. One category is selected at a time
 * (white background, accent text). A tap selects it and reports its name and id.
 */
public class MedicineAllItemAdapter extends RecyclerView.Adapter<TextRowViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, String id, String content);
    }

    private final List<MedicineAllModel> models;
    private OnItemClickListener onItemClickListener;

    public MedicineAllItemAdapter(List<MedicineAllModel> models) {
        this.models = models;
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
        final MedicineAllModel model = models.get(position);
        holder.text.setText(model.getName());
        // Both the background and the text colour are set in each branch, so a recycled row never
        // keeps another row's highlight.
        boolean selected = model.isSelect();
        holder.itemView.setSelected(selected);
        holder.itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F7F7F9"));
        holder.text.setTextColor(selected ? Color.parseColor("#6446FA") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by reference, so only the tapped model object stays selected, even when
                // two categories share a name.
                for (MedicineAllModel m : models) {
                    m.setSelect(m == model);
                }
                // Every row is redrawn because the position of the previous selection is not
                // tracked.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, model.getName(), model.getChemicalid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }
}
