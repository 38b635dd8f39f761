/*
 * Builds a vertical LinearLayout title bar from an inflated layout with a back button, centered
 * title, right text, one right image and a bottom line. It applies XML attributes after wiring the
 * default back action. Unlike the other two bars, showing right text here does not hide the right
 * image, and setRightImg attaches its listener to the right text too. As a result, text and image
 * can show together and act as one control. Other setters write straight to the child views, and
 * the attribute fields are used once, by initAttras.
 */
package com.talveno.haoshuimian.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talveno.haoshuimian.R;

/**
 * 自定义系统标题栏
 */

public class MyTitleBarViewWithLine extends LinearLayout implements MyTitleBarView {

    private View       rl_base_titlebar;
    private TextView   tv_center_title;
    private TextView   tv_right_text;
    private ImageView  iv_right_image;
    private ImageView  iv_left;
    private TextView   view_line;
    private String     titleBar_title;
    private int        backgroundColor;
    private int        titleColor;
    private boolean    isVisiableBack;
    private int        leftImage;

    public MyTitleBarViewWithLine(Context context) {
        // A null AttributeSet gives all defaults: no title, the main_blue1 background, a visible
        // back button, and the layout's own icon and title color.
        this(context, null);
    }

    public MyTitleBarViewWithLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        //把布局文件初始化进来
        LayoutInflater.from(context).inflate(R.layout.view_my_titlebar_custom_with_line, this, true);
        // Must run after the inflate call, or findViewById returns null for these ids.
        rl_base_titlebar = findViewById(R.id.rl_base_titlebar);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        tv_right_text = (TextView) findViewById(R.id.tv_right_text);
        iv_right_image = (ImageView) findViewById(R.id.iv_right_image);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        view_line = (TextView) findViewById(R.id.view_line);
        // The default back action is set before attributes; setBackClickListener later replaces
        // it.
        setback();
        //从属性集中拿出属性，设置属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBarViewWithLine);
        // Indices are positions in the MyTitleBarViewWithLine styleable array and must track its
        // attributes; 0 for title color or left image means unset.
        titleBar_title = typedArray.getString(3);
        backgroundColor = typedArray.getColor(0, getResources().getColor(R.color.main_blue1));
        titleColor = typedArray.getColor(4, 0);
        isVisiableBack = typedArray.getBoolean(1, true);
        leftImage = typedArray.getResourceId(2, 0);
        // Values are already copied into fields, so recycling before initAttras is fine.
        typedArray.recycle();

        initAttras();
    }

    private void initAttras() {
        setTittle(titleBar_title);
        setTitleColor(titleColor);
        setBackgroundColor(backgroundColor);
        isVisiableBack(isVisiableBack);
        setLeftImage(leftImage);
    }

    //默认返回事件
    private void setback() {
        // The context must be an AppCompatActivity; otherwise the cast throws ClassCastException
        // on tap.
        iv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) getContext()).finish();
            }
        });
    }

    //设置返回按钮事件
    public void setBackClickListener(OnClickListener l){
        iv_left.setOnClickListener(l);
    }

    @Override
    public void setRightImg1(int resource, OnClickListener listener) {

    }

    public void setLeftImage(int leftImage) {
        // Zero keeps the layout's own icon.
        if(leftImage!=0) {
            iv_left.setImageResource(leftImage);
        }
    }


    /**
     * Colors the inner bar view, not this LinearLayout, and takes a color value rather than a
     * resource id.
     */
    public void setBackgroundColor(int colorId) {
        rl_base_titlebar.setBackgroundColor(colorId);
    }

    public void setTitleColor(int color) {
        // Zero means unset, so transparent 0x00000000 cannot be applied.
        if(color!=0) {
            tv_center_title.setTextColor(color);
        }
    }

    public void setTittle(String toolbarTitle) {
        tv_center_title.setText(toolbarTitle);
    }

    /**
     * 设置右边文字
     *
     * @param rightText  右边文字
     * @param rightColor 右边文字颜色      0则不改变原色
     * @param rightSize  右边文字大小     0则不改变原大小
     */
    public void setRightText(String rightText, int rightColor, float rightSize, OnClickListener listener) {
        // The text sits left of the image when one is set (the button's word beside its mark), else at the right edge.
        tv_right_text.setVisibility(VISIBLE);
        // The image's visibility is left alone. For example, setRightImg(r, l) followed by
        // setRightText("Save", 0, 0, null) shows both, and tapping the text runs l. Null or empty
        // text keeps the old text.
        if (!TextUtils.isEmpty(rightText)) {
            tv_right_text.setText(rightText);
        }
        if (rightColor != 0) {
            tv_right_text.setTextColor(rightColor);
        }
        if (rightSize != 0) {
            tv_right_text.setTextSize(rightSize);
        }
        // Passing null keeps the earlier listener instead of removing it.
        if (listener != null) {
            tv_right_text.setOnClickListener(listener);
        }
    }

    public TextView getRightTextView(){
        return tv_right_text;
    }
    /**
     * 设置右方图片
     *
     * @param resource 右方图片
     */
    public void setRightImg(int resource, OnClickListener listener) {
        // This hides the text, so only a setRightText call after it makes both visible.
        tv_right_text.setVisibility(GONE);
        iv_right_image.setVisibility(VISIBLE);
        iv_right_image.setImageResource(resource);
        if (listener != null) {
            iv_right_image.setOnClickListener(listener);
            // a word set after it, with no listener of its own, does the same
            tv_right_text.setOnClickListener(listener);
        }
    }
    @Override
    public void isVisiableBack(boolean isVisiable) {
        // GONE frees the button's space, unlike INVISIBLE.
        iv_left.setVisibility(isVisiable?VISIBLE:GONE);
    }

    @Override
    public View getBottomLine() {
        return view_line;
    }



    @Override
    public void enabledBack(boolean enable) {
        // Affects tapping only; visibility is set by isVisiableBack.
        if(enable){
            iv_left.setEnabled(true);
        }else{
            iv_left.setEnabled(false);
        }
    }

    /**
     * 设置标题文字样式
     * @param isBold 是否粗体
     */
    public void setTextStyleBold(boolean isBold) {
        // Default typeface in the chosen style; any font from the layout is replaced.
        if (isBold) {
            tv_center_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_center_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
