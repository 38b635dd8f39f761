/*
 * Renders challenge rows from a list of ChallengeModel: a thumbnail loaded with Glide, the title,
 * a participant count, a status badge, a small status icon and one of two footers.
 * onCreateViewHolder inflates item_challenge_list and registers this adapter as the row's click
 * listener. onBindViewHolder tags the row with its position and sets every view. onClick reads the
 * tag and passes the view and position to the listener from setOnItemClickListener. The list is
 * used as given, so the item count and bound data follow whatever the caller's list holds.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.ChallengeModel;
import com.talveno.haoshuimian.view.imageview.shapeimageview.CustomShapeImageView;

import java.util.List;

public class ChallengeListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<ChallengeModel> models;

    /**
     * Glide requests are tied to this context rather than to the parent view's context.
     */
    private Context context;

    public ChallengeListAdapter(List<ChallengeModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChallengeListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_list, parent, false);
        view.setOnClickListener(this);
        ChallengeListAdapter.ViewHolder viewHolder = new ChallengeListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ChallengeListAdapter.ViewHolder holder_ = (ChallengeListAdapter.ViewHolder) holder;
        holder_.view.setTag(position);

        ChallengeModel model = models.get(position);
        Glide.with(context).load(model.thumb).into(holder_.itemChallengeImg);

        holder_.itemChallengeTitle.setText(model.title);
        // The count is suffixed with 人参与 (people taking part); for enrollnum 12 the text reads
        // 12人参与.
        holder_.itemChallengeNum.setText(model.enrollnum + "人参与");

        // Only the status 进行中 (in progress) gets the red text and red background; every other
        // status is drawn gray.
        if (CommentUtil.isEquals(model.statusname, "进行中")) {
            holder_.itemChallengeStatusBig.setText(model.statusname);
            holder_.itemChallengeStatusBig.setTextColor(Color.parseColor("#FF4317"));
            holder_.itemChallengeStatusBig.setBackgroundResource(R.drawable.round_red_challenge_bg);
        } else {
            // A null or empty statusname falls back to 已结束 (ended), so the badge is never blank.
            if (!TextUtils.isEmpty(model.statusname)) {
                holder_.itemChallengeStatusBig.setText(model.statusname);
            } else {
                holder_.itemChallengeStatusBig.setText("已结束");
            }

            holder_.itemChallengeStatusBig.setTextColor(Color.parseColor("#BABABA"));
            holder_.itemChallengeStatusBig.setBackgroundResource(R.drawable.round_gray_challenge_bg);
        }

        // The small status icon is hidden only when status is "0". Both branches set visibility
        // because a recycled holder may still carry the other state.
        if (model.status.equals("0")) {
            holder_.itemChallengeStatus.setVisibility(View.GONE);
        } else {
            holder_.itemChallengeStatus.setVisibility(View.VISIBLE);
        }

        // The last row swaps footer1 for footer2. With 3 items, position 2 shows footer2, while
        // positions 0 and 1 show footer1.
        if (position == models.size() - 1) {
            holder_.itemChallengeFooter1.setVisibility(View.GONE);
            holder_.itemChallengeFooter2.setVisibility(View.VISIBLE);
        } else {
            holder_.itemChallengeFooter1.setVisibility(View.VISIBLE);
            holder_.itemChallengeFooter2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View v) {
        //通过tag将item位置传递
        int position = (int) v.getTag();
        // Clicks that arrive before a listener is set are dropped.
        if (onItemClickListener != null) {

            onItemClickListener.onItemClick(v, position);

        }
    }

    //建立接口
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * view holds the row root so binding can put the position tag on it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        @BindView(R.id.item_challenge_heard)
        View itemChallengeHeard;
        @BindView(R.id.item_challenge_img)
        CustomShapeImageView itemChallengeImg;
        @BindView(R.id.item_challenge_title)
        TextView itemChallengeTitle;
        @BindView(R.id.item_challenge_num)
        TextView itemChallengeNum;
        @BindView(R.id.item_challenge_status)
        ImageView itemChallengeStatus;
        @BindView(R.id.item_challenge_status_big)
        TextView itemChallengeStatusBig;
        @BindView(R.id.item_challenge_footer1)
        View itemChallengeFooter1;
        @BindView(R.id.item_challenge_footer2)
        View itemChallengeFooter2;

        ViewHolder(View view) {
            super(view);
            this.view = view;

            ButterKnife.bind(this, view);
        }
    }
}
