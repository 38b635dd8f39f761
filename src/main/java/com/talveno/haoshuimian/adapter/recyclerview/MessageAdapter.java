/*
 * Shows a swipeable list of ActiveMessage rows, each with a title, content text, update time, an
 * icon chosen by push type and a numeric badge. onCreateContentView inflates the row,
 * onCompatCreateViewHolder wraps it in a DefaultViewHolder, and onBindViewHolder fills that holder
 * from the list entry at the given position. Comment-type messages take their badge from a local
 * database count of unread comments for the stored user id, not from the message itself. A row
 * click goes from the holder to the adapter's listener with the row's adapter position, and
 * callers then use getItem, updateMessage or setMessageList to read or refresh rows.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.utils.TimeUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * 消息列表Adapter
 */

public class MessageAdapter extends SwipeMenuAdapter<MessageAdapter.DefaultViewHolder> {
    /**
     * Held by reference: setMessageList swaps it, and getItemCount, onBindViewHolder and getItem
     * all read this same list.
     */
    private List<ActiveMessage> activeMessages;
    /**
     * May be null, in which case holders drop clicks; each bind copies the current value into the
     * holder, so a listener set later reaches a row only after that row is bound again.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Used as the Glide request context for every row icon.
     */
    private Context context;

    public MessageAdapter(Context context, List<ActiveMessage> activeMessages) {
        this.activeMessages = activeMessages;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // 这里一定要返回一个Item的布局View。
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
    }

    /**
     * The holder looks up the row's child views inside the view the swipe library passes in here.
     */
    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {

        // position must lie within 0..size-1 of the current list.
        ActiveMessage activeMessage = activeMessages.get(position);
        // Reassigned on every bind because holders are recycled and the adapter's listener may
        // have changed since the holder was created.
        holder.setOnItemClickListener(mOnItemClickListener);

        String messageTitle = activeMessage.getTitle();
        // A null or empty title is written as empty text, so a recycled row never keeps an earlier
        // row's title.
        if (TextUtils.isEmpty(messageTitle)) {
            holder.title.setText("");
        } else {
            holder.title.setText(messageTitle);
        }
        holder.time.setText(TimeUtil.getFriendlyTimeSpanByNow(activeMessage.getUpdateTime()));
        // The content line follows the same rule as the title: null or empty becomes empty text.
        String conent = activeMessage.getContent();
        if (TextUtils.isEmpty(conent)) {
            holder.subtitle.setText("");
        } else {
            holder.subtitle.setText(conent);
        }

        String pushtype = activeMessage.getPushtype();
        // The three comment push types all show the same badge: the count of CommentMessage rows
        // whose UserId matches the stored user_id and whose Readed is "0".
        if ("push200".equals(pushtype) || "push201".equals(pushtype) || "push202".equals(pushtype)) {
            // 评论类消息的角标取本地未读评论数
            int size = GreenDaoDBUtil.getDaoSession().getCommentMessageDao().
                    queryBuilder().where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))
                    , CommentMessageDao.Properties.Readed.eq("0")).list().size();
            // A count of 0 hides the badge; otherwise the count is shown as text, e.g. 3 unread
            // comments give the badge "3".
            if (size == 0) {
                holder.image.hiddenBadge();
            } else {
                holder.image.showTextBadge(size + "");
            }

        } else {
            // Other types show their own badge only when it is non-zero and the message is not
            // marked read "1", e.g. badge 2 with readed "0" shows "2", while readed "1" hides it.
            int badge = activeMessage.getBadge();
            if (badge != 0
                    && !"1".equals(activeMessage.getReaded())) {
                holder.image.showTextBadge(badge + "");
            } else {
                holder.image.hiddenBadge();
            }
        }


        // The divider is hidden only on the last row of a list with more than one item, e.g. size
        // 3 hides it at position 2; a single-item list keeps its divider.
        if (activeMessages.size() > 1 && position == (activeMessages.size() - 1))
            holder.line.setVisibility(View.INVISIBLE);
        else
            holder.line.setVisibility(View.VISIBLE);


        // Picks the row icon by push type; unlisted types fall to the default drawable.
        switch (pushtype) {
            case "push101":

                Glide.with(context)
                        .load(R.drawable.notification_sleep_coin)
                        .into(holder.image);
                break;

            case "push102":
                Glide.with(context)
                        .load(R.drawable.notification_coupon)
                        .into(holder.image);
                break;
            case "push103":
                Glide.with(context)
                        .load(R.drawable.notification_evaluate)
                        .into(holder.image);
                break;
            case "push104":
                Glide.with(context)
                        .load(R.drawable.notification_vip)
                        .into(holder.image);
                break;
            case "push114":
                Glide.with(context)
                        .load(R.drawable.notification_active)
                        .into(holder.image);
                break;
            case "push115":
                Glide.with(context)
                        .load(R.drawable.notification_task)
                        .into(holder.image);
                break;
            case "push116":
                Glide.with(context)
                        .load(R.drawable.notification_zjjt)
                        .into(holder.image);
                break;
            case "push122":
                Glide.with(context)
                        .load(R.drawable.notification_vip)
                        .into(holder.image);
                break;

            case "push200":
            case "push201":
            case "push202":
                Glide.with(context)
                        .load(R.drawable.notification_comment)
                        .into(holder.image);
                break;
            case "push203"://踢人
                break;
            case "push205"://医嘱
                // Within push205, the icon depends on whether openurl equals "doctor".
                if ("doctor".equals(activeMessage.getOpenurl())) {
                    Glide.with(context)
                            .load(R.drawable.notification_doctor_medicine)
                            .into(holder.image);
                } else {
                    Glide.with(context)
                            .load(R.drawable.notification_medicine_revisit)
                            .into(holder.image);
                }
                break;
            case "push206"://复诊id
                Glide.with(context)
                        .load(R.drawable.notification_medicine_revisit)
                        .into(holder.image);
                break;
            case "push209"://随访
                Glide.with(context)
                        .load(R.drawable.notification_medicine_revisit)
                        .into(holder.image);
                break;
            // For push300 the openurl value itself is loaded as the image source, with the same
            // drawable shown while loading and on failure.
            case "push300":
                Glide.with(context)
                        .load(activeMessage.getOpenurl())
                        .placeholder(R.drawable.doctor_bind_iconnew)
                        .error(R.drawable.doctor_bind_iconnew)
                        .into(holder.image);
                break;
            default:
                Glide.with(context)
                        .load(R.drawable.notification_defalut)
                        .into(holder.image);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return activeMessages.size();
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the row's child views and forwards clicks on the whole row to the listener that the
     * adapter assigns on each bind.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BGABadgeImageView image;
        public TextView title;
        public TextView subtitle;
        public TextView time;
        public View line;
        public ConstraintLayout container;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The holder itself is the row's click handler, so a tap anywhere on the row reaches
            // onClick.
            itemView.setOnClickListener(this);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            time = itemView.findViewById(R.id.time);
            line = itemView.findViewById(R.id.line);
            container = itemView.findViewById(R.id.container);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current position in the adapter, which can
                // differ from the position it was bound at after later inserts or removals.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Rebinds a single row, which also recounts its badge, e.g. after that message's read state
     * has changed.
     */
    public void updateMessage(int postion) {
        notifyItemChanged(postion);
    }

    /**
     * Stores the given list itself and redraws every row; later changes made to that list by the
     * caller show up only after another notify call.
     */
    public void setMessageList(List<ActiveMessage> activeMessages) {
        this.activeMessages = activeMessages;
        notifyDataSetChanged();
    }

    /**
     * Same bounds as onBindViewHolder: 0..size-1 of the current list.
     */
    public ActiveMessage getItem(int position) {
        return activeMessages.get(position);
    }
}
