/*
 * Overlays a bubbling animation view on a SeekBar and slides it sideways so it follows the thumb.
 * setupWithSeekBar puts a fan-out listener on the SeekBar and adds a listener that moves the
 * overlay on each progress change; onLayout does one placement pass once sizes are known. Two
 * LiveData sources drive the animation: the playing flag shows and resumes or hides and pauses it,
 * and the stop flag stops or restarts it. Callers that need seek events register through
 * addOnSeekBarChangeListener, because the wrapper holds the SeekBar's single listener slot.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.bubbling.UserLikeAnimationView;

import java.util.ArrayList;
import java.util.List;

public class SeekBarSnowView extends FrameLayout {
    private UserLikeAnimationView bezierAnimView;
    private LiveData<Boolean> isPlayingLiveData;
    private LiveData<Boolean> isStopLiveData;

    private boolean firstLayout = true;
    private SeekBar seekBar;
    private int xOffset;
    private int yOffset;

    public SeekBarSnowView(Context context) {
        this(context, null);
    }

    public SeekBarSnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.snow_view, this, true);
        bezierAnimView = findViewById(R.id.bezier_popoview);
        // The overlay starts hidden until the playing LiveData reports true.
        bezierAnimView.setVisibility(INVISIBLE);
    }

    /**
     * Each non-null source replaces the previous one after this view's observer is removed from
     * it, so one observer never listens to two sources. A null argument leaves the existing
     * binding in place.
     */
    public void setIsPlayingLiveData(LifecycleOwner owner, LiveData<Boolean> isPlayingLiveData, LiveData<Boolean> isStopLiveData) {
        if (isPlayingLiveData != null) {
            if (this.isPlayingLiveData != null) {
                this.isPlayingLiveData.removeObserver(isPlayingObserver);
            }
            this.isPlayingLiveData = isPlayingLiveData;
            isPlayingLiveData.observe(owner, isPlayingObserver);
        }

        if (isStopLiveData != null) {
            if (this.isStopLiveData != null) {
                this.isStopLiveData.removeObserver(isStopObserver);
            }
            this.isStopLiveData = isStopLiveData;
            isStopLiveData.observe(owner, isStopObserver);
        }
    }

    public void setupWithSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        // This replaces any listener set earlier on the SeekBar; the wrapper then forwards each
        // event to its listeners in the order they were added.
        seekBar.setOnSeekBarChangeListener(wrapperSeekBarListener);
        wrapperSeekBarListener.addOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateProgressBarPosition(seekBar, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Widths are not known before layout, so the overlay is placed here once for the current
        // progress; after that, progress changes move it.
        if (seekBar != null && firstLayout) {
            // Position the snow view over the thumb after the first layout
            updateProgressBarPosition(seekBar, seekBar.getProgress());
            firstLayout = false;
        }
    }

    private void updateProgressBarPosition(SeekBar seekBar, int progress) {
        // A max of 0 would divide by zero below, so the overlay is kept at 0.
        if (seekBar.getMax() == 0) {
            bezierAnimView.setTranslationX(0);
            return;
        }

        int x0 = seekBar.getLeft();
        int padding = seekBar.getPaddingLeft();
        int padding1 = seekBar.getPaddingRight();
        int width = seekBar.getWidth() - padding - padding1;
        final int thumbW = seekBar.getThumb().getIntrinsicWidth();
        // The overlay is centred on the progress point within the padded track and shifted left by
        // up to half the thumb width as progress nears max. Example: left 0, paddings 20 and 20,
        // SeekBar width 240 (track 200), max 100, progress 50, thumb 40, overlay 60, xOffset 0.
        // Then centerOffset = 20 × 0.5 = 10, and x = 0 + 20 + 100 − 30 + 0 − 10 + 10 = 90.
        final float centerOffset = (thumbW * 1.0f / 2.0f) * (progress * 1f / seekBar.getMax());
        float x = x0 + padding + progress * 1.0f * width / seekBar.getMax() - bezierAnimView.getWidth() / 2.0f + xOffset - centerOffset + 10;
        bezierAnimView.setTranslationX(x);
    }

    public void addOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        wrapperSeekBarListener.addOnSeekBarChangeListener(listener);
    }

    private Observer<Boolean> isPlayingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isAnimStarted) {
            // On true, an animation that already started is resumed, otherwise a new one starts
            // after a short delay. On false, the overlay is hidden and a started animation is
            // paused.
            if (isAnimStarted) {
                bezierAnimView.setVisibility(VISIBLE);
                if (bezierAnimView.isAnimStarted()) {
                    bezierAnimView.resumeAnimation();
                } else {
                    startSnowAnim();
                }
            } else {
                bezierAnimView.setVisibility(INVISIBLE);
                if (bezierAnimView.isAnimStarted()) {
                    bezierAnimView.pauseAnimation();
                }
            }
        }
    };

    private Observer<Boolean> isStopObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isAnimStarted) {
            if (isAnimStarted) {
                bezierAnimView.stopAnimation();
            } else {
                startSnowAnim();
            }
        }
    };

    private void startSnowAnim() {
        bezierAnimView.postDelayed(new Runnable() {
            @Override
            public void run() {
                bezierAnimView.startAnimation();
            }
        }, 300);
    }

    private static class WrapperSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        private List<SeekBar.OnSeekBarChangeListener> listeners = new ArrayList<>();

        public void addOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
            listeners.add(listener);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            for (SeekBar.OnSeekBarChangeListener listener : listeners) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            for (SeekBar.OnSeekBarChangeListener listener : listeners) {
                listener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            for (SeekBar.OnSeekBarChangeListener listener : listeners) {
                listener.onStopTrackingTouch(seekBar);
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so the wrapper exists before any setup
     * or listener call.
     */
    private WrapperSeekBarListener wrapperSeekBarListener = new WrapperSeekBarListener();
}
