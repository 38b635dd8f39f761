/*
 * Shows medicine records in a RecyclerView, followed by an add-medicine footer card.
 * getItemViewType picks the row kind by position, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills a row from its model's brand, take, tag and status, then wires the
 * taps, the swipe-driven seek progress and the expandable panel. Row and footer actions are
 * forwarded by adapter position to a single optional OnRecordAllListener, checked for null before
 * each call. The adapter also keeps the item view last bound at position 0 for callers through
 * getFirstItemView.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import xyz.bboylin.universialtoast.UniversalToast;

public class OldRecordMedicineAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in; adapter positions index straight into it.
     */
    private List<RecordMedicineItemModel> models;
    private Context context;
    /**
     * Optional; while null, edit, stop, finish, cancel and add taps do nothing at all, not even
     * collapsing the panel, though card taps and swipes still act on the row.
     */
    private OnRecordAllListener onRecordAllListener;
    /**
     * Item view of whichever holder was last bound at position 0; null until that position has
     * been bound once.
     */
    private View mFirstItemView;

    public OldRecordMedicineAdapter(Context context, List<RecordMedicineItemModel> list) {
        this.context = context;
        this.models = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is a medicine row; any other type, which getItemViewType gives as 1, gets the
        // footer layout and holder.
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_medicine_old, parent, false);
            return new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_medicine_footer, parent, false);
            return new ViewHolder1(view);
        }
    }

    public void setOnRecordAllListener(OnRecordAllListener onRecordAllListener) {
        this.onRecordAllListener = onRecordAllListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a medicine row is treated as the footer in the else branch.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            RecordMedicineItemModel itemModel = models.get(position);
            //药名和剂量
            viewHolder.recordMedicineName.setText(itemModel.brand);
            viewHolder.recordMedicineNum.setText(itemModel.take);
            //时间
            switch (itemModel.tag) {
                case "one":
                    viewHolder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_morning);
                    viewHolder.recordMedicineTimeText.setText("早饭后");
                    break;
                case "two":
                    viewHolder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_noon);
                    viewHolder.recordMedicineTimeText.setText("午饭后");
                    break;
                case "three":
                    viewHolder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_night);
                    viewHolder.recordMedicineTimeText.setText("晚饭后");
                    break;
                case "four":
                    viewHolder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_sleep);
                    viewHolder.recordMedicineTimeText.setText("睡前");
                    break;
            }
            // Each status sets the toggled views explicitly because holders are recycled and would
            // otherwise keep the previous row's visibility, colour and alpha; a status other than
            // 0, 1 or 2 changes none of them.
            switch (itemModel.status) {
                case "0"://未开始可选
                    viewHolder.recordMedicineSeek.setStatus(false);
                    viewHolder.recordMedicineCancel.setVisibility(View.GONE);
                    viewHolder.recordMedicineFinish.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineSeekText.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineNameLine.setVisibility(View.GONE);
                    viewHolder.recordMedicineNum.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineFinishShow.setVisibility(View.GONE);
                    viewHolder.recordMedicineCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    // Alpha is reset to full because a recycled holder may come from a completed
                    // row faded to 0.5.
                    viewHolder.recordMedicineSwipe.setAlpha(1.0f);
                    break;
                case "1"://停药
                    viewHolder.recordMedicineSeek.setStatus(true);
                    viewHolder.recordMedicineCancel.setVisibility(View.GONE);
                    viewHolder.recordMedicineFinish.setVisibility(View.GONE);
                    viewHolder.recordMedicineSeekText.setVisibility(View.GONE);
                    viewHolder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineNum.setVisibility(View.GONE);
                    viewHolder.recordMedicineFinishShow.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineFinishText.setText("停药");
                    viewHolder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_ty);
                    viewHolder.recordMedicineCard.setCardBackgroundColor(Color.parseColor("#f2f2f2"));
                    viewHolder.recordMedicineSwipe.setAlpha(1.0f);
                    break;
                case "2"://已完成
                    viewHolder.recordMedicineSeek.setStatus(true);
                    viewHolder.recordMedicineCancel.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineFinish.setVisibility(View.GONE);
                    viewHolder.recordMedicineSeekText.setVisibility(View.GONE);
                    viewHolder.recordMedicineCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    if (itemModel.shouldAnimation){
                        // Scales the width from 0 to full while the height stays at 1, pivoting on
                        // the left edge at mid-height, so the strike line grows from left to right
                        // over 500 ms; fillAfter holds it at full width afterwards.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(500);
                        scaleAnimation.setFillAfter(true);
                        viewHolder.recordMedicineNameLine.startAnimation(scaleAnimation);
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // The line becomes visible only once the animation starts, so it
                                // never shows at full width before the growth begins.
                                viewHolder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // When the line finishes, the row switches to the same done look
                                // the non-animated branch sets, fades the swipe layout from 1 to
                                // 0.5 over 300 ms, and then reports the bound position through
                                // onDrawLineFinish.
                                viewHolder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_dg);
                                viewHolder.recordMedicineFinishText.setText("完成");
                                viewHolder.recordMedicineNum.setVisibility(View.GONE);
                                viewHolder.recordMedicineFinishShow.setVisibility(View.VISIBLE);
                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewHolder.recordMedicineSwipe, "alpha", 1.0f, 0.5f);
                                objectAnimator.setDuration(300);
                                objectAnimator.start();
                                if (onRecordAllListener != null){
                                    onRecordAllListener.onDrawLineFinish(position);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }else {
                        // Without animation the same end state is applied at once, including the
                        // 0.5 alpha.
                        viewHolder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                        viewHolder.recordMedicineNum.setVisibility(View.GONE);
                        viewHolder.recordMedicineFinishShow.setVisibility(View.VISIBLE);
                        viewHolder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_dg);
                        viewHolder.recordMedicineFinishText.setText("完成");
                        viewHolder.recordMedicineSwipe.setAlpha(0.5f);
                    }
                    break;
            }
            // Swiping is allowed only while the panel is collapsed; each handler below that
            // expands or collapses the panel reapplies this rule.
            if (viewHolder.recordMedicineExpand.isExpanded()) {
                viewHolder.recordMedicineSwipe.setCanScroll(false);
            } else {
                viewHolder.recordMedicineSwipe.setCanScroll(true);
            }
            viewHolder.recordMedicineSwipe.setScrollXListener(new SwipeItemLayout.scrollXListener() {
                @Override
                public void scrollX(int x) {
                    // The scroll offset goes through px2dp, is negated and scaled by 10/7 into
                    // seek progress: -140 px at density 2 gives -69 dp, and progress 69 / 7 × 10 ≈
                    // 98.6.
                    int dp = px2dp(context, x);
                    viewHolder.recordMedicineSeek.setProgress(-dp / 7f * 10f);
                }
            });
            // A card tap toggles the panel and sets swiping to the opposite of the new expanded
            // state.
            viewHolder.recordMedicineCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.recordMedicineExpand.isExpanded()) {
                        viewHolder.recordMedicineExpand.collapse();
                        viewHolder.recordMedicineSwipe.setCanScroll(true);
                    } else {
                        viewHolder.recordMedicineExpand.expand();
                        viewHolder.recordMedicineSwipe.setCanScroll(false);
                    }
                }
            });
            viewHolder.recordMedicineSwipe.setOnItemUpListener(new SwipeItemLayout.OnItemUpListener() {
                @Override
                public void onItemUp() {
                    // Only when the seek bar reports isSelect after the finger lifts is it marked
                    // selected and the listener told.
                    if (viewHolder.recordMedicineSeek.isSelect()) {
                        viewHolder.recordMedicineSeek.setSelected(true);
                        if (onRecordAllListener != null) {
                            // position is the value passed to this bind, captured by the listener
                            // when it was attached.
                            onRecordAllListener.onSwipeSelect(position);
                        }
                    }
                }
            });
            viewHolder.recordMedicineEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecordAllListener != null) {
                        // A btn of "Y" blocks editing: a centred warning toast is shown and the
                        // handler returns before the panel collapses or onEditClick fires;
                        // Objects.equals lets a null btn pass without throwing.
                        if (Objects.equals(itemModel.btn, "Y")) {
                            UniversalToast.makeText(context, "这是医生建议的服药剂量，不能修改哦", Toast.LENGTH_SHORT)
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .showWarning();
                            return;
                        }
                        // Collapsing and re-enabling swipe before notifying leaves the row in its
                        // resting state while the listener handles the action; stop, finish and
                        // cancel below follow the same order.
                        if (viewHolder.recordMedicineExpand.isExpanded()) {
                            viewHolder.recordMedicineExpand.collapse();
                            viewHolder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onEditClick(position);
                    }
                }
            });
            viewHolder.recordMedicineStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecordAllListener != null) {
                        if (viewHolder.recordMedicineExpand.isExpanded()) {
                            viewHolder.recordMedicineExpand.collapse();
                            viewHolder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onStopClick(position);
                    }
                }
            });
            viewHolder.recordMedicineFinish.setOnClickListener(new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       if (onRecordAllListener != null) {
                                                                           if (viewHolder.recordMedicineExpand.isExpanded()) {
                                                                               viewHolder.recordMedicineExpand.collapse();
                                                                               viewHolder.recordMedicineSwipe.setCanScroll(true);
                                                                           }
                                                                           onRecordAllListener.onFinishClick(position);
                                                                       }
                                                                   }
                                                               }

            );
            viewHolder.recordMedicineCancel.setOnClickListener(new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       if (onRecordAllListener != null) {
                                                                           if (viewHolder.recordMedicineExpand.isExpanded()) {
                                                                               viewHolder.recordMedicineExpand.collapse();
                                                                               viewHolder.recordMedicineSwipe.setCanScroll(true);
                                                                           }
                                                                           onRecordAllListener.onCancelClick(position);
                                                                       }
                                                                   }
                                                               }

            );
        } else {
            // The footer shows no model data; its add card only forwards taps to onAddClick.
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.recordMedicineAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecordAllListener != null) {
                        onRecordAllListener.onAddClick();
                    }
                }
            });
        }

        //获取viewholder缓存第一个首选项的view
        if(position == 0){
            // Overwritten each time position 0 is bound, so it follows the holder currently
            // showing the first row, whichever holder type that is.
            mFirstItemView = holder.itemView;
        }
    }

    /**
     * Returns null if position 0 has never been bound.
     */
    public View getFirstItemView(){
        return mFirstItemView;
    }


    @Override
    public int getItemCount() {
        // Counts every model, including the last one whose slot the footer occupies; zero when
        // CommentUtil.isEmpty reports the list empty.
        return CommentUtil.isEmpty(models) ? 0 : models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        CardView recordMedicineCard;
        @BindView(R.id.record_medicine_name_line)
        View recordMedicineNameLine;
        @BindView(R.id.record_medicine_finish_show)
        LinearLayout recordMedicineFinishShow;
        @BindView(R.id.record_medicine_finish_text)
        TextView recordMedicineFinishText;
        @BindView(R.id.record_medicine_finish_img)
        ImageView recordMedicineFinishImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the footer's add card, bound the same way.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.record_medicine_add)
        CardView recordMedicineAdd;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with four models, positions 0 to 2 are medicine rows of
        // type 0 and position 3 is the add card of type 1, so the last model is never drawn as a
        // row.
        if (position == models.size() - 1) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Callbacks for row and footer actions; each int is the adapter position given to
     * onBindViewHolder when that row's listeners were attached.
     */
    public interface OnRecordAllListener {
        void onEditClick(int position);

        void onSwipeSelect(int position);

        void onStopClick(int position);

        void onFinishClick(int position);

        void onCancelClick(int position);

        void onAddClick();

        void onDrawLineFinish(int position);
    }

    /**
     * Divides by the display density and adds 0.5 before the int cast, which truncates toward
     * zero: 30 px at density 2 gives 15.5, cast to 15, and -140 px gives -69.5, cast to -69.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
