/*
 * Lists the replies under one comment as single lines of clickable text built from
 * ChildCommentModel data. onBindViewHolder builds "from 回复 to: content", or "from: content" when a
 * name is missing, and marks the names with NoLineClickSpan1. It then runs the result through the
 * emoji helper and installs CustomLinkMovementMethod so the spans can react to touches. A tap on
 * the line itself reports the reply's sender and ids through OnItemClickListener.
 * SleepClassVideoCommentAdapter uses that callback to relay them with the parent position.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.ChildCommentModel;
import com.talveno.haoshuimian.view.TextView.ClickPreventableTextView;
import com.talveno.haoshuimian.view.TextView.CustomLinkMovementMethod;
import com.talveno.haoshuimian.view.span.NoLineClickSpan1;
import com.zejian.emotionkeyboard.utils.SpanStringUtils;

import java.util.List;

public class SleepClassVideoReplyAdapter extends RecyclerView.Adapter {
	private Context context;
    /**
     * Kept as passed in; a null list gives a count of zero.
     */
    private List<ChildCommentModel> replyes;

    public SleepClassVideoReplyAdapter(Context context, List<ChildCommentModel> comments) {
		this.context = context;
		this.replyes = comments;
	}

    private OnItemClickListener onItemClickListener;
	
	
	public interface OnItemClickListener{
		public void onItemClick(View view, int position, String fromUserName,String fromUserId, String did, String parentId);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}



	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_class_video_item_comment, parent, false);
		MMCommentViewHolder viewHolder = new MMCommentViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			final int position) {
		MMCommentViewHolder viewHolder = (MMCommentViewHolder) holder;
		final ChildCommentModel model = replyes.get(position);

		final String left = model.fromuser;
		String right = model.touser;
		
		String content = model.content;
		SpannableString spannableString = null;
		// Both names must be non-empty for the two-name form; otherwise only the sender's name is
		// spanned.
		if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right)) {
			String text = left + " 回复 " + right + ": " + content;
			spannableString = new SpannableString(text);
			spannableString.setSpan(new NoLineClickSpan1(context), 0, left.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Example: with left "Ann" and right "Bo", " 回复 " has 4 characters, so index is
			// 3+4+2=9 and the second span covers 7 to 9.
			int index = left.length() + " 回复 ".length() + right.length();
			// The to-name span ends at the ':' that follows the to-name and starts right.length()
			// characters before it.
			spannableString.setSpan(new NoLineClickSpan1(context), index - right.length(), index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			String text = left + ": " + content;
			spannableString = new SpannableString(text);
			// String.valueOf keeps the length call working for a null left, which the
			// concatenation above wrote into the text as the four characters "null".
			spannableString.setSpan(new NoLineClickSpan1(context), 0, String.valueOf(left).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			
		}
		

		// Emoji replacement runs after the name spans are set and takes the spanned text as its
		// input.
		SpannableString spannableString1 = SpanStringUtils.getEmotionContent(1, context, viewHolder.tv_comment, spannableString);
		viewHolder.tv_comment.setText(spannableString1);
		// The movement method lets the click spans receive touches on the text.
		viewHolder.tv_comment.setMovementMethod(CustomLinkMovementMethod.getInstance());
		// left and model are captured final, so the callback reports the sender name shown, and
		// the ids are read from the model at click time.
		viewHolder.tv_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					String fromuserid = model.fromuserid;
					String did = model.did;
					String parentid = model.parentid;
					onItemClickListener.onItemClick(v, position, left, fromuserid, did, parentid);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		if (replyes == null) {
			return 0;
		}
		return replyes.size();
	}

	class MMCommentViewHolder extends RecyclerView.ViewHolder {
		public View itemView;
		@BindView(R.id.tv_comment)
		ClickPreventableTextView tv_comment;

		public MMCommentViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
