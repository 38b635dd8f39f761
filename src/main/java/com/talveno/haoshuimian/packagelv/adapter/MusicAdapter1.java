/*
 * Hand-written RecyclerView adapter for the same track rows, showing number, title, optional
 * period, play time, view count and VIP badge. For a playing item it fades in the play icon, then
 * slides the disk image over and spins it without end. Each Holder keeps the one animator
 * currently driving it in its anim field. cancelAnim clears and cancels that animator on every
 * bind and on recycle, and the fade's end callback checks that field before chaining, so a reused
 * holder never carries on an animation meant for an earlier item.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
/**
 * The empty list is replaced by the constructor argument, so the adapter reads the caller's list
 * directly.
 */
List<MusiclistBean.MusicdataBean.ListsBean> list=new ArrayList<>();
    public MusicAdapter1(Context context,List<MusiclistBean.MusicdataBean.ListsBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.itemmusicnew,parent,false);
        Holder holder=new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder viewholder=(Holder)holder;
        // Cancels whatever the reused holder was animating for its previous item before any view
        // state is set.
        cancelAnim(viewholder);
        viewholder.textnum.setText(position+1+"");

        viewholder.texttitle.setText(list.get(position).getTitle());
        String period = list.get(position).getPeriod();
        if(!TextUtils.isEmpty(period)){
            viewholder. textmode.setText(period);
            viewholder.textmode.setVisibility(View.VISIBLE);
        }else {
            viewholder.textmode.setVisibility(View.GONE);
        }
        viewholder.text_musictime.setText(list.get(position).getPlay_time());
        viewholder.text_looknum.setText(list.get(position).getViewnum());
        String needvip = list.get(position).getNeedvip();
        // Only the exact value "N" hides the VIP badge.
        if (needvip.equals("N")) {
            viewholder.img_vip.setVisibility(View.GONE);
        } else {
            viewholder.img_vip.setVisibility(View.VISIBLE);
        }
        int ww = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs give the icon's natural width even when it has not been laid out yet.
        viewholder.imgplay.measure(ww, hh);
        final int width = viewholder.imgplay.getMeasuredWidth();
        if (list.get(position).isplay()) {
            viewholder.textnum.setVisibility(View.GONE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewholder.imgplay, "alpha", 0f, 1f);
            objectAnimator.setDuration(400);
            // Stored before start() so a cancel from a rebind or recycle can reach the fade.
            viewholder.anim = objectAnimator;
            objectAnimator.start();
            viewholder.imgplay.setVisibility(View.VISIBLE);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() also fires onAnimationEnd. cancelAnim has already nulled or
                    // replaced anim by then, so this check keeps a cancelled or stale fade from
                    // starting the disk animation.
                    if (viewholder.anim != animation) {
                        return;
                    }
                    viewholder.imgplaydisk.setVisibility(View.VISIBLE);

                    // Slide distance is half the measured icon width; for example, 50 px gives 25
                    // px.
                    ObjectAnimator trans=  ObjectAnimator.ofFloat(viewholder.imgplaydisk, "translationX", 0f, width / 2);
                    trans.setDuration(300);
                    final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(viewholder.imgplaydisk, "rotation", 0f, 359f);
                    // One full turn of the disk takes 18 s and repeats without end once the slide
                    // finishes.
                    objectAnimator2.setDuration(18000);
                    objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
                    AnimatorSet animatorSet = new AnimatorSet();//组合动画
                    animatorSet.play(objectAnimator2).after(trans);//设定动画顺序
                    // Swapping in the set makes the next cancelAnim stop the rotation rather than
                    // the already finished fade.
                    viewholder.anim = animatorSet;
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
            viewholder.textnum.setVisibility(View.VISIBLE);
            viewholder.imgplay.setVisibility(View.GONE);
            viewholder.imgplaydisk.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Recycled holders stop animating, so off-screen views do not keep spinning.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        cancelAnim((Holder) holder);
    }

    /**
     * Clearing the field before cancel() matters: the end callback that cancel() fires then sees
     * anim != animation and returns without chaining.
     */
    private void cancelAnim(Holder h) {
        Animator old = h.anim;
        h.anim = null;
        if (old != null) {
            old.cancel();
        }
    }

    /**
     * Caches the row's views. anim holds the single animator now running on them, or null.
     */
    private  class Holder extends RecyclerView.ViewHolder{
        private TextView textnum;//"@+id/textnum"
        private TextView texttitle;//"@+id/text_title"
        private TextView textmode;//"@+id/text_mode" //阶段
        private TextView text_musictime;//"@+id/text_musictime" //时间
        private TextView text_looknum;//"@+id/text_looknum"//浏览
        private ImageView img_vip;//"@+id/img_vip"
        private ImageView imgplay;//"@+id/img_play"
        private ImageView imgplaydisk;//"@+id/img_playdisk"
        private Animator anim;
        public Holder(View itemView) {
            super(itemView);
         textnum=itemView.findViewById(R.id.textnum);
         texttitle=itemView.findViewById(R.id.text_title);
         textmode=itemView.findViewById(R.id.text_mode);
         text_musictime=itemView.findViewById(R.id.text_musictime);
         text_looknum=itemView.findViewById(R.id.text_looknum);
         img_vip=itemView.findViewById(R.id.img_vip);
         imgplay=itemView.findViewById(R.id.img_play);
         imgplaydisk=itemView.findViewById(R.id.img_playdisk);

        }
    }

}
