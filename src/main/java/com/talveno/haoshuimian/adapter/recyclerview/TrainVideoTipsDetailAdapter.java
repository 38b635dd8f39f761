/*
 * Lists comments under a training video tip, keeping them in an internal list that callers change
 * through setList, addList, addItemInHeader and remove. Each of those methods edits the list and
 * then sends RecyclerView the matching change notice. Binding fills the avatar, name, time and
 * text and wires two callbacks: a row tap reports the holder's current adapter position, and the
 * delete icon reports the Comment object itself. The delete icon is shown only on comments whose
 * userid equals the stored user_id.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.CbtiTrendInfo;
import com.talveno.haoshuimian.utils.UserSPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TrainVideoTipsDetailAdapter extends RecyclerView.Adapter<TrainVideoTipsDetailAdapter.ViewHolder> {
    /**
     * The list starts empty and the field is never reassigned, so getItemCount is 0 until items
     * are supplied.
     */
    private List<CbtiTrendInfo.Comment> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public TrainVideoTipsDetailAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_train_video_tips_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // comment is final so the delete handler below keeps the object bound at this moment.
        final CbtiTrendInfo.Comment comment = getItem(position);
        Glide.with(context)
                .load(comment.headpic)
                .into(holder.imgHead);
        holder.tvContent.setText(comment.content);
        holder.tvName.setText(comment.othername);
        holder.tvTime.setText(comment.releasetime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so it reflects later inserts or
                    // removals; it is RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.iv_video_comment_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onDelClick(comment);
                }

            }
        });
        // Only the current user's own comments show the delete icon; comment.userid must be
        // non-null here, or the equals call throws.
        if(  comment.userid.equals(UserSPUtil.getString("user_id"))){
            holder.iv_video_comment_delete.setVisibility(View.VISIBLE);
        }else{
            holder.iv_video_comment_delete.setVisibility(View.GONE);
        }
    }

    public CbtiTrendInfo.Comment getItem(int position) {

        return list.get(position);
    }

    /**
     * A null or empty argument leaves the current content in place rather than clearing it.
     */
    public void setList(List<CbtiTrendInfo.Comment> list) {
        if (list == null || list.size() == 0)
            return;
        this.list.clear();

        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<CbtiTrendInfo.Comment> list) {
        if (list == null || list.size() == 0)
            return;
        // start is the old size, so the new block is reported as inserted at the end, e.g. 10
        // existing plus 5 new notifies positions 10 to 14.
        int start = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addItemInHeader(CbtiTrendInfo.Comment comment) {
        // New comments go to the top, which shifts every existing item down by one.
        list.add(0, comment);
        notifyItemInserted(0);
    }

    private OnItemClickListener onItemClickListener;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The index is looked up before removing because notifyItemRemoved needs it; matching uses
     * Comment.equals, and a null comment or one not in the list is ignored.
     */
    public void remove(CbtiTrendInfo.Comment comment){
        if(comment!=null){
            if(list.contains(comment)){
                int index = list.indexOf(comment);
                list.remove(comment);
                notifyItemRemoved(index);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fields are filled by ButterKnife.bind from their annotated ids inside the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_video_comment_delete)
        ImageView iv_video_comment_delete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    public interface Listener{
        void onDelClick(CbtiTrendInfo.Comment comment);
    }
}
