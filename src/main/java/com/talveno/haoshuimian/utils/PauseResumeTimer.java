/*
 * Runs a repeating timer on the main thread that can be paused. start schedules the first tick
 * after delay. Each tick reschedules itself period later and then reports its zero-based count.
 * pause stores how much of the current wait was left and cancels the pending tick, and resume
 * schedules it with that remainder. nextTime, remaining and the running and paused flags are
 * shared by all these methods.
 */
package com.talveno.haoshuimian.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可暂停的周期定时器 (主线程回调): 延时 delay 后第一次触发, 之后每隔 period 触发,
 * onEvent 的参数为触发次数 (从 0 开始)。暂停时记住本周期剩下的时间, 恢复后继续。
 */
public class PauseResumeTimer {

    public interface Listener {
        void onEvent(int count);
    }

    private final long delay;
    private final long period;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private int count;
    private boolean running;
    private boolean paused;
    /**
     * This is the uptime at which the pending tick is due, and pause uses it to work out the
     * remainder.
     */
    private long nextTime;
    private long remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // This guards against a tick that was already queued when pause or stop ran.
            if (!running || paused) {
                return;
            }
            int current = count;
            count++;
            // The next tick is scheduled before the listener runs, so a listener that calls pause
            // or stop inside onEvent acts on that new tick.
            schedule(period);
            if (listener != null) {
                listener.onEvent(current);
            }
        }
    };

    public PauseResumeTimer(long delay, long period) {
        this.delay = delay;
        this.period = period;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        // Restarting clears any pending tick and resets the count to 0.
        stop();
        running = true;
        schedule(delay);
    }

    public void pause() {
        if (!running || paused) {
            return;
        }
        paused = true;
        // With a delay of 1000 and a pause 300 ms after start, remaining is 700, so resume fires
        // after 700. An overdue tick gives 0 instead of a negative value.
        remaining = Math.max(0, nextTime - SystemClock.uptimeMillis());
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!running || !paused) {
            return;
        }
        paused = false;
        schedule(remaining);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
        paused = false;
        count = 0;
    }

    private void schedule(long wait) {
        // SystemClock.uptimeMillis stops during deep sleep, so waits measured with it stretch
        // while the device sleeps.
        nextTime = SystemClock.uptimeMillis() + wait;
        handler.postAtTime(tick, nextTime);
    }
}
