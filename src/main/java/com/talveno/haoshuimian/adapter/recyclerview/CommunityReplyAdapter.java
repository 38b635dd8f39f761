/*
 * Shows the replies of one comment as rows of linked text, each built from the reply's sender,
 * optional recipient and content. The names are wrapped in NoLineClickSpan1 spans, emotion markup
 * is converted by SpanStringUtils, and CustomLinkMovementMethod handles taps on the text. A tap on
 * the row reports the reply's position, sender name, sender id, did and parentid to the listener
 * set with setOnItemClickListener. CommunityCommentAdapter creates one of these adapters per
 * comment row.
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
import com.talveno.haoshuimian.view.span.NoLineClickSpan1;
import com.zejian.emotionkeyboard.utils.SpanStringUtils;

import java.util.List;

public class CommunityReplyAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Held by reference, and a null list gives zero rows.
     */
    private List<ChildCommentModel> replyes;


    public CommunityReplyAdapter(Context context, List<ChildCommentModel> commentModelList) {
        this.context = context;

        this.replyes = commentModelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every reply uses the same row layout, and its tv_comment holds the whole line.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_class_video_item_comment, parent, false);
        RecyclerView.ViewHolder holder = new MMCommentViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MMCommentViewHolder viewHolder = (MMCommentViewHolder) holder;

        // Final so that the click handler below reads the reply bound here.
        final ChildCommentModel childCommentModel = replyes.get(position);
        String left = childCommentModel.fromuser; //左边发表者
        String touser = childCommentModel.touser;
        String content = childCommentModel.content;
        SpannableString spannableString = null;
        // With both names, the row reads "left 回复 touser: content". For left "Li" and touser
        // "Wang", the first ':' is at 10, so the spans cover 0..2 ("Li") and 6..10 ("Wang").
        // The index comes from the name lengths, so a ':' inside either name does not move the
        // second span.
        if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(touser)) {

            String str = left + " 回复 " + touser + ": " + content;
            spannableString = new SpannableString(str);

            spannableString.setSpan(new NoLineClickSpan1(context), 0, left.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int index = (left + " 回复 " + touser).length();
            spannableString.setSpan(new NoLineClickSpan1(context), index - (touser.length()), index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Used when either name is empty. For left "Li" and an empty touser, the text is "Li:
            // hello" with the span on 0..2. A null left is concatenated as "null", and
            // String.valueOf gives the matching length of 4.
            String str = left + ": " + content;
            spannableString = new SpannableString(str);
            //对左边进行单独的处理
            spannableString.setSpan(new NoLineClickSpan1(context), 0, String.valueOf(left).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        // The conversion runs on the already spanned string, so the name spans set above go in
        // with it.
        SpannableString emotionContent = SpanStringUtils.getEmotionContent(1, context, viewHolder.tv_comment, spannableString);
        viewHolder.tv_comment.setText(emotionContent);
        viewHolder.tv_comment.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // The listener is read at click time, so setting it after binding still takes effect. The
        // last argument passed is the reply's parentid.
        viewHolder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    String userid = childCommentModel.fromuserid;
                    String did = childCommentModel.did;
                    String parentid = childCommentModel.parentid;
                    onItemClickListener.onItemClick(view, position, left, userid, did, parentid);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return replyes == null ? 0 : replyes.size();
    }

    public interface OnItemClickListener {
        /**
         * pisition is the reply's index in this list.
         */
        void onItemClick(View view, int pisition, String left, String userid, String did, String parentid);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MMCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment)
        ClickPreventableTextView tv_comment;

        public View itemView;

        public MMCommentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
