/*
 * Shows a list of doctor's advice entries in a RecyclerView, one card per DoctorAdviceIndexModel,
 * drawn from the first DoctorAdviceListModel in its datalist. onBindViewHolder sets the card's
 * title visibility, background, alpha, status label and "more" link from that entry's display,
 * status, linkconnect and icontype fields. It then fills a nested vertical list with a
 * DoctorAdviceContentAdapter over the entry's content. Card clicks, nested-row clicks and "more"
 * link clicks all go to one OnItemClickListener, which may be null. A card click finds its row
 * through the tag set during binding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorAdviceIndexModel;
import com.talveno.haoshuimian.model.DoctorAdviceListModel;

import java.util.List;

/**
 * 医嘱
 */
public class DoctorAdviceAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    /**
     * Backing list read directly by getItemCount and binding. setModels replaces it and redraws
     * every row.
     */
    private List<DoctorAdviceIndexModel> models;
    private Context context;

    public DoctorAdviceAdapter(List<DoctorAdviceIndexModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setModels(List<DoctorAdviceIndexModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_advice_contents, viewGroup,false);
        // The adapter itself is the one listener for every card; onClick gets the row back from
        // the view tag set in onBindViewHolder.
        inflate.setOnClickListener(this);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Stored so onClick can turn the clicked card back into a position; rebinding a recycled
        // view overwrites it.
        viewHolder.view.setTag(i);
        DoctorAdviceIndexModel doctorAdviceIndexModel = models.get(i);
        List<DoctorAdviceListModel> datalist = doctorAdviceIndexModel.datalist;

        // Only the first entry of datalist is drawn; an empty datalist throws here.
        DoctorAdviceListModel model = datalist.get(0);
        if(doctorAdviceIndexModel.hideIconAndDot){
            viewHolder.doctorAdviceMainTitle.setVisibility(View.GONE);
        }else {
            viewHolder.doctorAdviceMainTitle.setVisibility(View.VISIBLE);
            viewHolder.doctorAdviceMainTitle.setText(doctorAdviceIndexModel.title);
        }
        //开关控制
        if("N".equals(model.display)) {
            viewHolder.doctorAdviceConstraint.setVisibility(View.GONE);
            viewHolder.tv_more.setVisibility(View.GONE);
        }else {
            viewHolder.doctorAdviceConstraint.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setVisibility(View.VISIBLE);
        }
        viewHolder.doctorAdviceTitle.setText(model.title);
        // The status and icontype switch below can still hide or show the link and replace its
        // text.
        if(TextUtils.isEmpty(model.linkconnect)){
            viewHolder.tv_more.setVisibility(View.GONE);
        }else {
            viewHolder.tv_more.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setText(model.linkconnect);
        }
        // "N" marks a pending entry, drawn fully opaque with a pending label. Any other status
        // marks a completed entry, dimmed to 0.75 alpha.
        if(model.status.equals("N")){
            viewHolder.doctorAdviceConstraint.setAlpha(1f);
            // An icontype outside these five cases changes nothing here, so the card keeps the
            // background, state text and link it had from its last bind.
            switch (model.icontype){
                case "diary":
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_evalate_normal);
                    viewHolder.tv_advice_state.setText("待记录");
                    viewHolder.tv_more.setVisibility(View.GONE);
                    break;
                case "evaluate":
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_evalate_normal);
                    viewHolder.tv_advice_state.setText("待评估");
                    viewHolder.tv_more.setVisibility(View.GONE);
                    break;
                case "medicine":
                    viewHolder.tv_advice_state.setText("待记录");
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_medicine_normal);
                    viewHolder.tv_more.setVisibility(View.GONE);
                    break;
                case "train":
                    viewHolder.tv_advice_state.setText("待学习");
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_course_normal);
                    viewHolder.tv_more.setVisibility(View.VISIBLE);
                    viewHolder.tv_more.setText("更多CBT-I训练课程");
                    // Reads the holder's position when tapped rather than capturing i, so the
                    // callback reports the current adapter position even after items move.
                    viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onMoreClick(view, holder.getAdapterPosition());
                            }
                        }
                    });
                    break;
                case "music":
                    viewHolder.tv_advice_state.setText("待学习");
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_music_normal);
                    viewHolder.tv_more.setVisibility(View.VISIBLE);
                    viewHolder.tv_more.setText("更多放松音乐训练");
                    viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onMoreClick(view, holder.getAdapterPosition());
                            }
                        }
                    });
                    break;

            }
        }else {
            viewHolder.doctorAdviceConstraint.setAlpha(0.75f);
            // Completed entries always hide the link, whatever linkconnect holds.
            viewHolder.tv_more.setVisibility(View.GONE);
            switch (model.icontype){
                case "diary":
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_evalate_disable);
                    viewHolder.tv_advice_state.setText("已记录");
                    break;
                case "evaluate":
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_evalate_disable);
                    viewHolder.tv_advice_state.setText("已评估");
                    break;
                case "medicine":
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_medicine_disable);
                    viewHolder.tv_advice_state.setText("已记录");
                    break;
                case "train":
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_course_disable);
                    viewHolder.tv_advice_state.setText("已学习");
                    break;
                case "music":
                    viewHolder.doctorAdviceConstraint.setBackgroundResource(R.drawable.advice_bg_music_disable);
                    viewHolder.tv_advice_state.setText("已学习");
                    break;
            }
        }
        // A new nested adapter and layout manager are built on each bind, so a recycled card shows
        // this entry's content.
        DoctorAdviceContentAdapter doctorAdviceContentAdapter = new DoctorAdviceContentAdapter(model.content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        viewHolder.doctorAdviceRcy.setLayoutManager(layoutManager);
        viewHolder.doctorAdviceRcy.setAdapter(doctorAdviceContentAdapter);
        doctorAdviceContentAdapter.setOnItemClickListener(new DoctorAdviceContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onItemClickListener != null) {
                    // A tap on any nested row is reported as a tap on the whole card, with the
                    // outer card view and its adapter position; the inner row's position is
                    // dropped.
                    onItemClickListener.onItemClick(viewHolder.view, viewHolder.getAdapterPosition());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Unboxes the Integer tag set in onBindViewHolder.
            int position = (int) view.getTag();
            onItemClickListener.onItemClick(view, position);
        }
    }

    //声明接口回调
    public interface OnItemClickListener {
        /**
         * Fired for a tap on a card or on any row of its nested list.
         */
        void onItemClick(View view, int position);
        /**
         * Fired by the "more" link, whose listener is set only for pending train and music
         * entries.
         */
        void onMoreClick(View view, int position);
    }

    public interface OnNeedKnowClickListener {
        void onNeedKnowClick(int position);
    }

    /**
     * Single callback target for every click path; while it is null, clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Holds the views of one card. ButterKnife fills the annotated fields from the item view, so
     * each id must exist in the inflated layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.doctor_advice_main_title)
        TextView doctorAdviceMainTitle;
        @BindView(R.id.doctor_advice_title)
        TextView doctorAdviceTitle;
        @BindView(R.id.doctor_advice_rcy)
        RecyclerView doctorAdviceRcy;
        @BindView(R.id.doctor_advice_constraint)
        ConstraintLayout doctorAdviceConstraint;
        @BindView(R.id.tv_advice_state)
        TextView tv_advice_state;
        @BindView(R.id.tv_more)
        TextView tv_more;
        /**
         * The card's root view, used for the position tag and as the view reported for nested-row
         * clicks.
         */
        private View view;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
