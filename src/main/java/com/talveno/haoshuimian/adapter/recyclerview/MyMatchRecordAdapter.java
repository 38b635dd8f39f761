/*
 * Fills each row of a match-record list from a List of MyMatchRecordModel. onCreateViewHolder
 * inflates item_my_match_record and wraps it in a ViewHolder whose view fields ButterKnife
 * injects. onBindViewHolder then draws, in a set order, the win or loss badge, the award icon and
 * its text, the title, and a two-sided progress bar. After that come the percentage and count
 * labels, the answer and explanation text, and the match type label. getItemCount and
 * onBindViewHolder read the same list, so the positions the RecyclerView asks for must be valid
 * indexes into it.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.MyMatchRecordModel;
import com.talveno.haoshuimian.R;

import java.util.List;

/**
 * 我的对战信息
 */

public class MyMatchRecordAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Kept as the list passed to the constructor; each row reads model.result, model.left,
     * model.right and model.type with equals or field access, so those must be non-null.
     */
    private List<MyMatchRecordModel> models;
    private Context context;

    public MyMatchRecordAdapter(List<MyMatchRecordModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so that its layout params are resolved, but not attached,
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_match_record, parent, false);
        // Every row root sends its clicks to this adapter's onClick.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyMatchRecordModel model = models.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Only the exact string "win" gives the win badge; any other result, including an empty
        // one, shows the loss badge.
        if (model.result.equals("win")) {
            viewHolder.myMatchRecordRightTop.setBackgroundResource(R.drawable.my_match_record_win);
            viewHolder.myMatchRecordRightTop.setText("胜");
        } else {
            viewHolder.myMatchRecordRightTop.setBackgroundResource(R.drawable.my_match_record_fail);
            viewHolder.myMatchRecordRightTop.setText("负");
        }
        // The award icon shows only for a win with a non-empty awardtype: "coin" picks one
        // drawable, and any other non-empty value picks the other. On a win with an empty
        // awardtype the icon is hidden and the text color is left as it was.
        if (model.result.equals("win")){//胜利
            if (TextUtils.isEmpty(model.awardtype)) {

                viewHolder.myMatchRecordHfImg.setVisibility(View.GONE);
            } else {
                viewHolder.myMatchRecordHfImg.setVisibility(View.VISIBLE);
                viewHolder.myMatchRecordHfText.setTextColor(Color.parseColor("#FF3E11"));
                if (model.awardtype.equals("coin")) {
                    viewHolder.myMatchRecordHfImg.setImageResource(R.drawable.my_match_record_smb);
                } else {
                    viewHolder.myMatchRecordHfImg.setImageResource(R.drawable.my_match_record_hb);
                }
            }
        }else {
            viewHolder.myMatchRecordHfImg.setVisibility(View.GONE);
            viewHolder.myMatchRecordHfText.setTextColor(Color.parseColor("#333333"));
        }
        // The sign text is set for every row, whether it is a win or a loss and whether or not an
        // icon is shown.
        viewHolder.myMatchRecordHfText.setText(model.sign);
        viewHolder.myMatchRecordTitle.setText(model.title);

        String status = model.left.status;
        String rightStatus = model.right.status;
        // The casts need both middle segments to sit in a LinearLayout, where the weights below
        // split the bar's width between them.
        LinearLayout.LayoutParams leftP2 = (LinearLayout.LayoutParams) viewHolder.myMatchRecordProgressLeftMiddle.getLayoutParams();
        LinearLayout.LayoutParams rightP2 = (LinearLayout.LayoutParams) viewHolder.myMatchRecordProgressRightMiddle.getLayoutParams();
        // The left percent is parsed as a float and truncated, and the right side is derived from
        // it rather than read from model.right.percent. For example, "37.8" gives 37 and 63, and
        // "100" gives 100 and 0. A non-numeric string throws NumberFormatException.
        int leftPercent = (int) Float.parseFloat(model.left.percent);
        int rightPercent = 100 - leftPercent;

        // Four left/right status pairs are handled: 0/1, 0/2, 1/0 and 2/0. Status 0 draws gray and
        // 1 or 2 draw a color. Any other pair skips all four blocks, so the backgrounds, junction
        // image and weights stay as the recycled row last had them.
        if (status.equals("0") && rightStatus.equals("1")) {
            viewHolder.myMatchRecordProgressLeftMiddle.setBackgroundResource(R.drawable.my_match_record_gray);
            viewHolder.myMatchRecordProgressRightMiddle.setBackgroundResource(R.drawable.my_match_record_yellow);
            // A zero on one side paints both rounded caps in the other side's color and gives the
            // whole width to that side, with the junction image hidden.
            if (leftPercent == 0) {
                //全黄(全右边黄色)
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_yellow);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_yellow);
                leftP2.weight = 0;
                rightP2.weight = 1;
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.GONE);
            } else if (rightPercent == 0) {
                //全灰(全左灰色)
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_gray);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_gray);
                leftP2.weight = 1;
                rightP2.weight = 0;
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.GONE);
            }else {
                //左灰右黄
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_gray);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_yellow);
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.VISIBLE);
                viewHolder.myMatchRecordProgressMiddle.setImageResource(R.drawable.gray_yellow);
                // A side below 10 percent is clamped to a 1:9 split so it stays visible. For
                // example, 5/95 gives weights 1 and 9, 95/5 gives 9 and 1, and 40/60 keeps 40 and
                // 60.
                if (leftPercent < 10){
                    //长度修改为1 9
                    leftP2.weight = 1;
                    rightP2.weight = 9;
                }else if (rightPercent < 10){
                    //长度修改为9 1
                    leftP2.weight = 9;
                    rightP2.weight = 1;
                } else {
                    leftP2.weight = leftPercent;
                    rightP2.weight = rightPercent;
                }
            }
        }
        // Same layout rules as the 0/1 case, with blue in place of yellow on the right.
        if (status.equals("0") && rightStatus.equals("2")) {
            viewHolder.myMatchRecordProgressLeftMiddle.setBackgroundResource(R.drawable.my_match_record_gray);
            viewHolder.myMatchRecordProgressRightMiddle.setBackgroundResource(R.drawable.my_match_record_blue);
            if (leftPercent == 0) {
                //全蓝
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_blue);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_blue);
                leftP2.weight = 0;
                rightP2.weight = 1;
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.GONE);
            } else if (rightPercent == 0) {
                //全灰
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_gray);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_gray);
                leftP2.weight = 1;
                rightP2.weight = 0;
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.GONE);
            }else {
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_gray);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_blue);
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.VISIBLE);
                viewHolder.myMatchRecordProgressMiddle.setImageResource(R.drawable.gray_bule);
                if (leftPercent < 10){
                    //长度修改为1 9
                    leftP2.weight = 1;
                    rightP2.weight = 9;
                }else if (rightPercent < 10){
                    //长度修改为9 1
                    leftP2.weight = 9;
                    rightP2.weight = 1;
                } else {
                    leftP2.weight = leftPercent;
                    rightP2.weight = rightPercent;
                }
            }
        }
        // Mirror of the 0/1 case: yellow is on the left, so a zero left percent leaves an all-gray
        // bar and a zero right percent leaves an all-yellow one.
        if (status.equals("1") && rightStatus.equals("0")) {
            viewHolder.myMatchRecordProgressLeftMiddle.setBackgroundResource(R.drawable.my_match_record_yellow);
            viewHolder.myMatchRecordProgressRightMiddle.setBackgroundResource(R.drawable.my_match_record_gray);
            if (leftPercent == 0) {
                //全灰(全右边灰色)
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_gray);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_gray);
                leftP2.weight = 0;
                rightP2.weight = 1;
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.GONE);
            } else if (rightPercent == 0) {
                //全黄(全黄)
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_yellow);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_yellow);
                leftP2.weight = 1;
                rightP2.weight = 0;
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.GONE);
            }else{
                //左黄 右灰
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_yellow);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_gray);

                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.VISIBLE);
                viewHolder.myMatchRecordProgressMiddle.setImageResource(R.drawable.yellow_gray);
                if (leftPercent < 10){
                    //长度修改为1 9
                    leftP2.weight = 1;
                    rightP2.weight = 9;
                }else if (rightPercent < 10){
                    //长度修改为9 1
                    leftP2.weight = 9;
                    rightP2.weight = 1;

                } else {
                    leftP2.weight = leftPercent;
                    rightP2.weight = rightPercent;
                }
            }
        }
        // Mirror of the 0/2 case, with blue on the left and gray on the right.
        if (status.equals("2") && rightStatus.equals("0")) {
            viewHolder.myMatchRecordProgressLeftMiddle.setBackgroundResource(R.drawable.my_match_record_blue);
            viewHolder.myMatchRecordProgressRightMiddle.setBackgroundResource(R.drawable.my_match_record_gray);
            if (leftPercent == 0) {
                //全灰(全右边灰色)
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_gray);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_gray);
                leftP2.weight = 0;
                rightP2.weight = 1;
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.GONE);
            } else if (rightPercent == 0) {
                //全蓝
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_blue);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_blue);
                leftP2.weight = 1;
                rightP2.weight = 0;
                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.GONE);
            }else {
                //左蓝右灰
                viewHolder.myMatchRecordProgressLeft.setBackgroundResource(R.drawable.round_match_record_left_blue);
                viewHolder.myMatchRecordProgressRight.setBackgroundResource(R.drawable.round_match_record_right_gray);

                viewHolder.myMatchRecordProgressMiddle.setVisibility(View.VISIBLE);
                viewHolder.myMatchRecordProgressMiddle.setImageResource(R.drawable.bule_gray);

                if (leftPercent < 10){
                    //长度修改为1 9
                    leftP2.weight = 1;
                    rightP2.weight = 9;
                }else if (rightPercent < 10){
                    //长度修改为9 1
                    leftP2.weight = 9;
                    rightP2.weight = 1;
                } else {
                    leftP2.weight = leftPercent;
                    rightP2.weight = rightPercent;
                }
            }
        }
        // The weights were changed on the existing params objects; setting them back on the views
        // makes the new split take effect in layout.
        viewHolder.myMatchRecordProgressLeftMiddle.setLayoutParams(leftP2);
        viewHolder.myMatchRecordProgressRightMiddle.setLayoutParams(rightP2);

        // The labels show the raw percent strings, not the truncated ints. For example, "37.8%" is
        // shown while the bar uses 37, and the right label shows model.right.percent, not the
        // derived value.
        viewHolder.myMatchRecordLeftPercent.setText(model.left.percent+"%");
        // Formatted as title, a slash, the count and the people suffix, for example "A/12人".
        viewHolder.myMatchRecordLeftOther.setText(model.left.title+"/"+model.left.num+"人");
        viewHolder.myMatchRecordRightPercent.setText(model.right.percent+"%");
        viewHolder.myMatchRecordRightOther.setText(model.right.title+"/"+model.right.num+"人");

        // With no answer, the explanation is shown alone or hidden when it is empty. With an
        // answer, the answer is wrapped in an orange font tag, the explanation is appended, and
        // the HTML string is passed through CommentUtil.htmlToText.
        if (TextUtils.isEmpty(model.answer)) {
            if (TextUtils.isEmpty(model.explain)) {//为空
                viewHolder.myMatchRecordEx.setVisibility(View.GONE);
            }else {//有解析
                viewHolder.myMatchRecordEx.setVisibility(View.VISIBLE);
                viewHolder.myMatchRecordEx.setText(model.explain);
            }
        }else {//有答案，答案后接解析
            viewHolder.myMatchRecordEx.setVisibility(View.VISIBLE);
            String text = "<font color=\"#F39800\">"+model.answer+"</font>"+model.explain;
            viewHolder.myMatchRecordEx.setText(CommentUtil.htmlToText(text));
        }

        // Only the exact type "pk" gets the PK label; any other type shows the guessing label.
        if(model.type.equals("pk")){
            viewHolder.myMatchRecordBottomLeft.setText("疯狂PK赛");
        }else {
            viewHolder.myMatchRecordBottomLeft.setText("疯狂竞猜");
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the current size of the shared list.
        return models.size();
    }
    /**
     * Holds one row's views; the annotated fields are filled by ButterKnife.bind in the
     * constructor and are null before that.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Root view of the row, saved as passed in.
         */
        public View view;


        @BindView(R.id.my_match_record_right_top)
        TextView myMatchRecordRightTop;
        @BindView(R.id.my_match_record_hf_img)
        ImageView myMatchRecordHfImg;
        @BindView(R.id.my_match_record_hf_text)
        TextView myMatchRecordHfText;
        @BindView(R.id.my_match_record_title)
        TextView myMatchRecordTitle;
        @BindView(R.id.my_match_record_progress_left)
        View myMatchRecordProgressLeft;
        @BindView(R.id.my_match_record_progress_left_middle)
        View myMatchRecordProgressLeftMiddle;
        @BindView(R.id.my_match_record_progress_middle)
        ImageView myMatchRecordProgressMiddle;
        @BindView(R.id.my_match_record_progress_right_middle)
        View myMatchRecordProgressRightMiddle;
        @BindView(R.id.my_match_record_progress_right)
        View myMatchRecordProgressRight;
        @BindView(R.id.my_match_record_left_percent)
        TextView myMatchRecordLeftPercent;
        @BindView(R.id.my_match_record_right_other)
        TextView myMatchRecordRightOther;
        @BindView(R.id.my_match_record_right_percent)
        TextView myMatchRecordRightPercent;
        @BindView(R.id.my_match_record_left_other)
        TextView myMatchRecordLeftOther;
        @BindView(R.id.my_match_record_bottom_left)
        TextView myMatchRecordBottomLeft;
        @BindView(R.id.my_match_record_ex)
        TextView myMatchRecordEx;


        ViewHolder(View view) {
            super(view);
            this.view = view;
            // Binding runs after super(view), so every annotated field is set before
            // onBindViewHolder can touch it.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
