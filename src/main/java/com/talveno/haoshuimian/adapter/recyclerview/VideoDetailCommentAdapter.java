/*
 * Shows the comments under a video, each with its own nested list of replies, and turns taps into
 * reply or delete requests for the hosting screen. onBindViewHolder fills one comment row and
 * builds a fresh SleepClassVideoReplyAdapter for its childcomments. On each tap it checks whether
 * the current user owns the tapped comment or reply: the owner gets the delete callback and anyone
 * else the reply callback. Separate listeners handle top-level comments, replies and likes. The
 * comment list passed to the constructor is kept by reference and may be null, which shows as an
 * empty list.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.SpannableString;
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

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.ChildCommentModel;
import com.talveno.haoshuimian.model.CommentModel;
import com.zejian.emotionkeyboard.utils.SpanStringUtils;

import java.util.List;

public class VideoDetailCommentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommentModel> comments;


    public void setOnItemDZClickListener(OnItemDZClickListener onItemDZClickListener) {
        this.onItemDZClickListener = onItemDZClickListener;
    }

    /**
     * Receives taps on a comment's like area; while it is null those taps do nothing.
     */
    private OnItemDZClickListener onItemDZClickListener;


    public void setOnItemClickListener(VideoDetailCommentAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives taps on the top-level comment area; while it is null those taps do nothing.
     */
    private onItemClickListener onItemClickListener;


    public VideoDetailCommentAdapter(Context context, List<CommentModel> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail_comment, parent, false);
        return new MMCircleCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MMCircleCommentViewHolder viewHolder = (MMCircleCommentViewHolder) holder;
        viewHolder.itemView.setTag(position);

        // A new handler replaces the old one on each bind and keeps the position value this row
        // was bound with.
        viewHolder.videoClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Compares the logged-in user's id with the comment author: equal ids go to
                    // onDeleteReplyItemClick and others to onReplyItemClick, both given the
                    // comment's userid, did and othername.
                    String usrid=App.getUserData().getUserid();

                    CommentModel ct=   comments.get(position);
                    //删除主评论
                    if(usrid.equals(ct.userid)){
                        onItemClickListener.onDeleteReplyItemClick(v, position,
                                ct.userid, ct.did, ct.othername);
                    }else{
                        onItemClickListener.onReplyItemClick(v, position,
                                ct.userid, ct.did, ct.othername);
                    }


                }
            }
        });
        //解析数据
        final CommentModel model = comments.get(position);
        String headpic = model.headpic;
        // Each field is set only when it is non-empty; an empty value leaves whatever the view
        // already shows.
        if (!TextUtils.isEmpty(headpic)) {
            Glide.with(context).load(headpic).into(viewHolder.iv_user_head);
        }
        String othername = model.othername;
        if (!TextUtils.isEmpty(othername)) {
            viewHolder.tv_user_name.setText(othername);
        }
        String releasetime = model.releasetime;
        if (!TextUtils.isEmpty(releasetime)) {
            viewHolder.tv_send_time.setText(releasetime);
        }
        String content = model.content;
        if (!TextUtils.isEmpty(content)) {
            // Unlike the other text fields, the content goes through the emotion keyboard's span
            // helper, measured against tv_content, before it is displayed.
            SpannableString contentSpannable = SpanStringUtils.getEmotionContent(1, context, viewHolder.tv_content, content);
            viewHolder.tv_content.setText(contentSpannable);
        }
        //解析回复列表
        LinearLayoutManager replyLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // A new layout manager and reply adapter are created on every bind, so a recycled row
        // never keeps the previous comment's replies.
        viewHolder.rcy_reply.setLayoutManager(replyLayoutManager);
        // childcomments must be non-null, because its size is read below.
        final List<ChildCommentModel> replyes = model.childcomments;
        final SleepClassVideoReplyAdapter replyAdapter = new SleepClassVideoReplyAdapter(context, replyes);
        replyAdapter.setOnItemClickListener(new SleepClassVideoReplyAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, int replyPosition, String fromUserId, String targetUserId, String toName, String fromId) {
                String usrid=App.getUserData().getUserid();
                // Reply ownership is judged by fromuserid. position is the parent comment's index
                // and replyPosition the reply's index within it; the delete call omits fromUserId.
                ChildCommentModel comment = replyes.get(replyPosition);
                if(usrid.equals( comment.fromuserid)){
                    onReplyItemClickListener.onDeleteReplyItemClick(itemView, position, replyPosition, targetUserId, toName, fromId);
                }else{
                    onReplyItemClickListener.onReplyItemClick(itemView, position, replyPosition, fromUserId, targetUserId, toName, fromId);
                }

            }
        });
        viewHolder.rcy_reply.setAdapter(replyAdapter);
        // An empty reply list hides the nested view completely.
        if (replyes.size() == 0) {
            viewHolder.rcy_reply.setVisibility(View.GONE);
        } else {
            viewHolder.rcy_reply.setVisibility(View.VISIBLE);
        }
        //解析点赞

        viewHolder.itemDZClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDZClickListener != null) {
                    // Reports only the comment's index; the like icon is not changed here.
                    onItemDZClickListener.onItemDzClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (comments == null)
            return 0;
        else
            return comments.size();
    }

    class MMCircleCommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public field set to the same view that the superclass stores, in the constructor below.
         */
        public View itemView;
        @BindView(R.id.iv_user_head)
        ImageView iv_user_head;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_send_time)
        TextView tv_send_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rcy_reply)
        RecyclerView rcy_reply;
        @BindView(R.id.item_video_click)
        LinearLayout videoClick;

        @BindView(R.id.item_community_dz_click)
        LinearLayout itemDZClick;
        @BindView(R.id.item_community_dz_img)
        ImageView itemDZImg;


        public MMCircleCommentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    //定义一个回调接口
    public interface onItemClickListener {
        /**
         * position is the comment's index at bind time; userId, did and otherName come from that
         * CommentModel.
         */
        void onReplyItemClick(View itemView, int position, String userId, String did, String otherName);

        void onDeleteReplyItemClick(View itemView, int position, String userId, String did, String otherName);
    }

    //定义一个回调接口
    public interface OnItemDZClickListener {
        void onItemDzClick(int PostionItem);

    }

    //定义一个回调接口
    public interface OnReplyItemClickListener {
        /**
         * PostionItem is the parent comment's index and postionReply the reply's index within its
         * childcomments.
         */
        void onReplyItemClick(View itemView, int PostionItem, int postionReply, String pid, String did, String otherName, String fromId);

        void onDeleteReplyItemClick(View itemView, int PostionItem, int postionReply, String did, String otherName, String fromId);
    }

    /**
     * The reply callback calls this without a null check, so it must be set before any reply row
     * is tapped.
     */
    private OnReplyItemClickListener onReplyItemClickListener;

    public void setOnReplyItemClickListener(OnReplyItemClickListener onReplyItemClickListener) {
        this.onReplyItemClickListener = onReplyItemClickListener;
    }
}
