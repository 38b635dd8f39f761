/*
 * Settings panel for a live room with a music on/off choice, three video quality choices as radio
 * buttons, and a title that can be hidden. After inflating its layout it binds its fields, and
 * clicks on the five buttons arrive in onClick. onClick reports to OnSelectedListener only when
 * the chosen option differs from the last one it recorded for that group.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveno.haoshuimian.R;

public class LiveRoomSettingView extends ConstraintLayout {

    /**
     * While this is null, onClick drops every click without updating the remembered indexes.
     */
    public OnSelectedListener onSelectedListener;
    @BindView(R.id.rb_music_close)
    RadioButton rbMusicClose;
    @BindView(R.id.rb_music_open)
    RadioButton rbMusicOpen;
    @BindView(R.id.rg_music)
    RadioGroup rgMusic;
    @BindView(R.id.rb_video_stand)
    RadioButton rbVideoStand;
    @BindView(R.id.rb_video_high)
    RadioButton rbVideoHigh;
    @BindView(R.id.rb_video_flu)
    RadioButton rbVideoFlu;
    @BindView(R.id.rg_video)
    RadioGroup rgVideo;
    @BindView(R.id.textview_title)
    TextView title;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public LiveRoomSettingView(Context context) {
        this(context,null);
    }

    public LiveRoomSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation attaches the layout to this view and must come before ButterKnife.bind, which
     * finds the bound ids among those inflated children.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_live_room_setting,this);
        ButterKnife.bind(this);
    }

    //记录上个状态
    private int musicCheckIndex = 1;
    /**
     * Music index: 0 is close, 1 is open. Video index: 0 is rb_video_flu, 1 is rb_video_stand, 2
     * is rb_video_high. With starting values 1 and 2, a first tap on music-open or rb_video_high
     * reports nothing.
     */
    private int videoCheckIndex = 2;

    @OnClick({R.id.rb_music_close, R.id.rb_music_open, R.id.rb_video_stand, R.id.rb_video_high, R.id.rb_video_flu})
    void onClick(View view) {
        if (onSelectedListener != null) {
            switch (view.getId()) {
                case R.id.rb_video_flu:
                    // Example: from the starting value 2, tapping rb_video_flu sets the index to 0
                    // and calls changeVideoFlu once. Tapping it again finds 0 and does nothing.
                    if (videoCheckIndex != 0) {
                        videoCheckIndex = 0;
                        onSelectedListener.changeVideoFlu();
                    }
                    break;
                case R.id.rb_video_high:
                    if (videoCheckIndex != 2) {
                        videoCheckIndex = 2;
                        onSelectedListener.changeVideoHigh();
                    }
                    break;
                case R.id.rb_video_stand:
                    if (videoCheckIndex != 1) {
                        videoCheckIndex = 1;
                        onSelectedListener.changeVideoStand();
                    }
                    break;
                case R.id.rb_music_close:
                    if (musicCheckIndex != 0) {
                        musicCheckIndex = 0;
                        onSelectedListener.onMusicClose();
                    }
                    break;

                case R.id.rb_music_open:
                    if (musicCheckIndex != 1) {
                        musicCheckIndex = 1;
                        onSelectedListener.onMusicOpen();
                    }
                    break;

            }
        }
    }

    /**
     * Reads the button itself, so the result can differ from musicCheckIndex, for instance after
     * clicks made while no listener was set.
     */
    public boolean isPlayMusic() {
        return rbMusicOpen.isChecked();
    }

    public void enableChooseMusic(boolean enable) {
        rbMusicClose.setEnabled(enable);
        rbMusicOpen.setEnabled(enable);
    }

    public interface OnSelectedListener {
        void changeVideoStand();

        void changeVideoHigh();

        void changeVideoFlu();

        void onMusicOpen();

        void onMusicClose();
    }

    public void changeTitleStatus(boolean isShow) {
        if (isShow) {
            title.setVisibility(View.VISIBLE);
        } else {
            // GONE also gives up the title's layout space, so the rest of the panel can move up.
            title.setVisibility(View.GONE);
        }
    }
}
