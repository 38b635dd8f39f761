/*
 * Shows each DoctorAdviceIndexModel as a card in a RecyclerView. Each card has an icon chosen by
 * type, a coloured dot with an optional ripple, a title, a nested list of content lines, a
 * completion badge and an optional footer link. Row clicks reach the caller through one
 * OnItemClickListener: the adapter itself listens on every row view and reads the row index from
 * the view tag written during binding. Clicks on the nested list are forwarded with the outer row
 * view and index. Only the first entry of each model's datalist is shown.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorAdviceIndexModel;
import com.talveno.haoshuimian.model.DoctorAdviceListModel;
import com.talveno.haoshuimian.view.waterRipple.WaterRippleFrameLayout;

import java.util.List;

/**
 * desc    :  医嘱列表适配器
 */
public class DoctorAdviceListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Used only to build the layout manager of each nested content list.
     */
    private Context context;

    /**
     * Held by reference and read by position on every bind. getItemCount dereferences it, so it
     * must not be null.
     */
    private List<DoctorAdviceIndexModel> models;

    /**
     * One listener serves both whole-row clicks and clicks inside the nested content list. It may
     * stay null, in which case clicks are ignored.
     */
    private DoctorAdviceListAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * position is always the outer row index; a click on a nested line reports its outer row,
         * not the line.
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(DoctorAdviceListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public DoctorAdviceListAdapter(List<DoctorAdviceIndexModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every visible row. Later
     * edits to the passed list show only after another notify call.
     */
    public void setModels(List<DoctorAdviceIndexModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_advice, parent, false);
        DoctorAdviceListAdapter.ViewHolder viewHolder = new DoctorAdviceListAdapter.ViewHolder(view);
        // One listener instance, the adapter, serves all rows; the row index comes from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DoctorAdviceListAdapter.ViewHolder viewHolder = (DoctorAdviceListAdapter.ViewHolder) holder;
        // The tag is rewritten on every bind because a recycled row view keeps the tag of the row
        // it showed before. onClick casts it back to int.
        viewHolder.view.setTag(position);
        DoctorAdviceIndexModel model = models.get(position);
        // Hidden rows keep the icon's space (INVISIBLE) but collapse the four divider views
        // (GONE).
        if (model.hideIconAndDot) {
            viewHolder.missionAdviceImg.setVisibility(View.INVISIBLE);
            viewHolder.doctorAdviceFooter.setVisibility(View.GONE);
            viewHolder.doctorAdviceFooter1.setVisibility(View.GONE);
            viewHolder.doctorAdviceFooter2.setVisibility(View.GONE);
            viewHolder.doctorAdviceFooter3.setVisibility(View.GONE);
        } else {
            // Switching on a String throws NullPointerException when icontype is null. Each listed
            // type shows its own drawable and all four dividers; resolve and inspect share one
            // drawable. A value matching no case changes neither the icon nor the dividers.
            switch (model.icontype) {
                case "notice":
                    viewHolder.missionAdviceImg.setVisibility(View.VISIBLE);
                    viewHolder.missionAdviceImg.setImageResource(R.drawable.mission_xz);
                    viewHolder.doctorAdviceFooter.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter1.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter2.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter3.setVisibility(View.VISIBLE);
                    break;
                case "medicine":
                    viewHolder.missionAdviceImg.setVisibility(View.VISIBLE);
                    viewHolder.missionAdviceImg.setImageResource(R.drawable.mission_drag);
                    viewHolder.doctorAdviceFooter.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter1.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter2.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter3.setVisibility(View.VISIBLE);
                    break;
                case "diary":
                    viewHolder.missionAdviceImg.setVisibility(View.VISIBLE);
                    viewHolder.missionAdviceImg.setImageResource(R.drawable.mission_rj);
                    viewHolder.doctorAdviceFooter.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter1.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter2.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter3.setVisibility(View.VISIBLE);
                    break;
                case "sleep":
                    viewHolder.missionAdviceImg.setVisibility(View.VISIBLE);
                    viewHolder.missionAdviceImg.setImageResource(R.drawable.mission_smb);
                    viewHolder.doctorAdviceFooter.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter1.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter2.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter3.setVisibility(View.VISIBLE);
                    break;
                case "train":
                    viewHolder.missionAdviceImg.setVisibility(View.VISIBLE);
                    viewHolder.missionAdviceImg.setImageResource(R.drawable.mission_xl);
                    viewHolder.doctorAdviceFooter.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter1.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter2.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter3.setVisibility(View.VISIBLE);
                    break;
                case "visit":
                    viewHolder.missionAdviceImg.setVisibility(View.VISIBLE);
                    viewHolder.missionAdviceImg.setImageResource(R.drawable.mission_fz);
                    viewHolder.doctorAdviceFooter.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter1.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter2.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter3.setVisibility(View.VISIBLE);
                    break;
                case "resolve":
                    viewHolder.missionAdviceImg.setVisibility(View.VISIBLE);
                    viewHolder.missionAdviceImg.setImageResource(R.drawable.mission_jc);
                    viewHolder.doctorAdviceFooter.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter1.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter2.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter3.setVisibility(View.VISIBLE);
                    break;
                case "inspect":
                    viewHolder.missionAdviceImg.setVisibility(View.VISIBLE);
                    viewHolder.missionAdviceImg.setImageResource(R.drawable.mission_jc);
                    viewHolder.doctorAdviceFooter.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter1.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter2.setVisibility(View.VISIBLE);
                    viewHolder.doctorAdviceFooter3.setVisibility(View.VISIBLE);
                    break;
            }
        }
        //如果有红点
        if(model.hideIconAndDot){
            viewHolder.missionAdviceBall.setVisibility(View.GONE);
            viewHolder.llWaterRipple.setVisibility(View.GONE);
        }else{
            // Only "red" and "blue" show the dot. Each sets the same drawable on both ball images
            // and its own ripple colour string. Any other value hides the dot and the ripple
            // container. equals is called on dottype, so a null dottype throws.
            if (model.dottype.equals("red")) {
                viewHolder.missionAdviceBall.setVisibility(View.VISIBLE);
                viewHolder.llWaterRipple.setVisibility(View.VISIBLE);
                viewHolder.missionAdviceBall.setImageResource(R.drawable.mission_have_ball1);
                viewHolder.missionAdviceBall2.setImageResource(R.drawable.mission_have_ball1);
                viewHolder.waterRippleFrameLayout.setRippleColor("#99EB6877");
            } else if (model.dottype.equals("blue")) {
                viewHolder.missionAdviceBall.setVisibility(View.VISIBLE);
                viewHolder.llWaterRipple.setVisibility(View.VISIBLE);
                viewHolder.missionAdviceBall.setImageResource(R.drawable.mission_have_ball2);
                viewHolder.missionAdviceBall2.setImageResource(R.drawable.mission_have_ball2);
                viewHolder.waterRippleFrameLayout.setRippleColor("#998350EA");
            } else {
                viewHolder.missionAdviceBall.setVisibility(View.GONE);
                viewHolder.llWaterRipple.setVisibility(View.GONE);
                viewHolder.llWaterRipple.setVisibility(View.GONE);
            }
        }
        // Requires a non-empty datalist, since get(0) throws IndexOutOfBoundsException on an empty
        // list. Only this first entry feeds the title, content lines, status and footer.
        DoctorAdviceListModel listModel = model.datalist.get(0);
        // Any display value other than exactly "Y" greys the title, including lower-case "y".
        if (model.display.equals("Y")) {
            viewHolder.missionAdviceTitle.setTextColor(Color.parseColor("#000000"));
        } else {
            viewHolder.missionAdviceTitle.setTextColor(Color.parseColor("#949494"));
        }
        viewHolder.missionAdviceTitle.setText(listModel.title);
        //内部Item
        DoctorAdviceContentAdapter adapter = new DoctorAdviceContentAdapter(listModel.content);
        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous row's content lines.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viewHolder.missionAdviceContent.setLayoutManager(linearLayoutManager);
        viewHolder.missionAdviceContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new DoctorAdviceContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positionInner) {
                if (onItemClickListener != null) {
                    // Passes the outer position captured when this row was bound and the outer row
                    // view; positionInner is dropped.
                    onItemClickListener.onItemClick(viewHolder.view, position);
                }
            }
        });
        // "Y" shows a finished badge and "N" an unfinished one, each with its own background and
        // icon. Any other status, case included, hides the badge entirely.
        if (listModel.status.equals("Y")) {
            viewHolder.missionAdviceStatus.setVisibility(View.VISIBLE);
            viewHolder.missionAdviceStatus.setBackgroundResource(R.drawable.round_doctor_advice2);
            viewHolder.missionAdviceStatusText.setText("已完成");
            viewHolder.missionAdviceStatusImg.setImageResource(R.drawable.doctor_advice_dg);
        } else if (listModel.status.equals("N")) {
            viewHolder.missionAdviceStatus.setVisibility(View.VISIBLE);
            viewHolder.missionAdviceStatus.setBackgroundResource(R.drawable.round_doctor_advice1);
            viewHolder.missionAdviceStatusText.setText("未完成");
            viewHolder.missionAdviceStatusImg.setImageResource(R.drawable.doctor_advice_quan);
        } else {
            viewHolder.missionAdviceStatus.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so either hides the footer.
        if (TextUtils.isEmpty(listModel.linkconnect)) {
            viewHolder.missionAdviceFooter.setVisibility(View.GONE);
        } else {
            viewHolder.missionAdviceFooter.setVisibility(View.VISIBLE);
            viewHolder.missionAdviceFooter.setText(listModel.linkconnect);
        }

        if (!TextUtils.isEmpty(model.ring)) {
            // Logs the icon type and ring to standard output for every row that has a non-empty
            // ring.
            System.out.println("type==" + model.icontype + "  model.ring===" + model.ring);
        }
        // The ring value is checked first, so an empty ring never starts the ripple. Any other
        // ring stops a ripple the recycled holder may still run for an earlier row.
        if (!TextUtils.isEmpty(model.ring) && CommentUtil.isEquals(model.ring, "0")) {
            //水滴
            viewHolder.waterRippleFrameLayout.startRippleAnimation();
            viewHolder.missionAdviceBall2.bringToFront();
        } else {
            viewHolder.waterRippleFrameLayout.stopRippleAnimation();
        }

    }

    /**
     * 获取Adapter中数据的大小
     */
    @Override
    public int getItemCount() {
        // Counts every model as one row; no header or footer rows are added.
        return models.size();
    }

    @Override
    public void onClick(View view) {
        // The tag read here is the one from the latest bind of this view. A null listener drops
        // the click.
        if (onItemClickListener != null) {
            int position = (int) view.getTag();
            onItemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Holds the views of one row. ButterKnife fills the fields through the generated binding
     * class, and they are package-private so that class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mission_advice_img)
        ImageView missionAdviceImg;
        @BindView(R.id.mission_advice_ball)
        ImageView missionAdviceBall;
        @BindView(R.id.mission_advice_title)
        TextView missionAdviceTitle;
        @BindView(R.id.mission_advice_status_img)
        ImageView missionAdviceStatusImg;
        @BindView(R.id.mission_advice_status_text)
        TextView missionAdviceStatusText;
        @BindView(R.id.mission_advice_status)
        LinearLayout missionAdviceStatus;
        @BindView(R.id.mission_advice_content)
        RecyclerView missionAdviceContent;
        @BindView(R.id.mission_advice_footer)
        TextView missionAdviceFooter;
        @BindView(R.id.custom_click)
        LinearLayout customClick;
        @BindView(R.id.doctor_advice_footer)
        View doctorAdviceFooter;
        @BindView(R.id.doctor_advice_footer1)
        View doctorAdviceFooter1;
        @BindView(R.id.doctor_advice_footer2)
        View doctorAdviceFooter2;
        /**
         * Same object as itemView; used for the position tag and as the view passed to the click
         * listener.
         */
        public View view;
        @BindView(R.id.fl_water_ripple)
        WaterRippleFrameLayout waterRippleFrameLayout;
        @BindView(R.id.doctor_advice_footer3)
        View doctorAdviceFooter3;
        @BindView(R.id.mission_advice_ball2)
        ImageView missionAdviceBall2;
        @BindView(R.id.ll_water_ripple)
        LinearLayout llWaterRipple;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            // Must run after super so the binding can look views up under the row; the Unbinder it
            // returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
