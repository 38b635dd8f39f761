/*
 * Lists doctors from a search, with each row showing an avatar loaded by Glide, a name and a
 * hospital. The adapter is itself the click listener for every row: onCreateViewHolder attaches it
 * to the inflated view, onBindViewHolder stores the current position in that view's tag, and
 * onClick reads the tag back and passes the view and position to an optional listener. Because the
 * tag is rewritten on every bind, a recycled row reports the position of the entry it now shows.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.SleepClassDoctorModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SleepClassSearchDoctorAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<SleepClassDoctorModel> models;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SleepClassSearchDoctorAdapter(List<SleepClassDoctorModel> models, Context context) {

        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_class_search_doctor, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Attached once per created row rather than on each bind, so recycling never stacks
        // listeners.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // onClick unboxes this tag as an int, so it must hold an Integer position before the row
        // can be tapped.
        viewHolder.view.setTag(position);
        SleepClassDoctorModel model = models.get(position);
        Glide.with(context).load(model.pic).into(viewHolder.sleepClassSearchDoctorImg);
        viewHolder.sleepClassSearchDoctorName.setText(model.name);
        viewHolder.sleepClassSearchDoctorHos.setText(model.hospital);

    }

    @Override
    public void onClick(View view) {
        // The tag holds the position from the row's latest bind. For example, a row rebound from
        // entry 2 to entry 7 reports 7.
        int position = (int) view.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.ItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null.
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sleep_class_search_doctor_img)
        CircleImageView sleepClassSearchDoctorImg;
        @BindView(R.id.sleep_class_search_doctor_name)
        TextView sleepClassSearchDoctorName;
        @BindView(R.id.sleep_class_search_doctor_hos)
        TextView sleepClassSearchDoctorHos;
        /**
         * This is the same view as itemView, kept as a field so onBindViewHolder can set its tag.
         */
        public View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the tapped row view and the position read from its tag.
     */
    public interface OnItemClickListener {
        void ItemClick(View view, int position);
    }

}
