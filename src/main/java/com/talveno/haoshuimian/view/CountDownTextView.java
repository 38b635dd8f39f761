/*
 * A TextView that counts down on a CountDownTimer. startCountDown sets counting, applies the
 * clickable setting, shows the first value and starts the timer. Each tick rounds the remaining
 * milliseconds up to whole interval units and shows them through showRemain. At the end, or on
 * cancelCountDown, finishCountDown restores the normal text and clickability. The counting flag
 * drives setNormalText and performClick, and onDetachedFromWindow cancels the timer unless
 * closeKeepCountDown is set.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

/**
 * Text button for "get code" style count-downs. Idle it shows the normal text; after
 * startCountDown it shows prefix + remaining + suffix, e.g. "已发送(59s)", until the time is up.
 * Every setter returns this so the calls can be chained.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long remainTime);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    /**
     * False by default, so taps are refused while counting unless the caller opts in.
     */
    private boolean countDownClickable;
    private boolean showFormatTime;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;

    private OnCountDownStartListener startListener;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;

    private CountDownTimer timer;
    private boolean counting;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        // While counting, the count text stays on screen; the new text appears when the count
        // ends.
        if (!counting) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        // Takes effect from the next showRemain call; the current display is not redrawn.
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    /**
     * When true the count keeps running after the view is detached; otherwise it is cancelled.
     */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    /**
     * Whether taps are accepted while counting.
     */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /**
     * true shows the remaining time as mm:ss, false as a plain number of interval units.
     */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        this.startListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    /**
     * Starts counting down from time, given in the interval unit (60 with SECONDS is one minute).
     */
    public void startCountDown(long time) {
        // Only one timer runs. Starting again replaces the current count without calling the
        // finish listener.
        if (timer != null) {
            timer.cancel();
        }
        final long interval = intervalUnit.toMillis(1);
        // With MINUTES and time 2, interval is 60000 ms and total is 120000 ms.
        long total = intervalUnit.toMillis(time);
        counting = true;
        setClickable(countDownClickable);
        if (startListener != null) {
            startListener.onStart();
        }
        // The start value is shown at once, before the timer's first tick.
        showRemain(time);
        timer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so 59.4 s still reads 60 in the first tick.
                long remain = (millisUntilFinished + interval - 1) / interval;
                showRemain(remain);
                if (tickListener != null) {
                    tickListener.onTick(remain);
                }
            }

            @Override
            public void onFinish() {
                finishCountDown();
            }
        };
        timer.start();
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The finish listener fires only if a count was running; an idle view stays unchanged.
        if (counting) {
            finishCountDown();
        }
    }

    public boolean isCounting() {
        return counting;
    }

    private void finishCountDown() {
        // counting is cleared before the listener runs, so isCounting returns false inside
        // onFinish.
        counting = false;
        setClickable(true);
        setText(normalText);
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    private void showRemain(long remain) {
        String value;
        if (showFormatTime) {
            // The value is converted to seconds first, so 90 with SECONDS shows 01:30 and 2 with
            // MINUTES shows 02:00.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(intervalUnit.toMillis(remain));
            value = String.format("%02d:%02d", seconds / 60, seconds % 60);
        } else {
            value = String.valueOf(remain);
        }
        setText(countDownPrefix + value + countDownSuffix);
    }

    @Override
    public boolean performClick() {
        // Returning false drops the click while counting, unless countDownClickable is set.
        if (counting && !countDownClickable) {
            return false;
        }
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unlike cancelCountDown, this resets the view without calling the finish listener. With
        // closeKeepCountDown set, the timer keeps running after detach.
        if (!closeKeepCountDown && timer != null) {
            timer.cancel();
            timer = null;
            counting = false;
            setClickable(true);
            setText(normalText);
        }
    }
}
