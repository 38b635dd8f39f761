/*
 * A vertical panel of four sliders, each turned into a 0.25 to 4 multiplier that is shown in its
 * own label and, when the user drags the slider, reported to one optional listener. The
 * constructor inflates the layout into this view, binds the fields, attaches one change callback
 * per slider, and only then sets every slider to 50, so each label starts at 1.00. Progress
 * changes made in code update the labels but never reach the listener.
 */
package com.talveno.haoshuimian.view.waveview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;

public class ConfigureWaveLayout extends LinearLayout {
    /**
     * Replaces any earlier listener; passing null stops notifications, since each callback checks
     * for null first.
     */
    public void setListener(WaveConfigListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.seekbar_length)
    SeekBar seekbar_length;
    @BindView(R.id.seekbar_height)
    SeekBar seekbar_height;
    @BindView(R.id.seekbar_duration)
    SeekBar seekbar_duration;
    @BindView(R.id.seekbar_fixed_height)
    SeekBar seekbar_fixed_height;
    @BindView(R.id.tv_length_value)
    TextView tv_length_value;
    @BindView(R.id.tv_height_value)
    TextView tv_height_value;
    @BindView(R.id.tv_duration_value)
    TextView tv_duration_value;
    @BindView(R.id.tv_fixed_height_value)
    TextView tv_fixed_height_value;

    private WaveConfigListener listener;

    public ConfigureWaveLayout(Context context) {
        this(context, null);
    }

    public ConfigureWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaches the inflated children directly to this view; ButterKnife.bind must come after
        // this, because it looks the bound fields up among these children.
        LayoutInflater.from(context).inflate(R.layout.configure_wave_layout, this,
                true);
        ButterKnife.bind(this);
        // The four callbacks differ only in which label they fill and which listener method they
        // call; touch start and stop are ignored.
        seekbar_length.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = toScale(progress);
                tv_length_value.setText(floatToString(value));
                // fromUser is false for setProgress calls, so only drags by the user notify the
                // listener, while the label is updated either way.
                if (listener != null && fromUser) {
                    listener.onLengthChanged(ConfigureWaveLayout.this, value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_height.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = toScale(progress);
                tv_height_value.setText(floatToString(value));
                if (listener != null && fromUser) {
                    listener.onHeightChanged(ConfigureWaveLayout.this, value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_duration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = toScale(progress);
                tv_duration_value.setText(floatToString(value));
                if (listener != null && fromUser) {
                    listener.onDurationChanged(ConfigureWaveLayout.this, value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_fixed_height.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = toScale(progress);
                tv_fixed_height_value.setText(floatToString(value));
                if (listener != null && fromUser) {
                    listener.onFixedHeightChanged(ConfigureWaveLayout.this, value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Runs after the callbacks are attached so that, when the progress moves to 50, the labels
        // show 1.00; the listener is not told because fromUser is false.
        seekbar_length.setProgress(50);
        seekbar_height.setProgress(50);
        seekbar_duration.setProgress(50);
        seekbar_fixed_height.setProgress(50);
    }

    private String floatToString(float value) {
        // Always two decimals, using the default locale, so the decimal separator may be a comma
        // on some devices.
        return String.format("%.2f", value);
    }

    /**
     * 将进度 0-100 转换成0.25-4
     */
    private float toScale(int progress) {
        // Maps progress linearly onto an exponent from -1 to 1 with base 4, so equal slider steps
        // multiply the scale by equal factors: 25 gives 0.5, 50 gives 1, 75 gives 2.
        return (float) Math.pow(4, (2 * (progress / 100f) - 1));
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Each method receives the layout that fired it, so one listener can serve several panels and
     * tell them apart.
     */
    public interface WaveConfigListener {
        void onLengthChanged(ConfigureWaveLayout v, float value);

        void onHeightChanged(ConfigureWaveLayout v, float v1);

        void onDurationChanged(ConfigureWaveLayout v, float v1);

        void onFixedHeightChanged(ConfigureWaveLayout v, float v1);
    }
}
