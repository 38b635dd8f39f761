/*
 * Shows notification messages in a swipe-menu RecyclerView. onCreateContentView inflates
 * item_message_list, onCompatCreateViewHolder wraps that view in a DefaultViewHolder, and
 * onBindViewHolder fills in title, send time, content, read state, divider and a type icon loaded
 * with Glide. Clicks pass through the holder, which receives the adapter's current listener on
 * each bind. setMessageList replaces the whole list and refreshes all rows, while updateMessage
 * refreshes one row after its item has changed.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class ActiveMessageAdapter extends SwipeMenuAdapter<ActiveMessageAdapter.DefaultViewHolder> {

    private Context context;
    private List<ActiveMessage> activeMessages;

    public ActiveMessageAdapter(Context context, List<ActiveMessage> models) {
        this.activeMessages = models;
        this.context = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Kept by the adapter and handed to holders only when they bind, so a listener set after rows
     * are on screen reaches them as they rebind.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {

        ActiveMessage activeMessage = activeMessages.get(position);
        // Holders are recycled, so the listener is passed again on every bind rather than only
        // when the holder is created.
        holder.setOnItemClickListener(mOnItemClickListener);

        //设置通知消息标题
        String title = activeMessage.getTitle();
        // An empty or null title is set explicitly to "" so a recycled row never keeps the
        // previous message's text; time and content below follow the same pattern.
        if (TextUtils.isEmpty(title)) {
            holder.tv_message_title.setText("");
        } else {
            holder.tv_message_title.setText(title);
        }

        //通知时间
        String sendtime = activeMessage.getSendTime();
        if (TextUtils.isEmpty(sendtime)) {
            holder.tv_messeage_date.setText("");
        } else {
            holder.tv_messeage_date.setText(sendtime);
        }
        //通知内容
        String content = activeMessage.getContent();
        if (TextUtils.isEmpty(content)) {
            holder.tv_message_content.setText("");
        } else {
            holder.tv_message_content.setText(content);
        }

        //0未读, 1已读
        String readed = activeMessage.getReaded();
        // An empty readed value, or any value other than "0" or "1", shows the row as unread.
        holder.iv_message_img.setVisibility(View.VISIBLE);
        // Resetting to full opacity before the checks matters because a recycled row may still
        // carry the half opacity of a read message.
        holder.item_message_base.setAlpha(1f);
        // "1" hides the unread marker and dims the row to 0.5 alpha; "0" repeats the defaults set
        // above.
        if (!TextUtils.isEmpty(readed)) {
            if (readed.equals("0")) {
                holder.iv_message_img.setVisibility(View.VISIBLE);
                holder.item_message_base.setAlpha(1f);
            } else if (readed.equals("1")) {
                holder.iv_message_img.setVisibility(View.GONE);
                holder.item_message_base.setAlpha(0.5f);
            }
        }

        //设置最后一条数据分割线隐藏
        if (position == (activeMessages.size() - 1)) {
            // Only the last row hides its divider; INVISIBLE keeps the divider's space, and the
            // else branch shows it again on recycled rows.
            holder.line.setVisibility(View.INVISIBLE);

        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        //根据类型更换消息通知图片
        String pushType = activeMessage.getPushtype();
        // Every case in the switch, including default, assigns resId, so this starting value is
        // always replaced.
        int resId = R.drawable.notification_vip;
        // A null pushType is switched on as "", so it gets the default icon.
        switch (pushType == null ? "" : pushType) {
            case "push101":
                //睡眠币
                resId = R.drawable.notification_sleep_coin;
                break;
            case "push102":
                //优惠卷
                resId = R.drawable.notification_coupon;
                break;
            case "push103":
                //订单评价消息通知
                resId = R.drawable.notification_evaluate;
                break;
            // "push104" has no statements and falls through to "push122", so both get the VIP
            // icon.
            case "push104":
                //优惠卷
            case "push122":
                //优惠卷
                resId = R.drawable.notification_vip;
                break;
            case "push114":
                //活动通知
                resId = R.drawable.notification_active;
                break;

            case "push115":
                //任务
                resId = R.drawable.notification_task;
                break;
            case "push116":
                //锦囊提醒
                resId = R.drawable.notification_zjjt;
                break;

            // "push205", "push206" and "push209" all use the same revisit icon.
            case "push205":
                resId = R.drawable.notification_medicine_revisit;
                break;

            case "push206": {

                //停息支付的消息提醒
                resId = R.drawable.notification_medicine_revisit;

            }
            break;

            case "push209": {

                //月账单的推送
                resId = R.drawable.notification_medicine_revisit;

            }
            break;
            // Any type not listed, including a null type (switched on as ""), gets the default
            // icon.
            default:
                //进行一个默认的初始化
                resId = R.drawable.notification_defalut;
                break;
        }
        // Glide loads the drawable resource id into the icon using the Context passed to the
        // constructor.
        Glide.with(context).load(resId).into(holder.img_message_icon);

    }

    @Override
    public int getItemCount() {
        return activeMessages.size();
    }


    //单个数据更新
    public void updateMessage(int position) {

        // Only notifies; the caller must already have changed the item at this position in the
        // current list.
        notifyItemChanged(position);
    }


    //数据集合更新使用
    public void setMessageList(List<ActiveMessage> messageList) {
        // The new list replaces the old reference, so later updateMessage positions index into
        // this list.
        this.activeMessages = messageList;
        notifyDataSetChanged();
    }

    /**
     * Holds the child views of one message row and forwards clicks on the whole row to the
     * listener assigned at the last bind.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iv_message_img;
        public TextView tv_message_title;  // 标题
        public TextView tv_messeage_date; //通知时间
        public TextView tv_message_content; // 通知内容
        public ImageView img_message_icon;   // 通知功能图片
        public View item_message_base;  // base View
        public View line;

        OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The holder itself is the row's click listener, registered once when the holder is
            // created.
            itemView.setOnClickListener(this);
            //初始化View
            iv_message_img = itemView.findViewById(R.id.iv_message_img);        //是否已读 图片
            tv_message_title = itemView.findViewById(R.id.tv_message_title);    //通知消息标题
            tv_messeage_date = itemView.findViewById(R.id.tv_messeage_date);    //通知消息时间
            tv_message_content = itemView.findViewById(R.id.tv_message_content);  //消息内容
            img_message_icon = itemView.findViewById(R.id.img_message_icon);   //消息功能图片
            item_message_base = itemView.findViewById(R.id.item_message_base);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        public void onClick(View v) {

            if (null != mOnItemClickListener) {
                // getAdapterPosition reports where the item sits now rather than where it was
                // bound, so the position stays right after inserts or removals above it.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
