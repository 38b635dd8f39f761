/*
 * Shows sleep diary questions as rows, each with a title, an optional image and either the chosen
 * answer or a "请选择" placeholder. Answers come from a map set through setAnswers; onBindViewHolder
 * finds the answer whose id is "t" plus the question's diaryid and lays it out according to the
 * question's unit string. Row taps reach the adapter's own onClick, which reads the position
 * stored in the view tag, while taps on the help area go through a listener created at each bind.
 * Both listeners are optional, and setDiaryQuestionsList and setAnswers each redraw every row.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DiaryAnswer;
import com.talveno.haoshuimian.model.SleepDiaryQuestions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepDiaryAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private Context context;
    private List<SleepDiaryQuestions> diaryQuestionsList;
    /**
     * Starts empty, so rows bound before setAnswers show the placeholder; only the values' ids are
     * matched, never the keys.
     */
    private Map<String,DiaryAnswer> answers=new HashMap<>();

    public SleepDiaryAdapter(List<SleepDiaryQuestions> diaryQuestionsList, Context context) {
        this.diaryQuestionsList = diaryQuestionsList;
        this.context = context;
    }

    public void setDiaryQuestionsList(List<SleepDiaryQuestions> diaryQuestionsList) {
        this.diaryQuestionsList = diaryQuestionsList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_diary, parent, false);
        // The adapter itself handles row taps; onClick finds the position from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final MyViewHolder holder=(MyViewHolder)holder1;
        // The tag is refreshed on every bind so a recycled row reports its current position when
        // tapped.
        holder.itemView.setTag(position);
        final SleepDiaryQuestions sleepDiaryQuestions = diaryQuestionsList.get(position);
        // Both lines are made visible first because holders are recycled and a GONE left by an
        // earlier position would otherwise remain.
        holder.tv_line_top.setVisibility(View.VISIBLE);
        holder.tv_line_left.setVisibility(View.VISIBLE);
        // Position 0 keeps both lines, 1 hides the left line, even positions from 2 (such as 4)
        // hide the top line, and odd positions from 3 (such as 5) hide top and left; so the top
        // line shows only at 0 and 1, and the left line only at even positions.
        if(position!=0&&position!=1){
            if (position%2==0){
                holder.tv_line_top.setVisibility(View.GONE);
            }else{
                holder.tv_line_top.setVisibility(View.GONE);
                holder.tv_line_left.setVisibility(View.GONE);
            }
        }else if(position==1){
            holder.tv_line_left.setVisibility(View.GONE);
        }
        // A new listener is made at each bind so it captures this row's position and question; the
        // help listener field is read at tap time, so one set later still takes effect.
        holder.rl_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemHelpClickListener!=null) {
                    onItemHelpClickListener.onItemHelpClick(v,position,sleepDiaryQuestions.getTitle(),sleepDiaryQuestions.getDesc());
                }
            }
        });

        String title = sleepDiaryQuestions.getTitle();
        // An empty or null title clears both title views.
        if(!TextUtils.isEmpty(title)){
            holder.tv_title.setText(title);
            holder.tv_title2.setText(title);
        }else{
            holder.tv_title.setText("");
            holder.tv_title2.setText("");
        }
        String picurl = sleepDiaryQuestions.getPicurl();
        // Without a URL the image is cleared so a recycled row does not keep the previous
        // question's picture.
        if(!TextUtils.isEmpty(picurl)) {
            Glide.with(context).load(picurl).into(holder.imageView);
        }else{
            Glide.with(context).clear(holder.imageView);
        }

//       普通小时   时分
        String diaryid = String.valueOf(sleepDiaryQuestions.getDiaryid());
        // Answer ids carry a "t" prefix, so diaryid 12 is matched against "t12".
        diaryid="t"+diaryid;
        DiaryAnswer de = null;
        // Scans every stored answer; if several have the same id, the last one met in the map's
        // iteration order is used.
        for (String key : answers.keySet()) {
            DiaryAnswer diaryAnswer = answers.get(key);
            if (diaryid.equals(diaryAnswer.getId())){
                de = diaryAnswer;
            }
        }
        if (de!=null){
            String unit = sleepDiaryQuestions.getUnit();
            // The unit must be non-null here; "无" selects the plain-value layout below.
            if (!unit.equals("无")){
                // The unit is split on a literal pipe: "h|min" gives two parts (hours and
                // minutes), "h" gives one.
                String[] split = unit.split("\\|");

                // A unit with more than two parts matches neither branch, and the row keeps
                // whatever visibility and text it had from its last bind.
                if (split.length==1){//小时
                    holder.tv_hour_value.setVisibility(View.VISIBLE);
                    holder.tv_hour_value2.setVisibility(View.VISIBLE);
                    holder.tv_hour_unit.setVisibility(View.VISIBLE);
                    holder.tv_min_value.setVisibility(View.GONE);
                    holder.tv_min_unit.setVisibility(View.GONE);
                    holder.tv_hour_value.setTextColor(Color.parseColor("#ffffff"));
                    holder.tv_hour_value2.setTextColor(Color.parseColor("#fffefefe"));
                    holder.tv_hour_value.setText(de.getHourValue());
                    // The combined view joins value and unit, e.g. hour value "7" with unit "h"
                    // shows "7h".
                    holder.tv_hour_value2.setText(de.getHourValue()+split[0]);
                    holder.tv_hour_unit.setText(split[0]);

                }
                if (split.length==2){//小时分钟
                    holder.tv_hour_value.setVisibility(View.VISIBLE);
                    holder.tv_hour_value2.setVisibility(View.VISIBLE);
                    holder.tv_hour_unit.setVisibility(View.VISIBLE);
                    holder.tv_min_value.setVisibility(View.VISIBLE);
                    holder.tv_min_unit.setVisibility(View.VISIBLE);
                    holder.tv_hour_value.setTextColor(Color.parseColor("#ffffff"));
                    holder.tv_hour_value2.setTextColor(Color.parseColor("#fffefefe"));
                    holder.tv_hour_value.setText(de.getHourValue());
                    // With hour "7", minutes "30" and unit "h|min", the combined view shows
                    // "7h30min".
                    holder.tv_hour_value2.setText(de.getHourValue()+split[0]+de.getMinValue()+split[1]);
                    holder.tv_hour_unit.setText(split[0]);   //时间单位
                    holder.tv_min_value.setText(de.getMinValue()); //分钟值
                    holder.tv_min_unit.setText(split[1]);    //分钟单位

                }

            }else {//普通类型
                // A plain answer shows only its value, with both unit views and the minute view
                // hidden.
                holder.tv_hour_value.setVisibility(View.VISIBLE);
                holder.tv_hour_value2.setVisibility(View.VISIBLE);
                holder.tv_hour_unit.setVisibility(View.GONE);
                holder.tv_min_value.setVisibility(View.GONE);
                holder.tv_min_unit.setVisibility(View.GONE);
                holder.tv_hour_value.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_hour_value2.setTextColor(Color.parseColor("#fffefefe"));
                holder.tv_hour_value.setText(de.getHourValue());
                holder.tv_hour_value2.setText(de.getHourValue());
            }
        }else{  //未选择
            // No answer for this question: placeholder text in a dimmer color; the 80 alpha on the
            // combined view makes it half transparent against the answered rows' fe/ff alpha.
            holder.tv_hour_value.setVisibility(View.VISIBLE);
            holder.tv_hour_value2.setVisibility(View.VISIBLE);
            holder.tv_hour_unit.setVisibility(View.GONE);
            holder.tv_min_value.setVisibility(View.GONE);
            holder.tv_min_unit.setVisibility(View.GONE);
            // This color comes from the application's resources rather than from the adapter's
            // context.
            holder.tv_hour_value.setTextColor(App.getInstance().getResources().getColor(R.color.sleep_diary_gray3));
            holder.tv_hour_value2.setTextColor(Color.parseColor("#80fefefe"));
            holder.tv_hour_value.setText("请选择");
            holder.tv_hour_value2.setText("请选择");
        }

    }

    @Override
    public int getItemCount() {

        // A null list is allowed and shows no rows.
        if(diaryQuestionsList == null){
            return 0;
        }
        return diaryQuestionsList.size();
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag set at bind time.
        int position = (int) view.getTag();
        if (onItemClickListener!=null){
            onItemClickListener.onItemClick(view,position);
        }
    }


    public interface OnItemClickListener{

        void onItemClick(View v, int position);
    }

    public interface OnItemHelpClickListener{

        void onItemHelpClick(View v, int position,String title,String dec);
    }


    private OnItemClickListener onItemClickListener;
    private OnItemHelpClickListener onItemHelpClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The given map is kept as is, not copied, so later changes to it show only after the next
     * redraw.
     */
    public void setAnswers(Map<String, DiaryAnswer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    public void setOnItemHelpClickListener(OnItemHelpClickListener onItemHelpClickListener) {
        this.onItemHelpClickListener = onItemHelpClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * Holds the same view as the base class's itemView, assigned in the constructor.
         */
        public View itemView;
        @BindView(R.id.tv_line_top)
        TextView tv_line_top;

        @BindView(R.id.tv_line_bottom)
        TextView tv_line_bottom;

        @BindView(R.id.tv_line_left)
        TextView tv_line_left;

        @BindView(R.id.tv_line_right)
        TextView tv_line_right;

        @BindView(R.id.rl_help)
        RelativeLayout rl_help;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_sleep_title)
        TextView tv_title2;

        @BindView(R.id.tv_hour_value)
        TextView tv_hour_value;

        @BindView(R.id.sleep_diary_time)
        TextView tv_hour_value2;

        @BindView(R.id.tv_hour_unit)
        TextView tv_hour_unit;

        @BindView(R.id.tv_min_value)
        TextView tv_min_value;

        @BindView(R.id.tv_min_unit)
        TextView tv_min_unit;

        @BindView(R.id.tv_comment)
        TextView tv_comment;

        @BindView(R.id.sleep_diary_img)
        ImageView imageView;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields from the row; a missing required id fails here, when the
            // holder is created.
            ButterKnife.bind(this,itemView);
        }
    }

}
