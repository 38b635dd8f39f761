/*
 * A "more" menu for a live room, built in one of two forms chosen at construction: a full-screen
 * layout or a small one. init inflates the chosen layout and makes this view the listener for the
 * blank background, the four quality options and the music switch. Because of that, the
 * constructor sets only one of the two switch fields. Clicks and switch changes become calls on
 * OnMoreClickListener, and the public switch methods act only on whichever switch exists.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.myview.UISwitchButton;

public class LiveRoomShowMoreView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction and used only to pick the layout. The switch callbacks take their full
     * or small flag from the button's id instead.
     */
    private boolean isFull;
    private Context context;
    private OnMoreClickListener onMoreClickListener;
    private UISwitchButton smallSwitchButton;
    private UISwitchButton fullSwitchButton;

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Every callback is skipped while no listener is set.
     */
    public interface OnMoreClickListener {
        //关闭小视图
        void goneSmallView();

        //变换成超清
        void changeSuperVideo();

        //变换成高清
        void changeHighVideo();

        //变换成标清
        void changeStandVideo();

        //关闭全屏视图
        void goneFullView();

        //变为原皮
        void changeOriginalVideo();

        //开启音乐
        void onSwitchButtonChecked(boolean isFull);

        //关闭音乐
        void onSwitchButtonUnChecked(boolean isFull);

    }

    /**
     * There is no constructor taking XML attributes, so this view is created in code, with the
     * form chosen here.
     */
    public LiveRoomShowMoreView(Context context, boolean isFull) {
        super(context);
        this.context = context;
        this.isFull = isFull;
        init();
    }


    private void init() {
        if (isFull) {//全屏视图
            // With attachToRoot set to true, inflate returns this view, so the lookups below
            // search the layout that was just added to it.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_liveroom_more, this, true);
            findFullView(view);
        } else {//小视图
            View view = LayoutInflater.from(context).inflate(R.layout.layout_liveroom_more_small, this, true);
            findPartView(view);
        }
    }


    /**
     * 画的全屏
     */

    private void findFullView(View view) {
        //背景空白区域
        view.findViewById(R.id.view_full_screen_place).setOnClickListener(this);
        //标清
        View fullStand = view.findViewById(R.id.full_stand);
        //高清
        View fullHigh = view.findViewById(R.id.full_high);
        //超清
        View fullSuperHigh = view.findViewById(R.id.full_super_high);
        //原皮
        View fullOriginal = view.findViewById(R.id.full_original);
        fullStand.setOnClickListener(this);
        fullHigh.setOnClickListener(this);
        fullSuperHigh.setOnClickListener(this);
        fullOriginal.setOnClickListener(this);
        // The layout must contain this id. Otherwise findViewById returns null and the next line
        // throws.
        fullSwitchButton = view.findViewById(R.id.full_checkbox_live_music);
        fullSwitchButton.setOnCheckedChangeListener(this);
    }

    /**
     * 画的小屏
     */
    private void findPartView(View view) {
        //空白区域
        view.findViewById(R.id.view_part_screen_place).setOnClickListener(this);
        //标清
        View smallStand = view.findViewById(R.id.small_stand);
        //高清
        View smallHigh = view.findViewById(R.id.small_high);
        //超清
        View smallSuperHigh = view.findViewById(R.id.small_super_high);
        //原皮
        View smallOriginal = view.findViewById(R.id.small_original);
        smallStand.setOnClickListener(this);
        smallHigh.setOnClickListener(this);
        smallSuperHigh.setOnClickListener(this);
        smallOriginal.setOnClickListener(this);
        smallSwitchButton = view.findViewById(R.id.small_checkbox_live_music);
        smallSwitchButton.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored. The full and small ids for the same
        // quality share a branch, so both forms reach the same callback.
        if (onMoreClickListener != null) {
            switch (v.getId()) {
                // A tap on the blank area around the small menu asks the listener to close it;
                // view_full_screen_place does the same for the full menu.
                case R.id.view_part_screen_place:
                    //关闭小的视图
                    onMoreClickListener.goneSmallView();
                    break;
                case R.id.full_super_high:
                case R.id.small_super_high:
                    //调到超清
                    onMoreClickListener.changeSuperVideo();
                    break;
                case R.id.full_high:
                case R.id.small_high:
                    //调到高清
                    onMoreClickListener.changeHighVideo();
                    break;
                case R.id.full_stand:
                case R.id.small_stand:
                    //调到标清
                    onMoreClickListener.changeStandVideo();
                    break;
                case R.id.view_full_screen_place:
                    //关闭全屏的视图
                    onMoreClickListener.goneFullView();
                    break;
                case R.id.full_original:
                case R.id.small_original:
                    //变为原皮
                    onMoreClickListener.changeOriginalVideo();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The small switch passes false and the full switch passes true, and that value reaches
        // the listener as isFull.
        switch (buttonView.getId()) {
            case R.id.small_checkbox_live_music:
                //是否开启音乐
                handSwitchButtonState(false, isChecked);
                break;
            case R.id.full_checkbox_live_music:
                //是否开启音乐
                handSwitchButtonState(true, isChecked);
                break;
            default:
                break;
        }

    }

    /**
     * 处理开启音乐和关闭音乐按钮的状态
     *
     * @param isFull    判断时全屏的操作还是小屏的操作
     * @param isChecked 操作的状态
     */
    private void handSwitchButtonState(boolean isFull, boolean isChecked) {
        // Example: turning the full switch on calls onSwitchButtonChecked(true), and turning the
        // small switch off calls onSwitchButtonUnChecked(false).
        if (isChecked) {
            if (onMoreClickListener != null) {
                onMoreClickListener.onSwitchButtonChecked(isFull);
            }
        } else {
            if (onMoreClickListener != null) {
                onMoreClickListener.onSwitchButtonUnChecked(isFull);
            }
        }

    }

    /**
     * 获取开启关闭音乐的按钮状态值
     */
    public boolean isSwitchButtonChecked() {
        // The small switch is checked first. With the constructor's layouts only one switch is
        // set, so this returns that switch's state, or true if neither field is set.
        if (smallSwitchButton != null) {
            return smallSwitchButton.isChecked();
        } else if (fullSwitchButton != null) {
            return fullSwitchButton.isChecked();
        }
        return true;
    }

    /**
     * 启用或禁用小视图的开启音乐和关闭音乐按钮
     */
    public void enableSmallSwitchButton(boolean isShow) {
        // Does nothing in the full form, where smallSwitchButton stays null.
        if (smallSwitchButton != null) {
            smallSwitchButton.setEnabled(isShow);
        }
    }

    /**
     * 启用或禁用全屏的开启音乐和关闭音乐按钮
     */
    public void enableFullSwitchButton(boolean isShow) {
        if (fullSwitchButton != null) {
            fullSwitchButton.setEnabled(isShow);
        }
    }

    /**
     * 设置全屏的switch button的状态
     */
    public void checkedFullSwitchButton(boolean isChecked) {
        // This view is the switch's change listener, so a state change made here can be reported
        // to OnMoreClickListener through onCheckedChanged, the same way a user toggle is.
        if (fullSwitchButton != null) {
            fullSwitchButton.setChecked(isChecked);
        }
    }

    /**
     * 设置小屏的switch button的状态
     */
    public void checkedSmallSwitchButton(boolean isChecked) {
        if (smallSwitchButton != null) {
            smallSwitchButton.setChecked(isChecked);
        }
    }

}
