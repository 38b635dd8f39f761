/*
 * Shows evaluation report details as rows. Each row has a title, a comment and level data handed
 * to a custom progress view, plus a leading circle image that cycles through three drawables by
 * position. Empty titles and comments become empty strings before they reach the views, so
 * recycled rows never show text from an earlier item.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.EvaluateReportInfoDetail;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.EvaluateReportProgressView;

import java.util.List;

public class EvaluateReportAdapter extends RecyclerView.Adapter {

    private List<EvaluateReportInfoDetail> dataList;
    private Context context;

    /**
     * The drawables used in turn for the row image; the array's length sets the cycle length in
     * onBindViewHolder.
     */
    private int[] localImgs;

    public EvaluateReportAdapter(Context context,List<EvaluateReportInfoDetail> dataList ) {
        this.dataList = dataList;
        this.context=context;
        localImgs = new int[]{
                R.drawable.eva_report_circle1,
                R.drawable.eva_report_circle2,
                R.drawable.eva_report_circle3
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_report, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        EvaluateReportInfoDetail evaluateReportInfoDetail = dataList.get(position);

        String title = evaluateReportInfoDetail.title;
        if(TextUtils.isEmpty(title)){
            title="";
        }
        viewHolder.tvTitle.setText(title);

        String comments = evaluateReportInfoDetail.comments;
        if(TextUtils.isEmpty(comments)){
            comments="";
        }
        // Both the comment and the level data are set on every bind, so each row's progress view
        // is refreshed from its own item.
        viewHolder.evaReportProgressView.setCommentMsg(comments);
        viewHolder.evaReportProgressView.setLevelData(evaluateReportInfoDetail);

        // With three drawables, positions 0, 1 and 2 use the first, second and third. Position 4
        // gives 4 % 3 = 1, so it uses the second again.
        int index=position%localImgs.length;
        // Glide loads the local drawable resource into the image view and replaces whatever a
        // recycled holder showed before.
        Glide.with(context).load(localImgs[index]).into(viewHolder.imgEvaItemLeft);

    }

    @Override
    public int getItemCount() {
       if(CommentUtil.isEmpty(dataList))return 0;
       return dataList.size();
    }

     static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_eva_item_left)
        ImageView imgEvaItemLeft;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.eva_report_progress_view)
        EvaluateReportProgressView evaReportProgressView;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
