/*
 * Lists comment messages: the sender's avatar, name, content and send time, then either a
 * thumbnail or the title text, plus an icon shown when getReaded() is "0". onCreateViewHolder
 * inflates item_comment_message and makes this adapter the row's click listener. onBindViewHolder
 * tags the row with its position and fills the views from the CommentMessage at that index.
 * onClick forwards the tagged position to the listener given by setOnItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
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
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.CommentMessage;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class CommentMessageAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<CommentMessage> datas;
    private Context context;
    /**
     * The listener type is the nested lowercase onItemClickListener interface. It stays null until
     * it is set, and until then clicks are ignored.
     */
    private CommentMessageAdapter.onItemClickListener onItemClickListener;

    public CommentMessageAdapter(List<CommentMessage> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(CommentMessageAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_message, parent, false);
        CommentMessageAdapter.ViewHolder viewHolder = new CommentMessageAdapter.ViewHolder(view);
        // Registering the click listener after the holder is built is harmless, because the
        // listener only reads the tag set during binding.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder_ = (ViewHolder) holder;
        holder_.view.setTag(position);

        CommentMessage model = datas.get(position);
        Glide.with(context).load(model.getHeadpic()).into(holder_.commentMessageHead);

        holder_.commentMessageName.setText(model.getOthername());
        holder_.commentMessageContent.setText(model.getContent());
        holder_.commentMessageTime.setText(model.getSendtime());

        String thumb = model.getThumb();
        // An empty or null thumb shows the title instead of an image. Each branch sets both
        // visibilities so a recycled row does not keep the previous row's choice.
        if (TextUtils.isEmpty(thumb)) {
            String title = model.getTitle();

            holder_.commentMessageText.setText(title);
            holder_.commentMessageText.setVisibility(View.VISIBLE);
            holder_.commentMessageImg.setVisibility(View.GONE);
        } else {
            // Glide loads the thumbnail through the adapter's context, like the avatar above.
            Glide.with(context).load(thumb).into(holder_.commentMessageImg);

            holder_.commentMessageText.setVisibility(View.GONE);
            holder_.commentMessageImg.setVisibility(View.VISIBLE);
        }

        // ivMessageImg is shown only when readed is "0"; any other value hides it.
        if (model.getReaded().equals("0")) {
            holder_.ivMessageImg.setVisibility(View.VISIBLE);
        } else {
            holder_.ivMessageImg.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        //通过tag将item位置传递
        int position = (int) v.getTag();
        if (onItemClickListener != null) {

            onItemClickListener.onItemClick(v, position);

        }
    }

    //建立接口
    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * view keeps the row root for the position tag; ButterKnife.bind fills the seven annotated
     * fields by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        @BindView(R.id.comment_message_head)
        MyImageView commentMessageHead;
        @BindView(R.id.comment_message_name)
        TextView commentMessageName;
        @BindView(R.id.comment_message_content)
        TextView commentMessageContent;
        @BindView(R.id.comment_message_time)
        TextView commentMessageTime;
        @BindView(R.id.comment_message_img)
        ImageView commentMessageImg;
        @BindView(R.id.comment_message_text)
        TextView commentMessageText;
        @BindView(R.id.iv_message_img)
        ImageView ivMessageImg;

        ViewHolder(View view) {
            super(view);
            this.view = view;

            ButterKnife.bind(this, view);
        }
    }
}
