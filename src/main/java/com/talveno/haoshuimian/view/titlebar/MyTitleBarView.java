package com.talveno.haoshuimian.view.titlebar;

import android.view.View;
import android.widget.TextView;

/**
 * 自定义标题栏
 */

public interface MyTitleBarView {

    //设置返回按钮事件
    void setBackClickListener(View.OnClickListener l);

    //设置标题
    void setTittle(String toolbarTitle);
    //设置标题颜色
    void setTitleColor(int color);

    /**
     * 设置右边文字
     *
     * @param rightText  右边文字
     * @param rightColor 右边文字颜色      0则不改变原色
     * @param rightSize  右边文字大小     0则不改变原大小
     */
    void setRightText(String rightText, int rightColor, float rightSize, View.OnClickListener listener);

    /**
     * 设置右方图片
     *
     * @param resource 右方图片
     */
    void setRightImg(int resource, View.OnClickListener listener);
    void setRightImg1(int resource, View.OnClickListener listener);

    //设置背景颜色
    void setBackgroundColor(int colorId);
    //设置返回按钮可以点击
    void enabledBack(boolean enable);
    //设置返回按钮可见
    void isVisiableBack(boolean isVisiable);
    //设置是否可见
    void setVisibility(int visibility);

    /**
     * 0 keeps the current left image.
     */
    void setLeftImage(int leftImage);

    /**
     * Returns the line view each implementation inflates, so callers can show, hide or restyle it.
     */
    View getBottomLine();

    /**
     * 设置标题文字样式
     * @param isBold 是否粗体
     */
    void setTextStyleBold(boolean isBold);

    /**
     * Gives direct access to the right text view for changes setRightText does not cover.
     */
    TextView getRightTextView();
}
