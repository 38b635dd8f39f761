/*
 * Binds ActivityListModel entries to item_activity_list rows in a RecyclerView. Each row gets an
 * image loaded with Glide from picurl, a title, a participant count with a "人参加" suffix, a status
 * name, and a point and layout whose selected state follows the status, plus a divider on the last
 * row. Every bind attaches a new click listener that reports the clicked view and the bound
 * position to the listener set through setOnItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.MVP.model.ActivityListModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class ActivityListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ActivityListModel> models;

    public ActivityListAdapter(List<ActivityListModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * Checked for null at click time, so it can be set or replaced at any point without rebinding
     * rows.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ActivityListModel model = models.get(position);
        Glide.with(context).load(model.picurl).into(viewHolder.itemActivityImg);
        String title = model.title;
        // A null or empty title becomes "" so the row shows blank text; the participant count and
        // status name below follow the same pattern.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        viewHolder.tvTitle.setText(title);

        String takenum = model.takenum;
        if (TextUtils.isEmpty(takenum)) {
            takenum = "";
        }
        // The suffix is added only to a non-empty value that lacks it: "25" shows as "25人参加",
        // "25人参加" stays unchanged, and null shows as "".
        if (!TextUtils.isEmpty(takenum) && !takenum.contains("人参加")) {
            takenum = takenum + "人参加";
        }
        viewHolder.tvTakeNum.setText(takenum);

        String sname = model.sname;
        if (TextUtils.isEmpty(sname)) {
            sname = "";
        }
        viewHolder.tvSname.setText(sname);

        if (model.status != null) {
            // Status "1" marks the layout, point and name as selected; any other non-null value
            // clears all three. When status is null neither branch runs, so the three views keep
            // their current selected state.
            switch (model.status) {
                case "1":
                    viewHolder.linearLayout.setSelected(true);
                    viewHolder.imgPoint.setSelected(true);
                    viewHolder.tvSname.setSelected(true);
                    break;
                default:
                    viewHolder.linearLayout.setSelected(false);
                    viewHolder.imgPoint.setSelected(false);
                    viewHolder.tvSname.setSelected(false);
                    break;
            }
        }

        //只有最后一条数据显示分割线
        if (position == (models.size() - 1)) {
            viewHolder.line.setVisibility(View.VISIBLE);
        } else {
            // All rows but the last hide the divider with GONE, so it takes no space.
            viewHolder.line.setVisibility(View.GONE);

        }


        // A fresh listener replaces the previous one on every bind and reports the position
        // captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    /**
     * The seven annotated fields are filled by ButterKnife.bind in the constructor through
     * ActivityListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_activity_img)
        MyImageView itemActivityImg;
        @BindView(R.id.img_point)
        ImageView imgPoint;
        @BindView(R.id.tv_sname)
        TextView tvSname;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_ren)
        ImageView imgRen;
        @BindView(R.id.tv_take_num)
        TextView tvTakeNum;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
