/*
 * Shows the top-level comments under a sleep class video. Each row holds the author's picture,
 * name and time, the text with emoji rendered, and a nested RecyclerView of replies fed by
 * SleepClassVideoReplyAdapter. onBindViewHolder fills a row from comments and wires two click
 * paths. A tap on the row area goes to onItemClickListener. A tap on a reply is relayed from the
 * child adapter to onReplyItemClickListener, with the parent position added. In both paths the
 * current user's id from App.getUserData() chooses between the delete and the reply callback.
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

public class SleepClassVideoCommentAdapter extends RecyclerView.Adapter {
	private Context context;
    /**
     * The list is used as passed in, not copied, so the caller's changes show only after a notify
     * call.
     */
    private List<CommentModel> comments;

    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface onItemClickListener{
        public void onReplyItemClick(View view,int position,String userId, String comentId, String otherName);
        public void onDeleteReplyItemClick(View view,int position,String userId, String comentId, String otherName);
    }

public interface OnReplyItemClickListener{
	public void onReplyItemClick(View view,int position,int childPosition, String fromUserName, String fromUserId, String did, String parentId);
	public void onDeleteReplyItemClick(View view,int position,int childPosition, String fromUserId, String did, String parentId);
}

	private OnReplyItemClickListener onReplyItemClickListener;
	
	public void setOnReplyItemClickListener(OnReplyItemClickListener onReplyItemClickListener) {
		this.onReplyItemClickListener = onReplyItemClickListener;
	}

	public SleepClassVideoCommentAdapter(Context context, List<CommentModel> comments) {
		// The application context is kept instead of the one passed in, and Glide and the emoji
		// span helper are given it.
		this.context = context.getApplicationContext();
		this.comments = comments;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_class_video_comment, parent,
				false);
		MMCircleCommentViewHolder viewHolder = new MMCircleCommentViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		
		MMCircleCommentViewHolder viewHolder = (MMCircleCommentViewHolder) holder;
		// The tag holds the position as of this bind.
		viewHolder.itemView.setTag(position);
		// A new listener is set on each bind, replacing the one left from the holder's previous
		// row; it uses the position passed to this bind call.
		viewHolder.videoClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					String userid = App.getUserData().getUserid();
					CommentModel commentModel = comments.get(position);
					// Example: if the logged-in user's id is "12" and the comment's userid is
					// "12", the delete callback fires, and any other author gets the reply
					// callback. The current user's id is the receiver of equals, so it must be
					// non-null.
					if (userid.equals(commentModel.userid)) {
						onItemClickListener.onDeleteReplyItemClick(view, position, commentModel.userid,
								commentModel.did, commentModel.othername);
					} else {
						onItemClickListener.onReplyItemClick(view, position, commentModel.userid, commentModel.did,
								commentModel.othername);
					}
				}
			}
		});
		
		final CommentModel commentModel = comments.get(position);
		
		String headpic = commentModel.headpic;
		// An empty picture URL clears the view, so a recycled row does not keep the previous
		// author's picture.
		if (!TextUtils.isEmpty(headpic)) {
			Glide.with(context).load(headpic).into(viewHolder.iv_user_head);
		} else {
			Glide.with(context).clear(viewHolder.iv_user_head);
		}

		String othername = commentModel.othername;
		if (!TextUtils.isEmpty(othername)) {
			viewHolder.tv_user_name.setText(othername);
		} else {
			// Setting "" clears any name left from a recycled row.
			viewHolder.tv_user_name.setText("");
		}
		String time = commentModel.releasetime;
		// Unlike the name and content, an empty time leaves the view's earlier text in place.
		if (!TextUtils.isEmpty(time)) {
			viewHolder.tv_send_time.setText(time);
		}
		String publish_message = commentModel.content;
		if (!TextUtils.isEmpty(publish_message)) {
			// Turns emoji codes in the content into image spans sized for tv_content.
			SpannableString spannableString = SpanStringUtils.getEmotionContent(1, context, viewHolder.tv_content, publish_message);
			viewHolder.tv_content.setText(spannableString);
		} else {
			viewHolder.tv_content.setText("");
		}
		// A new layout manager and child adapter are made on each bind, so the nested list always
		// shows this comment's childcomments.
		LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
		viewHolder.rcy_reply.setLayoutManager(manager);
		final List<ChildCommentModel> replyes = commentModel.childcomments;
		SleepClassVideoReplyAdapter replyAdapter = new SleepClassVideoReplyAdapter(context,replyes);
		replyAdapter.setOnItemClickListener(new SleepClassVideoReplyAdapter.OnItemClickListener(){

			@Override
			public void onItemClick(View view, int childPosition,String fromUserName, String fromUserId,String did,String parentId) {
				ChildCommentModel replyModel = replyes.get(childPosition);
				String fromuserid = replyModel.fromuserid;
				// Only fromuserid, read again from replyes, decides the callback; the other
				// arguments are passed through. This path calls onReplyItemClickListener directly,
				// so it needs to be set before replies are tapped.
				if(App.getUserData().getUserid().equals(fromuserid)){//删除自己的回复
					onReplyItemClickListener.onDeleteReplyItemClick(view, position, childPosition, fromUserId, did, parentId);
				}else{
					onReplyItemClickListener.onReplyItemClick(view,position,childPosition,fromUserName,fromUserId,did,parentId);
				}
			}
		});
		
		viewHolder.rcy_reply.setAdapter(replyAdapter);
		// The size is read here, so childcomments must be non-null; an empty list hides the nested
		// view.
		if(replyes.size() == 0){
			viewHolder.rcy_reply.setVisibility(View.GONE);
		}else{
			viewHolder.rcy_reply.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		if (comments == null) {
			return 0;
		}
		return comments.size();
	}


	/**
	 * Inner class whose annotated fields are filled through ButterKnife.bind by the generated
	 * binding.
	 */
	class MMCircleCommentViewHolder extends RecyclerView.ViewHolder {
		public View itemView;
		@BindView(R.id.tv_user_name)
		TextView tv_user_name;
		@BindView(R.id.iv_user_head)
		ImageView iv_user_head;
		@BindView(R.id.tv_send_time)
		TextView tv_send_time;
		@BindView(R.id.tv_content)
		TextView tv_content;
		@BindView(R.id.rcy_reply)
		RecyclerView rcy_reply;
		@BindView(R.id.item_video_click)
		LinearLayout videoClick;

		public MMCircleCommentViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
