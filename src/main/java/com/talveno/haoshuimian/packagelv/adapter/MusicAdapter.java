/*
 * Binds one row per track of a music list through BaseQuickAdapter, showing its number, title,
 * optional period, play time, view count and a VIP badge. Rows whose item reports isplay() hide
 * the number and run a chained animation: the play icon fades in, then the disk image slides right
 * and spins forever. The running disk AnimatorSet is kept in the disk view's tag, so the next bind
 * of that view can cancel it before starting another or when the row stops playing.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<MusiclistBean.MusicdataBean.ListsBean, BaseViewHolder> {
    int selectposition = -1;
    Context context;

    public MusicAdapter(int layoutResId, List<MusiclistBean.MusicdataBean.ListsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusiclistBean.MusicdataBean.ListsBean item) {
        // The badge shows index + 1, so layout position 0 reads "1".
        int index = helper.getLayoutPosition();


        TextView textView = helper.getView(R.id.textnum);
        textView.setText(index + 1 + "");

        helper.setText(R.id.text_title, item.getTitle());
        TextView textmode = helper.getView(R.id.text_mode);
        String period = item.getPeriod();
        if (!TextUtils.isEmpty(period)) {
            textmode.setText(period);
            textmode.setVisibility(View.VISIBLE);
        } else {
            textmode.setVisibility(View.GONE);
        }
        helper.setText(R.id.text_musictime, item.getPlay_time());
        helper.setText(R.id.text_looknum, item.getViewnum());
        String needvip = item.getNeedvip();
        ImageView imageView = helper.getView(R.id.img_vip);
        // Only the exact string "N" hides the VIP badge; any other value, including an empty one,
        // shows it.
        if (needvip.equals("N")) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imgplay = helper.getView(R.id.img_play);
        final ImageView imgplaydisk = helper.getView(R.id.img_playdisk);
        // Measuring with UNSPECIFIED specs gives the icon's natural width even before layout has
        // run, when getWidth() could still be 0.
        int ww = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        imgplay.measure(ww, hh);
        final int width = imgplay.getMeasuredWidth();

        // Keeps this holder out of the recycle pool, so a running animation stays on the view it
        // was started for.
        helper.setIsRecyclable(false);
        if (item.isplay()) {
            textView.setVisibility(View.GONE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgplay, "alpha", 0f, 1f);
            objectAnimator.setDuration(400);
            objectAnimator.start();
            imgplay.setVisibility(View.VISIBLE);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    imgplaydisk.setVisibility(View.VISIBLE);

                 // The disk slides by half the play icon's measured width: a 48 px icon moves it
                 // 24 px. Integer division drops the odd pixel.
                 ObjectAnimator trans=  ObjectAnimator.ofFloat(imgplaydisk, "translationX", 0f, width / 2);
                 trans.setDuration(300);
            final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imgplaydisk, "rotation", 0f, 359f);
            objectAnimator2.setDuration(15000);
            objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
                    // Stops any set left by an earlier bind before the new one replaces it in the
                    // tag; otherwise two rotations could drive the same view.
                    cancelDiskAnimation(imgplaydisk);
                    AnimatorSet animatorSet = new AnimatorSet();//组合动画
                    imgplaydisk.setTag(R.id.img_playdisk, animatorSet);
                    // The endless rotation (one turn per 15 s) starts only after the 300 ms slide
                    // ends.
                    animatorSet.play(objectAnimator2).after(trans);//设定动画顺序
                    animatorSet.start();

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            textView.setVisibility(View.VISIBLE);
            imgplay.setVisibility(View.GONE);
            imgplaydisk.setVisibility(View.GONE);
            // A row that is no longer playing also stops the disk animation stored by an earlier
            // bind.
            cancelDiskAnimation(imgplaydisk);
        }


    }

    /** Cancels the disk animation that an earlier bind stored in the view's tag. */
    private static void cancelDiskAnimation(View disk) {
        Object running = disk.getTag(R.id.img_playdisk);
        if (running instanceof AnimatorSet) {
            ((AnimatorSet) running).cancel();
        }
    }
}
