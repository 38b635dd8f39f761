/*
 * Fills a grid or list of video cards from a caller-supplied list of VideoFragmentModel. Each card
 * gets a title, description, thumbnail, view count and optional type label. onCreateViewHolder
 * inflates one card layout, and ButterKnife wires its views into ViewHolder. onBindViewHolder
 * fills those views from the model at that position. Only the play area reports taps, through an
 * optional OnItemClickListener that receives the tapped view and the bound position.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.VideoFragmentModel;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

public class VideoFragmentAdapter extends RecyclerView.Adapter {

    private List<VideoFragmentModel> dataList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public VideoFragmentAdapter(List<VideoFragmentModel> dataList, Context context) {
        // The caller's list replaces the default empty one, so later changes the caller makes to
        // it show up after a notify call. It may be null, because getItemCount guards for that.
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_video_fragment, parent, false);
        return new ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final VideoFragmentModel model = dataList.get(position);
        // Every field writes a value in both branches, because recycled holders still show the
        // last item's text until it is overwritten.
        if (!TextUtils.isEmpty(model.title)) {
            viewHolder.tvTitle.setText(model.title);
        } else {
            viewHolder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(model.description)) {
            viewHolder.tvDesc.setText(model.description);
        } else {
            viewHolder.tvDesc.setText("");
        }
        // Glide shows video_bg until the thumb URL loads, and it replaces any image left from the
        // holder's previous item.
        Glide.with(context).load(model.thumb).placeholder(R.drawable.video_bg).into(viewHolder.imageView);
        if (!TextUtils.isEmpty(model.viewnum)) {
            // The count is shown with a fixed suffix, so "120" displays as "120人浏览". An empty
            // count shows nothing.
            viewHolder.tvSeenNum.setText(model.viewnum + "人浏览");
        } else {
            viewHolder.tvSeenNum.setText("");
        }
        if (!TextUtils.isEmpty(model.typename)) {
            viewHolder.tvTypeName.setVisibility(View.VISIBLE);
            viewHolder.tvTypeName.setText(model.typename);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so cards with and without a type
            // keep the same layout.
            viewHolder.tvTypeName.setVisibility(View.INVISIBLE);
        }
        // The position is captured when the holder is bound. If items are inserted or removed
        // without a rebind, the listener receives the old index.
        viewHolder.flVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommentUtil.isEmpty reports the list empty, which lets a null list render
        // no rows instead of failing on size().
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_video_play)
        FrameLayout flVideoPlay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_seen_num)
        TextView tvSeenNum;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        ViewHolder(View view) {
            super(view);
            // Binding must happen in the constructor so that the fields are set before the first
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
