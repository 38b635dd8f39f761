/*
 * Shows up to four mission slots, each a pair of gray and light text views labelled from a
 * FiveListModel with an icon picked by its link type, and reports taps through
 * OnMissionClickListener. Animation runs through one Handler: lightOneOtherAnim or grayAllAnim
 * hides every view, sets the block flag and posts a show message. The show step fades gray views
 * in one every 500 ms, and when the last one finishes it posts a disappear message 2000 ms later.
 * The disappear step fades the same slots out in reverse order, then, when a listener is set,
 * calls onDisappearAnimFinish and clears the block. clearAnim drops queued messages and hides the
 * gray views.
 */
package com.talveno.haoshuimian.view.linearLayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.FiveListModel;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMissionLayout extends ConstraintLayout implements View.OnClickListener {

    public MainMissionLayout(Context context) {
        super(context);
        init(context);
    }

    public MainMissionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * When null, taps are ignored.
     */
    private OnMissionClickListener onMissionClickListener;

    /**
     * onClick gets the model at the tapped slot's index; onDisappearAnimFinish comes after the
     * last fade-out of a disappear sequence.
     */
    public interface OnMissionClickListener {
        void onClick(FiveListModel mShareModel);

        void onDisappearAnimFinish();
    }

    public void setOnMissionClickListener(OnMissionClickListener onMissionClickListener) {
        this.onMissionClickListener = onMissionClickListener;
    }

    /**
     * Index 0 to 3 is top, middle right, bottom right, middle left, and the same index in
     * tvLightList is the same slot, so one index addresses a slot in both lists and in dataList.
     */
    @BindViews({R.id.ll_top_gray, R.id.ll_middle_right_gray, R.id.ll_bottom_right_gray,
            R.id.ll_middle_left_gray})
    List<TextView> tvGrayList;

    @BindViews({R.id.ll_top_light, R.id.ll_middle_right_light, R.id.ll_bottom_right_light,
            R.id.ll_middle_left_light})
    List<TextView> tvLightList;

    /**
     * Slot count used by every loop over the two lists, so each list must hold at least this many
     * views.
     */
    private int max = 4;

    private void init(Context context) {
        // Inflating and binding must come before the loops below, since both lists are only filled
        // by the bind.
        LayoutInflater.from(context).inflate(R.layout.layout_main_mission, this);
        ButterKnife.bind(this);
        for (TextView tmpView : tvGrayList) {
            tmpView.setOnClickListener(this);
        }
        for (TextView tmpView : tvLightList) {
            tmpView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            if (onMissionClickListener != null) {
                TextView tv = (TextView) v;
                // A tap on a gray or light view maps to the same index; e.g. tapping
                // ll_bottom_right_light gives curPos 2 and reports dataList.get(2) only if
                // dataList holds at least three models.
                List<TextView> curList = tvGrayList;
                if (tvLightList.contains(v)) {
                    curList = tvLightList;
                }
                int curPos = curList.indexOf(tv);
                if (curPos != -1) {
                    if (curPos < dataList.size()) {
                        onMissionClickListener.onClick(dataList.get(curPos));
                    }
                }
            }
        }
    }

    private List<FiveListModel> dataList = new ArrayList<>();

    /**
     * The list itself is kept, not copied, and is indexed by slot, so it must hold at most four
     * models or tvGrayList.get(pos) throws IndexOutOfBoundsException.
     */
    public void setDataList(List<FiveListModel> dataList) {
        this.dataList = dataList;
        if (!CommentUtil.isEmpty(dataList)) {
            for (int pos = 0; pos < this.dataList.size(); pos++) {
                FiveListModel tmpModel = this.dataList.get(pos);
                // The link type picks both icons; a type not in keys gives null icons, so the slot
                // shows text with no left icon.
                String linkType = tmpModel.datalist.linktype;
                tvGrayList.get(pos).setText(tmpModel.title);
                tvLightList.get(pos).setText(tmpModel.title);

                TextView tvGray = tvGrayList.get(pos);
                TextView tvLight = tvLightList.get(pos);
                Drawable grayDrawable = getGrayDrawable(linkType);
                Drawable lightDrawable = getLightDrawable(linkType);
                // Only the light view gets this extra drawable, placed on its right side.
                Drawable doubleDrawable = ContextCompat.getDrawable(getContext(),
                        R.drawable.double_into);

                tvGray.setCompoundDrawablesWithIntrinsicBounds(grayDrawable, null, null, null);
                tvLight.setCompoundDrawablesWithIntrinsicBounds(lightDrawable, null,
                        doubleDrawable, null);
            }
        }
        // Slots past the data are blanked; e.g. with two models, slots 2 and 3 lose text and
        // icons, and with an empty list all four are blanked.
        int filled = CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
        for (int pos = filled; pos < max; pos++) {
            tvGrayList.get(pos).setText("");
            tvLightList.get(pos).setText("");
            tvGrayList.get(pos).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvLightList.get(pos).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    //缓存亮色图标
    private Map<String, Drawable> lightDrawables = new HashMap<>();
    //缓存灰色图标
    private Map<String, Drawable> grayDrawables = new HashMap<>();

    /**
     * Serves from the cache when present; otherwise the index of linkType in keys picks the same
     * index in grayRes, e.g. "diary" gives index 2 and main_fragment_sleep_diary_gray. Unknown
     * types return null and are not cached, so they are looked up again on each call.
     */
    private Drawable getGrayDrawable(String linkType) {
        if (grayDrawables.containsKey(linkType)) {
            return grayDrawables.get(linkType);
        }
        int curPos = keys.indexOf(linkType);
        if (curPos < 0) {
            return null;
        }
        Drawable grayDrawable = ContextCompat.getDrawable(getContext(), grayRes[curPos]);
        grayDrawables.put(linkType, grayDrawable);
        return grayDrawable;
    }

    /**
     * Same lookup as getGrayDrawable, but into lightRes and its own cache.
     */
    private Drawable getLightDrawable(String linkType) {
        if (lightDrawables.containsKey(linkType)) {
            return lightDrawables.get(linkType);
        }
        int curPos = keys.indexOf(linkType);
        if (curPos < 0) {
            return null;
        }
        Drawable lightDrawable = ContextCompat.getDrawable(getContext(), lightRes[curPos]);
        lightDrawables.put(linkType, lightDrawable);
        return lightDrawable;
    }

    /**
     * Order must match lightRes and grayRes index by index, since a position found here indexes
     * both arrays.
     */
    List<String> keys = Arrays.asList("music",
            "asleep",
            "diary",
            "medicine",
            "train");

    int[] lightRes = {R.drawable.main_fragment_relax_light,
            R.drawable.main_fragment_sleep_light,
            R.drawable.main_fragment_sleep_diary_light,
            R.drawable.main_fragment_medicine_keep_light,
            R.drawable.main_fragment_study_light};

    int[] grayRes = {R.drawable.main_fragment_relax_gray,
            R.drawable.main_fragment_sleep_gray,
            R.drawable.main_fragment_sleep_diary_gray,
            R.drawable.main_fragment_medicine_keep_gray,
            R.drawable.main_fragment_study_gray};

    /**
     * Slot currently lit, or -1 for none; the show animation reads it to choose which slots fade
     * in and which one schedules the disappear step.
     */
    private int pos = -1;
    /**
     * While true, lightOneOtherAnim and grayAllAnim return at once, so a running sequence cannot
     * be restarted; it is cleared at the end of the disappear step or by clearAnim.
     */
    private boolean blockAnimationCommand = false;

    private void setBlockAnimationCommand(boolean block) {
        this.blockAnimationCommand = block;
    }

    private boolean isBlockAnimationCommand() {
        return blockAnimationCommand;
    }

    /**
     * Sets the lit slot with no animation and without checking the block flag; a curPos outside 0
     * to 3 leaves every light view hidden.
     */
    public void lightOnlyOne(int curPos) {
        this.pos = curPos;
        for (int i = 0; i < max; i++) {
            tvGrayList.get(i).setVisibility(INVISIBLE);
            if (i == curPos) {
                tvLightList.get(i).setVisibility(VISIBLE);
            } else {
                tvLightList.get(i).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The light view at nextLightPos shows at once, while the other three gray slots fade in
     * afterwards.
     */
    public void lightOneOtherAnim(int nextLightPos) {
        if (isBlockAnimationCommand()) {
            return;
        }
        setBlockAnimationCommand(true);
        this.pos = nextLightPos;
        for (int i = 0; i < max; i++) {
            tvGrayList.get(i).setVisibility(INVISIBLE);
            if (i == nextLightPos) {
                tvLightList.get(i).setVisibility(VISIBLE);
            } else {
                tvLightList.get(i).setVisibility(INVISIBLE);
            }
        }
        handler.sendEmptyMessage(MISSION_APPEAR);
    }

    /**
     * With pos at -1, all four gray slots fade in in order.
     */
    public void grayAllAnim() {
        if (isBlockAnimationCommand()) {
            return;
        }
        setBlockAnimationCommand(true);
        this.pos = -1;
        for (int i = 0; i < max; i++) {
            tvGrayList.get(i).setVisibility(INVISIBLE);
            tvLightList.get(i).setVisibility(INVISIBLE);
        }
        handler.sendEmptyMessage(MISSION_APPEAR_ALL);
    }

    /**
     * curPos must be 0 to 3; pos and the gray views are left as they are.
     */
    public void disAppearOnlyOne(int curPos) {
        tvLightList.get(curPos).setVisibility(INVISIBLE);
    }

    /**
     * Slots faded in by the last show step, stored as strings; the disappear step reverses and
     * parses them to fade out in the opposite order.
     */
    private List<String> animPosList = new ArrayList<>();

    private static final int MISSION_APPEAR = 0;
    private static final int MISSION_DISAPPEAR = 1;
    private static final int MISSION_APPEAR_ALL = 2;
    private static final int PERFORM_ANIM = 3;

    /**
     * Fades in the three slots after pos, wrapping at max; e.g. pos 1 gives slots 2, 3, 0 at 500,
     * 1000 and 1500 ms.
     */
    private void startLightOneShowAnim() {
        animPosList.clear();
        for (int i = pos + 1; i < pos + 4; i++) {
            final int animPos = i % max;
            System.out.println("animPos==" + animPos);
            animPosList.add(animPos + "");
            final View layout = tvGrayList.get(animPos);
            AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layout.setVisibility(VISIBLE);
                    // Re-enables taps, which the disappear step turned off.
                    layout.setEnabled(true);
                    // The last slot faded in is (pos + 3) % max, which equals pos - 1 wrapped;
                    // e.g. pos 0 gives 3, so slot 3's end posts the disappear message.
                    int lastPos = pos - 1;
                    if (lastPos < 0) {
                        lastPos = lastPos + max;
                    }
                    if (animPos == lastPos) {
                        handler.sendEmptyMessageDelayed(MISSION_DISAPPEAR, 2000);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // (i - pos) runs 1 to 3, so the first fade starts 500 ms after this call rather than
            // at once.
            long interval = (i - pos) * 500;
            AnimTask task = new AnimTask(layout, animation);
            Message msg = handler.obtainMessage();
            msg.what = PERFORM_ANIM;
            msg.obj = task;

            handler.sendMessageDelayed(msg, interval);
        }
    }

    /**
     * Slots 0 to 3 fade in at 0, 500, 1000 and 1500 ms; the end of slot 3 posts the disappear
     * message.
     */
    private void startGrayAllShowAnim() {
        animPosList.clear();
        for (int i = 0; i < max; i++) {
            animPosList.add(i + "");
            final View layout = tvGrayList.get(i);
            AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
            animation.setDuration(500);
            final int finalI = i;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layout.setVisibility(VISIBLE);
                    layout.setEnabled(true);
                    if (finalI == max - 1) {
                        handler.sendEmptyMessageDelayed(MISSION_DISAPPEAR, 2000);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            AnimTask task = new AnimTask(layout, animation);
            Message msg = handler.obtainMessage();
            msg.what = PERFORM_ANIM;
            msg.obj = task;

            handler.sendMessageDelayed(msg, i * 500);
        }
    }

    /**
     * After reversing, e.g. "2","3","0" becomes "0","3","2", faded out at 500, 1000 and 1500 ms;
     * each view is disabled right away so it takes no taps while fading.
     */
    private void startDisappearAnim() {
        if (!CommentUtil.isEmpty(animPosList)) {
            Collections.reverse(animPosList);
            for (int i = 0; i < animPosList.size(); i++) {
                int tmpPos = Integer.parseInt(animPosList.get(i));
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0f);
                animation.setDuration(500);
                final View layout = tvGrayList.get(tmpPos);
                layout.setEnabled(false);
                final int finalI = i;
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        layout.setVisibility(INVISIBLE);
                        // Only the last fade-out in the reversed list reports completion and lifts
                        // the block.
                        if (finalI == animPosList.size() - 1) {
                            if (onMissionClickListener != null) {
                                onMissionClickListener.onDisappearAnimFinish();
                                setBlockAnimationCommand(false);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                AnimTask task = new AnimTask(layout, animation);
                Message msg = handler.obtainMessage();
                msg.what = PERFORM_ANIM;
                msg.obj = task;

                handler.sendMessageDelayed(msg, (i + 1) * 500);
            }
        }
    }

    /**
     * Every delayed step goes through this handler, so clearAnim can cancel the whole sequence by
     * removing its message codes; PERFORM_ANIM carries an AnimTask naming the view and its
     * animation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MISSION_APPEAR:
                    startLightOneShowAnim();
                    break;
                case MISSION_DISAPPEAR:
                    startDisappearAnim();
                    break;
                case MISSION_APPEAR_ALL:
                    startGrayAllShowAnim();
                    break;
                case PERFORM_ANIM:
                    AnimTask task = (AnimTask) msg.obj;
                    task.layout.startAnimation(task.alphaAnimation);
                    break;
            }
        }
    };

    /**
     * Status 0 fades out and hides the view at the end; any other status fades in and shows it.
     */
    private void animView(final LinearLayout layout,
                          final int status,
                          long duration) {
        AlphaAnimation animation;
        if (status == 0) {
            animation = new AlphaAnimation(1.0f, 0f);
        } else {
            animation = new AlphaAnimation(0f, 1.0f);
        }
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (status == 0) {
                    layout.setVisibility(INVISIBLE);
                } else {
                    layout.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layout.startAnimation(animation);
    }

    /**
     * Pairs a view with its animation so a delayed PERFORM_ANIM message can start it.
     */
    class AnimTask {
        public View layout;
        public AlphaAnimation alphaAnimation;

        public AnimTask(View layout, AlphaAnimation animation) {
            this.layout = layout;
            alphaAnimation = animation;
        }
    }

    /**
     * pos must be 0 to 3.
     */
    public View getLightView(int pos) {
        return tvLightList.get(pos);
    }

    public void clearAnim() {
        // Clearing the flag lets the next lightOneOtherAnim or grayAllAnim start even if a
        // sequence was mid-way.
        setBlockAnimationCommand(false);
        if (handler != null) {
            handler.removeMessages(MISSION_APPEAR);
            handler.removeMessages(MISSION_DISAPPEAR);
            handler.removeMessages(MISSION_APPEAR_ALL);
            handler.removeMessages(PERFORM_ANIM);
        }
        for (int i = 0; i < max; i++) {
            Animation running = tvGrayList.get(i).getAnimation();
            if (running != null) {
                // Dropping the listener before clearAnimation keeps a cancelled fade from posting
                // a disappear message or reporting finish; light views are left as they are.
                running.setAnimationListener(null);
            }
            tvGrayList.get(i).clearAnimation();
            tvGrayList.get(i).setVisibility(INVISIBLE);
        }
    }
}
