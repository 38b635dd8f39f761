/*
 * Shows selectable video category names from a caller-supplied VideoTypeModel list. Each item
 * inflates one layout into ViewHolder2 and displays the model's name. Tapping the whole item
 * passes the view and the bound position to an optional OnItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.VideoTypeModel;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

public class VideoTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VideoTypeModel> typeList = new ArrayList<>();
    private LayoutInflater inflater;

    public VideoTypeAdapter(Context context, List<VideoTypeModel> typeList) {
        this.context = context;
        // The caller's list replaces the default, so it is shared with the caller. A null list is
        // tolerated by getItemCount.
        this.typeList = typeList;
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
        View inflate = inflater.inflate(R.layout.item_video_type_change, parent, false);
        return new ViewHolder2(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder2 holder2 = (ViewHolder2) holder;
        final VideoTypeModel model = typeList.get(position);
        // An empty name clears whatever text the view already shows.
        if (!TextUtils.isEmpty(model.name)) {
            holder2.tvTypeName.setText(model.name);
        } else {
            holder2.tvTypeName.setText("");
        }
        // The click uses the position captured at bind time, so rows shifted without a rebind
        // report their old index.
        holder2.itemView.setOnClickListener(new View.OnClickListener() {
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
        // Returns 0 whenever CommentUtil.isEmpty reports the list empty, which covers a null list
        // passed to the constructor.
        return CommentUtil.isEmpty(typeList) ? 0 : typeList.size();
    }

    static class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
