/*
 * Feeds a RecyclerView with medicine-intake rows and a final footer add button, turning each
 * RecordMedicineItemModel into a swipeable, expandable card. getItemViewType marks the last
 * position as the footer, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills a row from the model's brand, take, tag and status, then attaches the listeners. Swiping
 * drives the seek bar, and releasing it at its selection point reports onSwipeSelect. The expanded
 * buttons report edit, stop, finish and cancel, and every action goes out through one optional
 * OnRecordAllListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.RecordMedicineItemModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.progressBar.OutControlSeekBar;
import com.talveno.haoshuimian.view.recyclerview.SwipeItemLayout;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class RecordMedicineAdapter extends RecyclerView.Adapter
{
    /**
     * Held by reference and returned by getList. The slot of its last element is shown as the
     * footer, so onBindViewHolder never reads that element.
     */
    private List<RecordMedicineItemModel> models;
    private Context context;
    /**
     * Item view most recently bound at position 0. It stays null until that position is bound, and
     * it is the footer view when the list has one element.
     */
    private View mFirstItemView;

    /**
     * Optional. Every callback site checks it for null, so with no listener, taps and swipes only
     * change local view state.
     */
    private OnRecordAllListener onRecordAllListener;

    public RecordMedicineAdapter(Context context, List<RecordMedicineItemModel> models){
        this.context = context;
        this.models = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // View type 0 from getItemViewType is a medicine row; any other value gets the footer
        // layout and holder.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_medicine, parent, false);
            ViewHolder holder = new ViewHolder(view);

            return holder;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_medicine_footer, parent, false);
            ViewHolder1 holder = new ViewHolder1(view);

            return holder;
        }
    }

    /**
     * Can be set or replaced at any time. The bound listeners read this field when they fire, so
     * they use whichever listener is current.
     */
    public void setOnRecordAllListener(OnRecordAllListener onRecordAllListener){
        this.onRecordAllListener = onRecordAllListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderPar, final int position){
        // The holder class, not the position, picks the branch, and footer holders skip the model
        // lookup.
        if(holderPar instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) holderPar;
            RecordMedicineItemModel model = models.get(position);
            holder.recordMedicineName.setText(model.brand);
            holder.recordMedicineNum.setText(model.take);

            // Tags one to four pick the after-breakfast, after-lunch, after-dinner and bedtime
            // icon and label. Any other tag matches no case and leaves the icon and text as the
            // recycled holder had them.
            switch (model.tag){
                case "one" :
                    holder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_morning);
                    holder.recordMedicineTimeText.setText("早饭后");
                    break;
                case "two" :
                    holder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_noon);
                    holder.recordMedicineTimeText.setText("午饭后");
                    break;
                case "three" :
                    holder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_night);
                    holder.recordMedicineTimeText.setText("晚饭后");
                    break;
                case "four" :
                    holder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_sleep);
                    holder.recordMedicineTimeText.setText("睡前");
                    break;
            }

            // Status sets the row's look. 0 is pending: seek bar status false, finish button and
            // seek hint shown, white card, full opacity. 1 is stopped: name line and stop icon
            // shown on a grey card. 2 is done: cancel button shown. Each case sets most views
            // explicitly because holders are reused across statuses.
            switch (model.status){
                case "0" :
                    holder.recordMedicineSeek.setStatus(false);
                    holder.recordMedicineCancel.setVisibility(View.GONE);
                    holder.recordMedicineFinish.setVisibility(View.VISIBLE);
                    holder.recordMedicineSeekText.setVisibility(View.VISIBLE);
                    holder.recordMedicineNameLine.setVisibility(View.GONE);
                    holder.recordMedicineCard.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.recordMedicineSwipe.setAlpha(1.0f);
                    holder.recordMedicineFinishImg.setVisibility(View.GONE);
                    holder.recordMedicineFinishText.setText("未完成");

                    break;
                case "1" :
                    holder.recordMedicineSeek.setStatus(true);
                    holder.recordMedicineCancel.setVisibility(View.GONE);
                    holder.recordMedicineFinish.setVisibility(View.GONE);
                    holder.recordMedicineSeekText.setVisibility(View.GONE);
                    holder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                    holder.recordMedicineFinishText.setText("停药");
                    holder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_ty);
                    holder.recordMedicineFinishImg.setVisibility(View.VISIBLE);
                    holder.recordMedicineCard.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    holder.recordMedicineSwipe.setAlpha(1.0f);
                    break;
                case "2" :
                    holder.recordMedicineSeek.setStatus(true);
                    holder.recordMedicineFinishImg.setVisibility(View.VISIBLE);
                    holder.recordMedicineCancel.setVisibility(View.VISIBLE);
                    holder.recordMedicineFinish.setVisibility(View.GONE);
                    holder.recordMedicineSeekText.setVisibility(View.GONE);
                    holder.recordMedicineCard.setBackgroundColor(Color.parseColor("#ffffff"));
                    // The name line grows in width from its left edge over 500 ms, and fillAfter
                    // keeps it at full width. Only when it ends are the done icon and label set,
                    // the row faded from alpha 1 to 0.5 over 300 ms, and onDrawLineFinish
                    // reported. Without shouldAnimation the same end state is applied at once and
                    // no callback fires.
                    if(model.shouldAnimation){
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0.5f);
                        scaleAnimation.setDuration(500);
                        scaleAnimation.setFillAfter(true);
                        holder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                        holder.recordMedicineNameLine.startAnimation(scaleAnimation);
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                holder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                holder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_dg);
                                holder.recordMedicineFinishText.setText("完成");
                                ObjectAnimator oa  = ObjectAnimator.ofFloat(holder.recordMedicineSwipe, "alpha", 1.0f, 0.5f);
                                oa.setDuration(300);
                                oa.start();
                                if(onRecordAllListener != null){
                                    onRecordAllListener.onDrawLineFinish(position);
                                }

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }else{
                        holder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                        holder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_dg);
                        holder.recordMedicineFinishText.setText("完成");
                        holder.recordMedicineSwipe.setAlpha(0.5f);
                    }
                    break;
            }

            // Holders are reused, so swipe permission is reset from the current expand state; an
            // expanded row cannot be swiped.
            if(holder.recordMedicineExpand.isExpanded()){
                holder.recordMedicineSwipe.setCanScroll(false);
            }else{
                holder.recordMedicineSwipe.setCanScroll(true);
            }

            holder.recordMedicineSwipe.setScrollXListener(new SwipeItemLayout.scrollXListener() {
                @Override
                public void scrollX(int x) {
                    // Converts the offset to dp, flips its sign and scales it by 10/7. For
                    // example, x = -140 px at density 2 gives (int)(-69.5) = -69, so progress = 69
                    // / 7 * 10 ≈ 98.6.
                    int newX = px2dp(context, x);
                    float pr = -newX / 7.0f * 10.0f;
                    holder.recordMedicineSeek.setProgress(pr);
                }
            });

            holder.recordMedicineCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the card toggles the expanded area and keeps the swipe lock in step
                    // with it.
                    if(holder.recordMedicineExpand.isExpanded()){
                        holder.recordMedicineExpand.collapse();
                        holder.recordMedicineSwipe.setCanScroll(true);
                    }else{
                        holder.recordMedicineExpand.expand();
                        holder.recordMedicineSwipe.setCanScroll(false);
                    }
                }
            });

            holder.recordMedicineSwipe.setOnItemUpListener(new SwipeItemLayout.OnItemUpListener() {
                @Override
                public void onItemUp() {
                    // Only a seek bar that reports isSelect on release is marked selected and
                    // reported; any other release does nothing here.
                    if(holder.recordMedicineSeek.isSelect()){
                        //滑动到结束
                        holder.recordMedicineSeek.setSelected(true);

                        if(onRecordAllListener != null){
                            onRecordAllListener.onSwipeSelect(position);
                        }
                    }
                }
            });

            // The four action buttons share one shape. With a listener set, the row collapses
            // first, which re-enables swiping, and then the click is reported. Without a listener
            // the tap does nothing, not even collapse.
            holder.recordMedicineEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onRecordAllListener != null){
                        if(holder.recordMedicineExpand.isExpanded()){
                            holder.recordMedicineExpand.collapse();
                            holder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onEditClick(position);
                    }
                }
            });

            holder.recordMedicineStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onRecordAllListener != null){
                        if(holder.recordMedicineExpand.isExpanded()){
                            holder.recordMedicineExpand.collapse();
                            holder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onStopClick(position);
                    }
                }
            });

            holder.recordMedicineFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onRecordAllListener != null){
                        if(holder.recordMedicineExpand.isExpanded()){
                            holder.recordMedicineExpand.collapse();
                            holder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onFinishClick(position);
                    }
                }
            });

            holder.recordMedicineCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onRecordAllListener != null){
                        if(holder.recordMedicineExpand.isExpanded()){
                            holder.recordMedicineExpand.collapse();
                            holder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onCancelClick(position);
                    }
                }
            });

        }else{
            ((ViewHolder1)holderPar).recordMedicineAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer's add button reports without a position.
                    if(onRecordAllListener != null){
                        onRecordAllListener.onAddClick();
                    }
                }
            });
        }

        // Runs after either branch, so it captures whichever holder is bound at position 0, row or
        // footer.
        if(position == 0){
            mFirstItemView = holderPar.itemView;
        }
    }

    public View getFirstItemView(){
        return mFirstItemView;
    }

    /**
     * Returns the live list rather than a copy, so RecyclerView sees changes made through it only
     * after a notify call.
     */
    public List<RecordMedicineItemModel> getList(){
        return models;
    }

    @Override
    public int getItemCount(){
        // Zero when CommentUtil.isEmpty reports the list empty; otherwise one item per model,
        // footer included.
        return CommentUtil.isEmpty(models)?0:models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With three models, positions 0 and 1 are rows (type 0) and position 2 is the footer
        // (type 1).
        if(position == models.size() - 1){
            //末尾
            return 1;
        }else{
            //普通
            return 0;
        }
    }

    /**
     * ButterKnife.bind fills these fields through RecordMedicineAdapter$ViewHolder_ViewBinding,
     * which assigns them directly, so they cannot be private.
     */
    static class ViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.record_medicine_time_icon)
        ImageView recordMedicineTimeIcon;
        @BindView(R.id.record_medicine_time_text)
        TextView recordMedicineTimeText;
        @BindView(R.id.record_medicine_name)
        TextView recordMedicineName;
        @BindView(R.id.record_medicine_num)
        TextView recordMedicineNum;
        @BindView(R.id.record_medicine_edit)
        LinearLayout recordMedicineEdit;
        @BindView(R.id.record_medicine_stop)
        TextView recordMedicineStop;
        @BindView(R.id.record_medicine_finish)
        LinearLayout recordMedicineFinish;
        @BindView(R.id.record_medicine_cancel)
        TextView recordMedicineCancel;
        @BindView(R.id.record_medicine_expand)
        ExpandableLayout recordMedicineExpand;
        @BindView(R.id.record_medicine_seek)
        OutControlSeekBar recordMedicineSeek;
        @BindView(R.id.record_medicine_seek_text)
        TextView recordMedicineSeekText;
        @BindView(R.id.record_medicine_swipe)
        SwipeItemLayout recordMedicineSwipe;
        @BindView(R.id.record_medicine_card)
        LinearLayout recordMedicineCard;
        @BindView(R.id.record_medicine_name_line)
        View recordMedicineNameLine;
        @BindView(R.id.record_medicine_finish_show)
        LinearLayout recordMedicineFinishShow;
        @BindView(R.id.record_medicine_finish_text)
        TextView recordMedicineFinishText;
        @BindView(R.id.record_medicine_finish_img)
        ImageView recordMedicineFinishImg;


        ViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder carrying only the add card.
     */
    static class ViewHolder1 extends  RecyclerView.ViewHolder{
        @BindView(R.id.record_medicine_add)
        CardView recordMedicineAdd;

        ViewHolder1 (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Divides by screen density, adds 0.5 and truncates toward zero: 31 px at density 2 is 15.5 +
     * 0.5 = 16, while -31 px gives (int)(-15.0) = -15.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Positions passed out are the ones captured when the row was bound. Nothing in the adapter
     * writes to the models, so any change after these callbacks comes from the listener's side.
     */
    public interface OnRecordAllListener {

        //滑动到底了
        void onSwipeSelect(int position);

        //折线画完了
        void onDrawLineFinish(int position);

        //编辑点击
        void onEditClick(int position);

        //停药点击
        void onStopClick(int position);

        //完成点击
        void onFinishClick(int position);

        //撤回点击
        void onCancelClick(int position);

        //添加点击
        void onAddClick();

    }

}
