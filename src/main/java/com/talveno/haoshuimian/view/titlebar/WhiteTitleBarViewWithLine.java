/*
 * Builds a white title bar with a bottom line by inflating a layout into this vertical
 * LinearLayout and keeping references to its back icon, centre title, right-hand text and two
 * right-hand images. The constructor reads the XML attributes, recycles the TypedArray and then
 * applies the values through the same public setters callers use later. Afterwards callers change
 * the bar only through those setters, and each one writes straight to a child view, so the last
 * call wins.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talveno.haoshuimian.R;

/**
 * 描述  白色标题栏+底部线
 */
public class WhiteTitleBarViewWithLine extends LinearLayout implements MyTitleBarView {
	private View          rl_base_titlebar;//基础的titlebar容器，整个布局
	private ImageView     iv_left;//左边的返回按钮
	private TextView      tv_center_title;//中间的标题
	private TextView 	  tv_right_text;//右边的文本
	private ImageView 	  iv_right_image;//右边的图片
	private ImageView 	  iv_right_image1;//右边的图片1
	private TextView 	  view_line;//底部线

	private int           backgroundColor;   //背景
	private boolean       isVisiableBack;    //设置返回按钮显示或者隐藏
	private String        titleBar_title;    //titlebar的标题
	private int           leftImage;         //左边的图片ID
	private int           titleColor;        //titlebar的标题颜色


	public WhiteTitleBarViewWithLine(Context context) {this(context, null);}

	public WhiteTitleBarViewWithLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		// Inflating with attachToRoot true makes the layout's views children of this bar, so the
		// findViewById lookups below must run after this call.
		LayoutInflater.from(context).inflate(R.layout.view_white_title_bar, this, true);

		rl_base_titlebar=findViewById(R.id.rl_base_titlebar_white);
		tv_center_title=(TextView) findViewById(R.id.tv_center_title_white);
		tv_right_text=(TextView) findViewById(R.id.tv_right_text_white);
		iv_right_image=(ImageView) findViewById(R.id.iv_right_image_white);
		iv_right_image1=(ImageView)findViewById(R.id.iv_right_image_white1);
		iv_left=(ImageView) findViewById(R.id.iv_left_white);
		view_line=(TextView)findViewById(R.id.view_line_white);
		// Installs the default back action, which casts the context to AppCompatActivity and
		// finishes it; setBackClickListener replaces it, since a view keeps only one click
		// listener.
		setback();
		// 索引: 0 背景色, 1 是否显示返回, 2 左边图片, 3 标题, 4 标题颜色
		TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.MyTitleBarViewWithLine);
		titleBar_title=typedArray.getString(3);
		// Background defaults to the white colour resource, title colour to 0, back button to
		// visible and left image to 0, where 0 means the setters keep what the layout already has.
		backgroundColor=typedArray.getColor(0,getResources().getColor(R.color.white));
		titleColor= typedArray.getColor(4,0);
		isVisiableBack=typedArray.getBoolean(1,true);
		leftImage=typedArray.getResourceId(2,0);
		// The values are copied into fields first because the TypedArray can't be read after
		// recycle().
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
	private void setback(){
		iv_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((AppCompatActivity) getContext()).finish();
			}
		});
	}

	@Override
	public void setBackClickListener(OnClickListener listener) {
		iv_left.setOnClickListener(listener);
	}

	@Override
	public TextView getRightTextView(){
		return tv_right_text;
	}

	@Override
	public void setLeftImage(int imageResId) {
		if(imageResId!=0){
			iv_left.setImageResource(imageResId);
		}
	}

	@Override
	public void setBackgroundColor(int color) {
		rl_base_titlebar.setBackgroundColor(color);
	}

	@Override
	public void setTitleColor(int color) {
		// A colour of 0 is skipped, so the layout's text colour stays; this also means fully
		// transparent black can't be set here.
		if(color!=0) {
			tv_center_title.setTextColor(color);
		}
	}

	@Override
	public void setTittle(String title) {
		tv_center_title.setText(title);
	}

	@Override
	public void setRightText(String text, int textColor, float textSize, @Nullable OnClickListener listener) {
		// Only the first right image is hidden; the second one set by setRightImg1 stays as it
		// was.
		iv_right_image.setVisibility(GONE);
		tv_right_text.setVisibility(VISIBLE);
		// Empty text, a colour or size of 0 and a null listener each leave the previous value, so
		// setRightText("", 0, 0, null) only makes the text view visible again.
		if(!TextUtils.isEmpty(text)){
			tv_right_text.setText(text);
		}
		if(textColor!=0){
			tv_right_text.setTextColor(textColor);
		}
		if(textSize!=0){
			// TextView.setTextSize(float) takes the value in scaled pixels (sp).
			tv_right_text.setTextSize(textSize);
		}
		if(listener!=null){
			tv_right_text.setOnClickListener(listener);
		}
	}

	@Override
	public void setRightImg(int imgID, @Nullable OnClickListener listener) {
		tv_right_text.setVisibility(GONE);
		iv_right_image.setVisibility(VISIBLE);
		iv_right_image.setImageResource(imgID);
		if(listener!=null){
			iv_right_image.setOnClickListener(listener);
		}
	}

	@Override
	public void setRightImg1(int imgID, @Nullable OnClickListener listener){
		// The first right image isn't hidden here, so both right images can be visible at once.
		tv_right_text.setVisibility(GONE);
		iv_right_image1.setVisibility(VISIBLE);
		iv_right_image1.setImageResource(imgID);
		if(listener!=null){
			iv_right_image1.setOnClickListener(listener);
		}
	}

	@Override
	public void isVisiableBack(boolean isVisable) {
		iv_left.setVisibility(isVisable?VISIBLE:GONE);
	}

	@Override
	public View getBottomLine(){
		return view_line;
	}

	@Override
	public void enabledBack(boolean isEnable) {
		if(isEnable){
			// A disabled ImageView doesn't dispatch clicks, so this also turns off the back action
			// without removing it.
			iv_left.setEnabled(true);
		}else{
			iv_left.setEnabled(false);
		}
	}

	@Override
	public void setTextStyleBold(boolean isBold) {
		if(isBold){
			tv_center_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			tv_center_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
	}
}
