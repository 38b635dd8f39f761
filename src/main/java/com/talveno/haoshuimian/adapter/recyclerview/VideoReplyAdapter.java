/*
 * Shows the replies under a video comment as one styled line each. A line reads either "from 回复
 * to: content" or "from: content". Each user name is wrapped in a NoLineClickSpan, and the result
 * passes through SpanStringUtils.getEmotionContent before it is displayed. Tapping the line gives
 * the optional OnItemClickListener the position, the sender's name and the model's fromuserid, did
 * and parentid.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.ChildCommentModel;
import com.talveno.haoshuimian.view.TextView.ClickPreventableTextView;
import com.talveno.haoshuimian.view.TextView.CustomLinkMovementMethod;
import com.talveno.haoshuimian.view.span.NoLineClickSpan;
import com.zejian.emotionkeyboard.utils.SpanStringUtils;

import java.util.List;

public class VideoReplyAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is used directly, and null is allowed: getItemCount then reports 0 rows.
     */
    private List<ChildCommentModel> replyes;
    private Context context;

    public VideoReplyAdapter(Context context, List<ChildCommentModel> replyes) {
        this.context = context;
        this.replyes = replyes;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String title, String fromuserid, String did, String parentid);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_item_comment, parent, false);
        return new MMCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MMCommentViewHolder holder = (MMCommentViewHolder) viewHolder;
        final ChildCommentModel model = replyes.get(i);
        final String fromUser = model.fromuser;
        String toUser = model.touser;
        String content = model.content;
        SpannableString spanStr;
        // The reply form is used only when both names are non-empty. Otherwise the shorter form is
        // built even if fromUser is null or empty.
        if (!TextUtils.isEmpty(fromUser) && !TextUtils.isEmpty(toUser)) {
            String string = fromUser + " 回复 " + toUser + ": " + content;
            //有回复的人
            spanStr = new SpannableString(string);
            // The first span always starts at index 0, because fromUser opens the string.
            spanStr.setSpan(new NoLineClickSpan(context), 0, fromUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span ends right after toUser. For "Ann 回复 Bo: hi", that is index 9,
            // so the second span covers 7..9, which is "Bo".
            int endIndex = (fromUser + " 回复 " + toUser).length();
            spanStr.setSpan(new NoLineClickSpan(context), endIndex - toUser.length(), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //无回复的人
            String string = fromUser + ": " + content;
            spanStr = new SpannableString(string);
            // String.valueOf keeps this from throwing on a null fromUser. Concatenation has
            // already written "null" into the text, so the span covers those 4 characters.
            spanStr.setSpan(new NoLineClickSpan(context), 0, String.valueOf(fromUser).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The spanned text goes through getEmotionContent, and what it returns is displayed
        // instead of spanStr.
        SpannableString spanStr2 = SpanStringUtils.getEmotionContent(1, context, holder.tv_comment, spanStr);
        holder.tv_comment.setText(spanStr2);
        // A movement method is how a TextView passes touches to the spans in its text, so the name
        // spans need it to react.
        holder.tv_comment.setMovementMethod(CustomLinkMovementMethod.getInstance());
        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    String fromuserid = model.fromuserid;
                    String did = model.did;
                    String parentid = model.parentid;
                    // The sender's display name is passed as the listener's title argument. i is
                    // the position from this bind.
                    onItemClickListener.onItemClick(view, i,fromUser, fromuserid, did, parentid);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing on
        // size().
        if (null == replyes) {
            return 0;
        } else {
            return replyes.size();
        }
    }

    class MMCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_comment)
        ClickPreventableTextView tv_comment;

        /**
         * This field hides RecyclerView.ViewHolder's own itemView. The constructor points both at
         * the same view.
         */
        public View itemView;

        public MMCommentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
