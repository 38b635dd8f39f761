/*
 * Shows a list of common-problem categories in a RecyclerView, each row showing a model's title
 * and a thumbnail loaded with Glide. The backing list is never null because both the constructor
 * and setProblemTypeModels replace null with an empty list. Rows are bound by ButterKnife in the
 * nested ViewHolder, and a click on a row's container looks up the row's current adapter position
 * and reports that model and position to the listener set with setOnItemClickListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.CommonProblemTypeModel;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemTypeAdapter extends RecyclerView.Adapter<CommonProblemTypeAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<CommonProblemTypeModel> problemTypeModels;

    public CommonProblemTypeAdapter(Context context, List<CommonProblemTypeModel> problemTypeModels) {
        // Storing an empty list for null lets getItemCount and onBindViewHolder run without null
        // checks.
        this.problemTypeModels = problemTypeModels == null ? new ArrayList<>() : problemTypeModels;
        this.context=context;
    }

    @NonNull
    @Override
    public CommonProblemTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonProblemTypeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_problem_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonProblemTypeAdapter.ViewHolder holder, final int position) {
        final CommonProblemTypeModel model = problemTypeModels.get(position);
        holder.tv_title.setText(model.getTitle());

        Glide.with(context).load(model.getThumb()).into(holder.img_icon);
    }

    public void setProblemTypeModels(List<CommonProblemTypeModel> problemTypeModels) {
        // Passing the same list instance again returns without a refresh, so changes made inside
        // that list in place are not shown by this call.
        if (problemTypeModels == this.problemTypeModels) {
            return;
        }
        this.problemTypeModels = problemTypeModels == null ? new ArrayList<>() : problemTypeModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return problemTypeModels.size();
    }


    /**
     * Non-static inner class, so it can read the adapter's listener and list directly when a row
     * is clicked.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.img_icon)
        ImageView img_icon;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.container})
        void onClickView(View view) {
            // The position is read at click time rather than captured at bind time, so it reflects
            // moves and removals since binding.
            int position = getAdapterPosition();
            // NO_POSITION arrives when the row is being removed or the data is mid-refresh, and
            // indexing the list with it would fail.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(problemTypeModels.get(position), position);
            }
        }

        ;
    }


    public interface OnItemClickListener {

        void onItemClick(CommonProblemTypeModel model, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
