/*
 * Shows comments in a RecyclerView, one inflated row per CommentModel, and each row holds a nested
 * RecyclerView of that comment's replies. onBindViewHolder fills the row from the model: avatar,
 * time, emotion-converted text, a doctor or plain author header, the best marker, the pay-to-view
 * row and the like state. It also builds a fresh CommunityReplyAdapter for the replies. Clicks are
 * not handled here. Each control forwards the bound position to the listener the host registered
 * through the matching setter, and reply taps are passed on with both the comment and the reply
 * position.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommunityCommentAdapter extends RecyclerView.Adapter {


    /**
     * Used for Glide loads, emotion span conversion, the nested layout managers and the reply
     * adapters.
     */
    private Context context;

    /**
     * Held as passed. getItemCount treats null as empty, while binding indexes the list directly.
     */
    private List<CommentModel> comments;
    public CommunityCommentAdapter(Context context, List<CommentModel> comments) {
        this.context = context;

        this.comments = comments;

    }

    /**
     * Stays null until setOnItemPayClickListener is called, and the pay click does nothing while
     * it is null.
     */
    private onItemPayClickListener onItemPayClickListener;

    public void setOnItemPayClickListener(CommunityCommentAdapter.onItemPayClickListener onItemPayClickListener) {
        this.onItemPayClickListener = onItemPayClickListener;
    }

    /**
     * Receives the adapter position of the comment whose pay label was tapped.
     */
    public interface onItemPayClickListener {
        void onItemPayClick(int position);
    }

    private onItemZXClickListener onItemZXClickListener;

    public void setOnItemZXClickListener(onItemZXClickListener onItemZXClickListener) {
        this.onItemZXClickListener = onItemZXClickListener;
    }

    public interface onItemZXClickListener {
        void onItemZXClick(int position);
    }

    private OnItemDZClickListener onItemDZClickListener;

    public void setOnItemDZClickListener(OnItemDZClickListener onItemDZClickListener) {
        this.onItemDZClickListener = onItemDZClickListener;
    }

    public interface OnItemDZClickListener {
        void onItemDzClick(int position);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A row click goes to exactly one of these: onDeleteReplyItemClick when the signed-in user's
     * id equals the comment's userid, otherwise onReplyItemClick. Both receive the comment's
     * userid, did and othername.
     */
    public interface onItemClickListener {
        void onReplyItemClick(View view, int position, String userid, String did, String othername);

        void onDeleteReplyItemClick(View view, int position, String userid, String did, String othername);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the row itself. viewType is
        // ignored, so every row uses the same layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_pl, parent, false);
        RecyclerView.ViewHolder holder = new MMCircleCommentViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates MMCircleCommentViewHolder.
        MMCircleCommentViewHolder viewHolder = (MMCircleCommentViewHolder) holder;

        // Stores the bound position on the row view as its tag.
        viewHolder.itemView.setTag(position);
        // Listeners are reassigned on every bind, so a recycled row never keeps the callbacks of
        // its previous comment. Each one captures this bind's position.
        viewHolder.itemCommunityPlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Looks up the comment again at click time, using the position captured at
                    // bind time.
                    String userid = App.getUserData().getUserid();
                    CommentModel commentModel = comments.get(position);
                    if (userid.equals(commentModel.userid)) {
                        onItemClickListener.onDeleteReplyItemClick(view, position, commentModel.userid, commentModel.did, commentModel.othername);
                    } else {
                        onItemClickListener.onReplyItemClick(view, position, commentModel.userid, commentModel.did, commentModel.othername);
                    }

                }
            }
        });
        CommentModel commentModel = comments.get(position);
        String headpic = commentModel.headpic;
        // An empty or null URL clears any Glide load and image on this view, so a recycled row
        // does not keep the previous author's avatar.
        if (!TextUtils.isEmpty(headpic)) {
            Glide.with(context).load(headpic).into(viewHolder.itemCommunityPlImg);
        } else {
            Glide.with(context).clear(viewHolder.itemCommunityPlImg);
        }
        String releasetime = commentModel.releasetime;
        if (!TextUtils.isEmpty(releasetime)) {
            viewHolder.itemCommunityPlTime.setText(releasetime);
        } else {
            viewHolder.itemCommunityPlTime.setText("");
        }
        String content = commentModel.content;
        if (!TextUtils.isEmpty(content)) {
            SpannableString emotionContent = SpanStringUtils.getEmotionContent(1, context, viewHolder.itemCommunityPlContent, content);
            viewHolder.itemCommunityPlContent.setText(emotionContent);
        } else {
            viewHolder.itemCommunityPlContent.setText("");
        }
        String othername = commentModel.othername;
        // Doctor comments show the doctor block and icon and hide the plain name, and other
        // comments do the reverse. Name, title and hospital are written only when non-empty.
        if (commentModel.type.equals("doctor")) {
            viewHolder.item_community_pl_is_doctor.setVisibility(View.VISIBLE);
            viewHolder.itemCommunityPlName.setVisibility(View.GONE);
            viewHolder.item_community_pl_icon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(othername)) {
                viewHolder. item_community_pl_doctor_name.setText(othername);
            }
            String postitle = commentModel.postitle;
            if (!TextUtils.isEmpty(postitle)) {
                viewHolder.item_community_pl_doctor_power.setText(postitle);
            }
            String hospital = commentModel.hospital;
            if (!TextUtils.isEmpty(hospital)) {
                viewHolder. item_community_pl_doctor_hospital.setText(hospital);
            }
        } else {
            viewHolder.item_community_pl_is_doctor.setVisibility(View.GONE);
            viewHolder.itemCommunityPlName.setVisibility(View.VISIBLE);
            viewHolder.item_community_pl_icon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(othername)) {
                viewHolder.itemCommunityPlName.setText(othername);
            }
        }
        // Only the exact string "1" shows the best marker.
        if (commentModel.isbest.equals("1")) {
            viewHolder.item_community_pl_best.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_community_pl_best.setVisibility(View.GONE);
        }
        // When look is "N", the content is hidden and the pay row is shown, with the price
        // inserted as given. For example, price "9.9" gives the label "9.9元围观".
        if (commentModel.look.equals("N")) {
            viewHolder.rcyReply.setVisibility(View.GONE);
            viewHolder. itemCommunityPlContent.setVisibility(View.GONE);
            viewHolder.item_community_pl_pay_show.setVisibility(View.VISIBLE);
            viewHolder. item_community_pl_pay_click.setText(commentModel.price+"元围观");
            viewHolder.item_community_pl_pay_text.setText("，需支付"+commentModel.price+"元查看");
        } else {
            viewHolder.rcyReply.setVisibility(View.VISIBLE);
            viewHolder. itemCommunityPlContent.setVisibility(View.VISIBLE);
            viewHolder.item_community_pl_pay_show.setVisibility(View.GONE);
        }
        // The consult and pay controls get handlers in every row, even where they are hidden, and
        // they forward only the comment's position.
        viewHolder.item_community_pl_doctor_zx_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemZXClickListener != null) {
                    onItemZXClickListener.onItemZXClick(position);
                }
            }
        });
        viewHolder. item_community_pl_pay_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPayClickListener!=null){
                    onItemPayClickListener.onItemPayClick(position);
                }
            }
        });
        // A new layout manager and reply adapter are created on each bind and replace the ones
        // from any earlier comment shown in this row.
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viewHolder.rcyReply.setLayoutManager(commentLayoutManager);
        List<ChildCommentModel> replyes = commentModel.childcomments;
        CommunityReplyAdapter adapter = new CommunityReplyAdapter(context, replyes);
        // Maps a reply tap to one of the two OnReplyItemClickListener callbacks: delete when the
        // signed-in user wrote that reply (fromuserid), reply otherwise. The outer position
        // identifies the comment and replyPosition the reply. The last argument is the reply's
        // parentid as sent by CommunityReplyAdapter.
        adapter.setOnItemClickListener(new CommunityReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int replyPosition, String left, String userid, String did, String replyid) {
                ChildCommentModel childCommentModel = replyes.get(replyPosition);
                String fromuserid = childCommentModel.fromuserid;
                if (App.getUserData().getUserid().equals(fromuserid)) {
                    onReplyItemClickListener.onDeleteReplyItemClick(view, position, replyPosition, userid, did, replyid);
                } else {
                    onReplyItemClickListener.onReplyItemClick(view, position, replyPosition, left, userid, did, replyid);
                }

            }
        });
        viewHolder.rcyReply.setAdapter(adapter);
        // Runs after the look check, so this test decides the reply list's final visibility: GONE
        // when the list is null or empty, VISIBLE otherwise.
        if (replyes != null) {
            if (replyes.size() == 0) {
                viewHolder.rcyReply.setVisibility(View.GONE);
            } else {
                viewHolder.rcyReply.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.rcyReply.setVisibility(View.GONE);
        }
        // "Y" selects discover_dz and any other value selects discover_dzed. When isgood is null,
        // the count text is cleared.
        if (commentModel.isgood != null) {
            if (commentModel.isgood.equals("Y")) {
                viewHolder. itemCommunityDzImg.setImageResource(R.drawable.discover_dz);
            } else {
                viewHolder. itemCommunityDzImg.setImageResource(R.drawable.discover_dzed);
            }
            viewHolder. itemCommunityDzText.setText(commentModel.goodnum);
        } else {
            viewHolder.itemCommunityDzImg.setImageResource(R.drawable.discover_dzed);
            viewHolder.itemCommunityDzText.setText("");
        }
        viewHolder.itemCommunityDzClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDZClickListener != null) {
                    onItemDZClickListener.onItemDzClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Reply-level callbacks. position is the comment's index, and replyPosition is the reply's
     * index within that comment's childcomments.
     */
    public interface OnReplyItemClickListener {
        void onReplyItemClick(View view, int position, int replyPosition, String left, String userid, String did, String replyid);

        void onDeleteReplyItemClick(View view, int position, int replyPosition, String userid, String did, String replyid);
    }

    private OnReplyItemClickListener onReplyItemClickListener;

    public void setOnReplyItemClickListener(OnReplyItemClickListener onReplyItemClickListener) {
        this.onReplyItemClickListener = onReplyItemClickListener;
    }

    /**
     * Holds the views of one comment row. ButterKnife.bind fills the annotated fields through the
     * matching _ViewBinding class when the holder is built.
     */
    class MMCircleCommentViewHolder extends RecyclerView.ViewHolder {

        /**
         * Redeclares itemView and is set to the same view that is passed to the base constructor.
         */
        public View itemView;
        @BindView(R.id.item_community_pl_img)
        CircleImageView itemCommunityPlImg;
        @BindView(R.id.item_community_pl_name)
        TextView itemCommunityPlName;
        @BindView(R.id.item_community_pl_time)
        TextView itemCommunityPlTime;
        @BindView(R.id.item_community_dz_img)
        ImageView itemCommunityDzImg;
        @BindView(R.id.item_community_dz_text)
        TextView itemCommunityDzText;
        @BindView(R.id.item_community_dz_click)
        LinearLayout itemCommunityDzClick;
        @BindView(R.id.item_community_pl_content)
        TextView itemCommunityPlContent;
        @BindView(R.id.item_community_pl_click)
        LinearLayout itemCommunityPlClick;
        @BindView(R.id.rcy_reply)
        RecyclerView rcyReply;  @BindView(R.id.item_community_pl_icon)
        ImageView item_community_pl_icon;   @BindView(R.id.item_community_pl_is_doctor)
        ConstraintLayout item_community_pl_is_doctor;
        @BindView(R.id.item_community_pl_doctor_name)
        TextView  item_community_pl_doctor_name;
        @BindView(R.id.item_community_pl_doctor_power)
        TextView  item_community_pl_doctor_power;
        @BindView(R.id.item_community_pl_doctor_hospital)
        TextView  item_community_pl_doctor_hospital;
        @BindView(R.id.item_community_pl_doctor_zx_click)
        TextView  item_community_pl_doctor_zx_click;
        @BindView(R.id.item_community_pl_pay_show)
        LinearLayout  item_community_pl_pay_show;
        @BindView(R.id.item_community_pl_pay_click)
        TextView   item_community_pl_pay_click;
        @BindView(R.id.item_community_pl_pay_text)
        TextView  item_community_pl_pay_text;
        @BindView(R.id.item_community_pl_best)
        LinearLayout  item_community_pl_best;
        public MMCircleCommentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
