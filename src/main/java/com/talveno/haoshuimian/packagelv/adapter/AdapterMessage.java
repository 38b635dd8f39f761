/*
 * Shows a chat history in a RecyclerView with three row kinds: left, right and middle.
 * getItemViewType turns each item's position string into 0, 1 or 2. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills it by message kind (text, image or
 * voice) or tip kind. Left and right holders register the adapter itself as click listener on
 * their image and voice views. Binding stores the row index as a tag keyed by that view's own id,
 * and onClick reads it back and forwards view and index to the listener given to
 * setOnItemClickListener.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.HistoryMessageBean;
import com.talveno.haoshuimian.packagelv.tools.DateUtils;
import com.talveno.haoshuimian.packagelv.tools.Tools;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterMessage extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, so later changes the
     * caller makes to it are what getItemCount and binding read.
     */
    List<HistoryMessageBean.ChatlistBean> list = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener is called; until then, clicks are read but not
     * forwarded.
     */
    private OnItemClickListener mOnItemClickListener;

    public AdapterMessage(Context context, List<HistoryMessageBean.ChatlistBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // -1 means none of the four tags was found. Each clickable view only carries the tag under
        // its own id, so at most one branch matches; for example, a tap on the right voice layout
        // bound at row 5 skips three nulls and yields 5.
        int position = -1;
        if (v.getTag(R.id.layout_left_voice) != null) {
            position = (int) v.getTag(R.id.layout_left_voice);
        } else if (v.getTag(R.id.img_messageimg_left) != null) {
            position = (int) v.getTag(R.id.img_messageimg_left);
        } else if (v.getTag(R.id.img_messageimg) != null) {
            position = (int) v.getTag(R.id.img_messageimg);
        } else if (v.getTag(R.id.layout_right_voice) != null) {
            position = (int) v.getTag(R.id.layout_right_voice);
        }

        if (mOnItemClickListener != null && position != -1) {
            mOnItemClickListener.onItemClick(v, position);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // A null position string throws here. Any string other than the three gives -1, a type
        // that neither onCreateViewHolder nor onBindViewHolder has a branch for.
        if (list.get(position).getPosition().equals("left")) {
            return 0;
        } else if (list.get(position).getPosition().equals("right")) {
            return 1;
        } else if (list.get(position).getPosition().equals("middle")) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The numbers must stay in step with getItemViewType: 0 is left, 1 is right, 2 is middle.
        // Inflating with parent and false gives the row its layout params without attaching it,
        // which RecyclerView does itself.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.itemmessageleft, parent, false);
            return new Holderleft(inflate);
        } else if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.itemmessageright, parent, false);
            return new Holderright(inflate);
        } else if (viewType == 2) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.itemmessagemiddle, parent, false);
            return new Holdermiddle(inflate);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderp, int position) {
        // Recomputes the type from the data instead of asking the holder, so the cast in each case
        // only holds while the item's position string still matches the one used when the holder
        // was created.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                Holderleft holderleft = (Holderleft) holderp;
                // Tags are set on every bind because holders are reused for other rows; the stored
                // value is the index at bind time, which is what onClick reports.
                holderleft.layout_left_voice.setTag(R.id.layout_left_voice, position);
                holderleft.img_messageimg_left.setTag(R.id.img_messageimg_left, position);
                // If the avatar load fails, Glide shows the error drawable instead.
                Glide.with(context).load(list.get(position).getUserHeaderUrl()).error(R.drawable.doctor_bind_iconnew).into(holderleft.img_left_head);

                // Only "Y" shows the time row; the else branch must hide it explicitly because a
                // reused holder may still have it visible from an earlier row. A null flag throws.
                if (list.get(position).getIsShowTime().equals("Y")){
                    holderleft.layout_left_sendtime.setVisibility(View.VISIBLE);
                    holderleft.text_left_sendtime.setText(DateUtils.getShortTime(list.get(position).getSendTime()));
                }else {
                    holderleft.layout_left_sendtime.setVisibility(View.GONE);
                }
                String objectName = list.get(position).getObjectName();
                // Each branch sets the visibility of all three content views so that a reused
                // holder shows only the current kind. An objectName that matches none of the three
                // leaves whatever the holder showed before.
                if (objectName.equals("RC:TxtMsg")){
                    holderleft.tv_left_content.setVisibility(View.VISIBLE);
                    holderleft.img_messageimg_left.setVisibility(View.GONE);
                    holderleft.layout_left_voice.setVisibility(View.GONE);
                    holderleft.tv_left_content.setText(list.get(position).getContent());
                }else if (objectName.equals("RC:ImgMsg")){
                    holderleft.tv_left_content.setVisibility(View.GONE);
                    holderleft.img_messageimg_left.setVisibility(View.VISIBLE);
                    holderleft.layout_left_voice.setVisibility(View.GONE);
                    Glide.with(context).load(list.get(position).getImageUrl()).into(holderleft.img_messageimg_left);
                }else if (objectName.equals("RC:VcMsg")){
                    holderleft.tv_left_content.setVisibility(View.GONE);
                    holderleft.img_messageimg_left.setVisibility(View.GONE);
                    holderleft.layout_left_voice.setVisibility(View.VISIBLE);
                    // The duration is shown followed by two apostrophes, for example "25''".
                    holderleft.text_left_voicetime.setText(list.get(position).getDuration() + "''");
                    ViewGroup.LayoutParams layoutParams = holderleft.text_left_voicetime.getLayoutParams();
                    String voicetime = list.get(position).getDuration();
                    // A null or empty duration skips the width change; a non-numeric one makes
                    // parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(voicetime)){
                        int intime = Integer.parseInt(voicetime);
                        // Width grows in 10 dp steps per 10 units of duration: up to 10 gives 20
                        // dp, and 51 to 60 gives 70 dp. For example, 25 falls in the third bucket
                        // and gives 40 dp. Values above 60 leave the width as it already was.
                        if (intime <= 10) {
                            layoutParams.width = Tools.dip2px1(context, 20f);
                        } else if (intime <= 20 && intime > 10) {
                            layoutParams.width = Tools.dip2px1(context, 30f);
                        } else if (intime <= 30 && intime > 20) {
                            layoutParams.width = Tools.dip2px1(context, 40f);
                        } else if (intime <= 40 && intime > 30) {
                            layoutParams.width = Tools.dip2px1(context, 50f);
                        } else if (intime <= 50 && intime > 40) {
                            layoutParams.width = Tools.dip2px1(context, 60f);
                        } else if (intime <= 60 && intime > 50) {
                            layoutParams.width = Tools.dip2px1(context, 70f);
                        }
                        // The params object is edited in place, so it has to be set back for the
                        // view to lay out again at the new width.
                        holderleft.text_left_voicetime.setLayoutParams(layoutParams);
                    }
                }
                break;
            case 1:
                // Mirrors the left case with the right-side views: the same tag rules, time row
                // and content switching.
                final Holderright holderright = (Holderright) holderp;
                holderright.img_messageimg.setTag(R.id.img_messageimg, position);
                holderright.layout_right_voice.setTag(R.id.layout_right_voice, position);
                Glide.with(context).load(list.get(position).getUserHeaderUrl()).error(R.drawable.doctor_bind_iconnew).into(holderright.iv_right_head);

                String rightObjectName = list.get(position).getObjectName();

                // As on the left, any value other than "Y" hides the time row so that reused
                // holders do not keep it.
                if (list.get(position).getIsShowTime().equals("Y")){
                    holderright.layout_right_sendtime.setVisibility(View.VISIBLE);
                    holderright.text_right_sendtime.setText(DateUtils.getShortTime(list.get(position).getSendTime()));
                }else {
                    holderright.layout_right_sendtime.setVisibility(View.GONE);
                }

                if (rightObjectName.equals("RC:TxtMsg")){
                    holderright.tv_right_content.setVisibility(View.VISIBLE);
                    holderright.img_messageimg.setVisibility(View.GONE);
                    holderright.layout_right_voice.setVisibility(View.GONE);
                    holderright.tv_right_content.setText(list.get(position).getContent());
                } else if (rightObjectName.equals("RC:ImgMsg")) {
                    holderright.tv_right_content.setVisibility(View.GONE);
                    holderright.img_messageimg.setVisibility(View.VISIBLE);
                    holderright.layout_right_voice.setVisibility(View.GONE);
                    Glide.with(context).load(list.get(position).getImageUrl()).into(holderright.img_messageimg);
                }else if (rightObjectName.equals("RC:VcMsg")){
                    holderright.tv_right_content.setVisibility(View.GONE);
                    holderright.img_messageimg.setVisibility(View.GONE);
                    holderright.layout_right_voice.setVisibility(View.VISIBLE);
                    holderright.text_right_voicetime.setText(list.get(position).getDuration() + "''");

                    ViewGroup.LayoutParams layoutParams = holderright.text_right_voicetime.getLayoutParams();
                    String voicetime = list.get(position).getDuration();
                    if (!TextUtils.isEmpty(voicetime)){
                        int intime = Integer.parseInt(voicetime);
                        // Same duration-to-width table as the left side: 20 dp up to 10, plus 10
                        // dp per further 10 units, up to 70 dp at 60.
                        if (intime <= 10) {
                            layoutParams.width = Tools.dip2px1(context, 20f);
                        } else if (intime <= 20 && intime > 10) {
                            layoutParams.width = Tools.dip2px1(context, 30f);
                        } else if (intime <= 30 && intime > 20) {
                            layoutParams.width = Tools.dip2px1(context, 40f);
                        } else if (intime <= 40 && intime > 30) {
                            layoutParams.width = Tools.dip2px1(context, 50f);
                        } else if (intime <= 50 && intime > 40) {
                            layoutParams.width = Tools.dip2px1(context, 60f);
                        } else if (intime <= 60 && intime > 50) {
                            layoutParams.width = Tools.dip2px1(context, 70f);
                        }
                        holderright.text_right_voicetime.setLayoutParams(layoutParams);
                    }
                }
                break;

            case 2:
                Holdermiddle holdermiddle = (Holdermiddle) holderp;
                // "imgtext:space" shows only the tip content, and "imgtext:open" shows both title
                // and content. Any other objectName leaves the holder's previous visibility and
                // text unchanged.
                String midlleObjectName = list.get(position).getObjectName();
                if (midlleObjectName.equals("imgtext:space")){
                    holdermiddle.layout_middle_title.setVisibility(View.GONE);
                    holdermiddle.layout_middle_content.setVisibility(View.VISIBLE);
                    holdermiddle.text_middle_content.setText(list.get(position).getCustomTipsContent());
                }else if (midlleObjectName.equals("imgtext:open")){
                    holdermiddle.layout_middle_title.setVisibility(View.VISIBLE);
                    holdermiddle.layout_middle_content.setVisibility(View.VISIBLE);
                    holdermiddle.text_middle_title.setText(list.get(position).getCustomTitleContent());
                    holdermiddle.text_middle_content.setText(list.get(position).getCustomTipsContent());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up its views once per holder, so binding only sets values. It registers the adapter as
     * the click listener for the image and the voice layout, the two views that get position tags.
     */
    public class Holderright extends RecyclerView.ViewHolder {
        TextView tv_right_content,text_right_voicetime,text_right_sendtime;
        MyImageView iv_right_head;
        ImageView img_messageimg,img_voice_right;
        LinearLayout layout_right_voice,layout_right_sendtime;

        public Holderright(View itemView) {
            super(itemView);
            tv_right_content = (TextView) itemView.findViewById(R.id.text_right_message);
            iv_right_head = (MyImageView) itemView.findViewById(R.id.img_right_head);
            img_messageimg = (ImageView) itemView.findViewById(R.id.img_messageimg);
            layout_right_voice = (LinearLayout) itemView.findViewById(R.id.layout_right_voice);
            text_right_voicetime = (TextView) itemView.findViewById(R.id.text_right_voicetime);
            layout_right_sendtime = (LinearLayout) itemView.findViewById(R.id.layout_right_sendtime);
            text_right_sendtime = (TextView) itemView.findViewById(R.id.text_right_sendtime);
            img_voice_right = (ImageView) itemView.findViewById(R.id.img_voice_right);

            img_messageimg.setOnClickListener(AdapterMessage.this);
            layout_right_voice.setOnClickListener(AdapterMessage.this);
        }
    }

    /**
     * Left-side counterpart of Holderright: the same lookups, with the adapter listening on the
     * left image and the left voice layout.
     */
    public class Holderleft extends RecyclerView.ViewHolder {
        TextView tv_left_content,text_left_voicetime,text_left_sendtime;
        MyImageView img_left_head;
        ImageView img_messageimg_left,img_voice_left;
        LinearLayout layout_left_voice,layout_left_sendtime;

        public Holderleft(View itemView) {
            super(itemView);
            tv_left_content = (TextView) itemView.findViewById(R.id.text_left_message);
            img_left_head = (MyImageView) itemView.findViewById(R.id.img_left_head);
            img_messageimg_left = (ImageView) itemView.findViewById(R.id.img_messageimg_left);
            layout_left_voice = (LinearLayout) itemView.findViewById(R.id.layout_left_voice);
            text_left_voicetime = (TextView) itemView.findViewById(R.id.text_left_voicetime);
            layout_left_sendtime = (LinearLayout) itemView.findViewById(R.id.layout_left_sendtime);
            text_left_sendtime = (TextView) itemView.findViewById(R.id.text_left_sendtime);
            img_voice_left = (ImageView) itemView.findViewById(R.id.img_voice_left);

            img_messageimg_left.setOnClickListener(AdapterMessage.this);
            layout_left_voice.setOnClickListener(AdapterMessage.this);
        }
    }

    /**
     * Registers no click listeners, so taps on middle rows never reach onClick.
     */
    public class Holdermiddle extends RecyclerView.ViewHolder {
        LinearLayout layout_middle_title, layout_middle_content;
        TextView text_middle_title, text_middle_content;

        public Holdermiddle(View itemView) {
            super(itemView);
            layout_middle_title = (LinearLayout) itemView.findViewById(R.id.layout_middle_title);
            layout_middle_content = (LinearLayout) itemView.findViewById(R.id.layout_middle_content);
            text_middle_title = (TextView) itemView.findViewById(R.id.text_middle_title);
            text_middle_content = (TextView) itemView.findViewById(R.id.text_middle_content);
        }
    }
    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped view and the row index stored on it at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
