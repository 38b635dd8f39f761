/*
 * A custom View that draws a gauge-style arc. It has a gradient background arc, thin rings just
 * outside and inside that arc, optional tick marks with value labels, a dot marking progress with
 * a glowing band behind it, and centred and lower text lines. onDraw moves the canvas origin to
 * the centre of the padded area, then calls the draw methods in a fixed order, so later layers
 * paint over earlier ones. All draw methods share one TextPaint and a few scratch objects, and
 * each sets the paint state it needs before use. The geometry hangs on mRadius, which
 * onSizeChanged computes, while the setters store values, keep derived angles and tick counts in
 * step, and request a redraw. Progress is held twice: mProgress is the target, and
 * mAnimatorProgress with its angle is what gets drawn, moved either by a ValueAnimator or set
 * directly.
 */
package com.widget.circleprogressbar;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * 单指睡眠仪图表控件.
 */
public class SleepDeviceProgressBar extends View {

    private static final String TAG = "SleepDeviceProgressBar";

    /**
     * The three dial gravity values equal the framework Gravity constants and are matched in the
     * switch in drawDial; any other value falls to the centred case there.
     */
    public static final int DIAL_GRAVITY_TOP = Gravity.TOP;

    public static final int DIAL_GRAVITY_BOTTOM = Gravity.BOTTOM;

    public static final int DIAL_GRAVITY_CENTER = Gravity.CENTER;

    public static final int ST_NONE = 0;

    public static final int ST_INSIDE = 1;

    public static final int ST_CROP = 2;

    /**
     * Single paint shared by every draw step, so each step sets its own style, shader, colour,
     * stroke width or text size first, since whatever the previous step left would otherwise carry
     * over. Text is centre-aligned, so each drawText x coordinate is the text's horizontal middle.
     */
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Set on the canvas in editCanvas to turn on anti-aliasing and bitmap filtering for all
     * drawing in the frame.
     */
    private final PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Scratch bounds reused for every arc; each use sets it first, so nothing carries between
     * draws.
     */
    private final RectF mRectF = new RectF();

    /**
     * Rotation that turns the sweep gradient so its first colour lines up with mStartAngle.
     */
    private final Matrix mRotateMatrix = new Matrix();

    /**
     * Scratch rectangle filled by getTextBounds; its values are relative to the baseline, so top
     * is negative and bottom is the descent below the baseline.
     */
    private final Rect mTextMeasureBounds = new Rect();

    private int mStartAngle;                //起始角度

    private int mSweepAngle;                //扫过的角度

    private float mBackgroundSize;          //背景线条大小

    private int mBackgroundColor;           //背景颜色

    private float mProgressSize;            //进度线条大小

    private int mMax;                       //最大值

    private int mProgress;                  //进度值

    /**
     * Always mSweepAngle * mProgress / mMax; e.g. a 240° sweep with progress 25 of 100 gives 60°.
     */
    private float mProgressAngle;           //进度角度

    private int[] mGradientColors;          //渐变色集合

    /**
     * Either null, which spreads colours evenly, or one entry per entry in mGradientColors, as
     * SweepGradient requires.
     */
    private float[] mGradientPositions;     //渐变位置
    //小刻度
    private int mDialVisibility = 0;        //小刻度线可见性

    private float mDialGap;                 //小刻度线与进度的间距

    private int mDialAngle;                 //小刻度线的绘制间隔角度

    /**
     * Number of angle steps across the sweep, mSweepAngle / mDialAngle with integer division, kept
     * by setSweepAngle and setDialAngle; drawDial draws count + 1 ticks so both arc ends get one.
     */
    private int mDialCount = 0;             //小刻度线绘制数量

    private float mDialHeight;              //小刻度线高度

    private float mDialWidth;               //小刻度线宽度

    private int mDialColor;                 //小刻度线颜色

    private int mDialSpecialUnit;         //特殊小刻度线位置单位

    private float mDialSpecialHeight;     //特殊小刻度线高度

    private float mDialSpecialWidth;      //特殊小刻度线宽度

    private int mDialSpecialColor;        //特殊小刻度线颜色

    private int mDialGravity;               /* 小刻度线绘制位置方向，
                                               DIAL_GRAVITY_TOP, DIAL_GRAVITY_BOTTOM, DIAL_GRAVITY_CENTER*/
    //特殊小刻度值
    private boolean mShowSpecialDialValue;      //是否显示特殊小刻度值

    private float mSpecialDialValueGap;         //特殊小刻度值与特殊小刻度线的距离

    private float mSpecialDialValueTextSize;    //特殊小刻度值绘制尺寸

    private int mSpecialDialValueTextColor;     //特殊小刻度值绘制颜色

    /**
     * Descent of the dial value text, measured in onSizeChanged and used to lift labels clear of
     * their ticks.
     */
    private int mSpecialDialValueTextBottom = 0; //特殊小刻度值文字下位置
    //进度值
    private boolean mShowProgressValue;         //是否显示进度值

    private float mProgressValueTextSize;       //进度值文字尺寸

    private int mProgressValueTextColor;        //进度值文字颜色

    /**
     * Full line height (descent minus ascent) of the progress value font, set in
     * setProgressValueTextSize and used by drawTopText to stand the top text clear of the centre
     * number.
     */
    private int mProgressValueTextHeight = 0;   //进度值文字高度
    //顶部文字
    private String mTopText;                    //顶部文字

    private float mTopTextGap;                  //顶部文字与进度值文字的距离

    private float mTopTextSize;                 //顶部文字尺寸

    private int mTopTextColor;                  //顶部文字颜色

    private long mProgressDuration;             //进度动画执行周期

    private ValueAnimator mProgressAnimator;    //进度动画

    private TimeInterpolator mProgressInterpolator; //进度动画加速器

    /**
     * Progress value actually drawn; it trails mProgress while an animation runs and equals it
     * otherwise.
     */
    private int mAnimatorProgress = 0;          //动画进度

    /**
     * Angle matching mAnimatorProgress; drawProgress uses it for the dot position and the glow
     * length.
     */
    private float mAnimatorProgressAngle = 0;   //动画进度角度
    //载入相关操作
    private int mLoadingStartAngle;             //载入动画起始角度

    private int mLoadingSweepAngle;             //载入动画扫过角度

    private float mLoadingOffset = 0;           //载入偏移量

    private boolean mLoadingDrawOther = false;  //载入时是否绘制其他信息

    private String mLoadingText = null;         //载入时的文字

    private long mLoadingDuration = 1000;       //载入动画的周期

    /**
     * Created once in initView and attached to each new progress animator.
     */
    private ValueAnimator.AnimatorUpdateListener mAnimatorListener;

    /**
     * Radius of the centre line of the background and progress strokes; set only in onSizeChanged
     * and zero before the first layout, which makes drawProgress skip.
     */
    private float mRadius;
    private float mCpbDialProgressDimen; //刻度大小设置

    private float mCpbArcLineSize = 1; //两个圆弧的像素
    private float mCpbArcOuterSize = 0;//圆弧外圆线条大小

    /**
     * Read during field initialisation, which runs after View's constructor, so resources are
     * available and initView can use it for default sizes.
     */
    final float density = getResources().getDisplayMetrics().density; // 屏幕密度
    private int lineColorInner = 0x80FFFFFF; // 圆环填充颜色
    private int lineColorOutrer = 0x66FFFFFF; // 圆环间隔颜色
    private float lineProgressSPacing;// 进度与两个圆环间距
    private float cpbScopeTextSize; // 0和最大值的字体大小
    private int cpbBottomBedTextColor = Color.WHITE; // 下床字体颜色
    private int cpbBottomNetTextColor = Color.WHITE;// 掉落字体颜色
    private float cpbBottomBedTextSize;// 下床字体大小
    private float cpbBottomNetTextSize;// 掉落字体大小

    private String bedOrNot;
    private String netStatus;

    /**
     * Every constructor ends in initView with its attribute set, null for the code-only case.
     */
    public SleepDeviceProgressBar(Context context) {
        super(context);
        initView(context, null);
    }

    public SleepDeviceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SleepDeviceProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public SleepDeviceProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Reads the attributes into locals, recycles the TypedArray, then pushes each value through
     * its public setter, so derived fields such as angles, tick count and text height are computed
     * the same way as for later changes.
     */
    private void initView(Context context, final AttributeSet attrs) {
        mAnimatorListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only the current progress animator drives the displayed value.
                if(animation == mProgressAnimator) {
                    mAnimatorProgress = (Integer) animation.getAnimatedValue();
                    // Converts the animated value to an angle; e.g. a 240° sweep with value 50 of
                    // max 100 gives 120°.
                    mAnimatorProgressAngle = mSweepAngle * ((float) mAnimatorProgress / mMax);
                    invalidate();
                }
            }
        };

        // Centre alignment lets every text draw pass x = 0 to sit centred on the gauge.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.density = getResources().getDisplayMetrics().density;

        // Attributes absent from XML fall back to the defaults given in each read below, scaled by
        // density where they are sizes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepDeviceBar);

        //缺省值
        int[] colors = new int[0];
        final float defaultSpecialDialValueTextSize = 12 * density;
        final float defaultProgressValueTextSize = 48 * density;
        final float defaultTopTextSize = 18 * density;
        //初始化
        int startAngle = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbStartAngle, 150);
        // Defaults of 150° start and 240° sweep run the arc from lower left over the top to lower
        // right, leaving a 120° gap at the bottom, since canvas angles run clockwise from three
        // o'clock.
        int sweepAngle = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbSweepAngle, 240);
        float backgroundSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbBackgroundSize, 0f);
        int backgroundColor = typedArray.getColor(R.styleable.SleepDeviceBar_cpbBackgroundColor, Color.BLACK);
        float progressSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbProgressSize, 0f);
        int max = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbMax, 100);
        int progress = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbProgress, 0);
        float[] gradientPositions = null;
        // Gradient colours are collected in attribute order, skipping unset ones, so setting only
        // the first and third yields a two-colour array; with none set the arc is plain white. The
        // array is never empty, which the later read of colors[0] relies on.
        if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbFirstGradientColors) ||
            typedArray.hasValue(R.styleable.SleepDeviceBar_cpbSecondGradientColors) ||
            typedArray.hasValue(R.styleable.SleepDeviceBar_cpbThirdGradientColors) ||
            typedArray.hasValue(R.styleable.SleepDeviceBar_cpbFourthGradientColors)) {
            if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbFirstGradientColors)) {
                colors = addColor(colors, typedArray.getColor(R.styleable.SleepDeviceBar_cpbFirstGradientColors, Color.WHITE));
            }
            if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbSecondGradientColors)) {
                colors = addColor(colors, typedArray.getColor(R.styleable.SleepDeviceBar_cpbSecondGradientColors, Color.WHITE));
            }
            if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbThirdGradientColors)) {
                colors = addColor(colors, typedArray.getColor(R.styleable.SleepDeviceBar_cpbThirdGradientColors, Color.WHITE));
            }
            if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbFourthGradientColors)) {
                colors = addColor(colors, typedArray.getColor(R.styleable.SleepDeviceBar_cpbFourthGradientColors, Color.WHITE));
            }
        }else {
            colors = new int[]{0xffffffff};
        }
        // Positions are gathered only from attributes that are set; with none, gradientPositions
        // stays null and the colours are spread evenly.
        if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbFirstGradientPositions) ||
                typedArray.hasValue(R.styleable.SleepDeviceBar_cpbSecondGradientPositions) ||
                typedArray.hasValue(R.styleable.SleepDeviceBar_cpbThirdGradientPositions) ||
                typedArray.hasValue(R.styleable.SleepDeviceBar_cpbFourthGradientPositions)) {
            float[] positions = new float[0];
            if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbFirstGradientPositions)) {
                positions = addPosition(positions,
                        typedArray.getFloat(R.styleable.SleepDeviceBar_cpbFirstGradientPositions, 0f));
            }
            if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbSecondGradientPositions)) {
                positions = addPosition(positions,
                        typedArray.getFloat(R.styleable.SleepDeviceBar_cpbSecondGradientPositions, 0f));
            }
            if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbThirdGradientPositions)) {
                positions = addPosition(positions,
                        typedArray.getFloat(R.styleable.SleepDeviceBar_cpbThirdGradientPositions, 0f));
            }
            if(typedArray.hasValue(R.styleable.SleepDeviceBar_cpbFourthGradientPositions)) {
                positions = addPosition(positions,
                        typedArray.getFloat(R.styleable.SleepDeviceBar_cpbFourthGradientPositions, 0f));
            }
            // Appends 1 to pair with the wrap-around colour added to the colours, so the counts
            // match only when as many positions as colours were given; e.g. two colours and two
            // positions become three of each.
            gradientPositions = addPosition(positions, 1f);
        }
        int dialVisibility = typedArray.getInt(R.styleable.SleepDeviceBar_cpbDialVisibility, 0);
        float dialGap = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbDialGap, 0f);
        int dialAngle = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbDialAngle, 0);
        float dialHeight = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbDialHeight, 0f);
        float dialWidth = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbDialWidth, 0f);
        int dialColor = typedArray.getColor(R.styleable.SleepDeviceBar_cpbDialColor, Color.BLACK);
        int dialSpecialUnit = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbDialSpecialUnit, 0);
        // Special tick size and colour default to the plain tick values when not set.
        float dialSpecialHeight = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbDialSpecialHeight, dialHeight);
        float dialSpecialWidth = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbDialSpecialWidth, dialWidth);
        int dialSpecialColor = typedArray.getColor(R.styleable.SleepDeviceBar_cpbDialSpecialColor, dialColor);
        int dialGravity = typedArray.getInt(R.styleable.SleepDeviceBar_cpbDialGravity, Gravity.CENTER);
        boolean showSpecialDialValue = typedArray.getBoolean(R.styleable.SleepDeviceBar_cpbShowSpecialDialValue, false);
        float specialDialValueGap = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbSpecialDialValueGap, 0f);
        float specialDialValueTextSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbSpecialDialValueTextSize, defaultSpecialDialValueTextSize);
        int specialDialValueTextColor = typedArray.getColor(R.styleable.SleepDeviceBar_cpbSpecialDialValueTextColor, Color.BLACK);
        boolean showProgressValue = typedArray.getBoolean(R.styleable.SleepDeviceBar_cpbShowProgressValue, false);
        float progressValueTextSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbProgressValueTextSize, defaultProgressValueTextSize);
        int progressValueTextColor = typedArray.getColor(R.styleable.SleepDeviceBar_cpbProgressValueTextColor, Color.BLACK);
        String topText = typedArray.getString(R.styleable.SleepDeviceBar_cpbTopText);
        float topTextGap = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbTopTextGap, 0f);
        float topTextSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbTopTextSize, defaultTopTextSize);
        int topTextColor = typedArray.getColor(R.styleable.SleepDeviceBar_cpbTopTextColor, Color.BLACK);
        int progressDuration = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbProgressDuration, 1000);
        // Loading angles default to the main arc angles; drawProgress rotates the progress dot
        // from the loading start angle.
        int loadingStartAngle = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbLoadingStartAngle, startAngle);
        int loadingSweepAngle = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbLoadingSweepAngle, sweepAngle);
        mLoadingDuration = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbLoadingDuration, (int)mLoadingDuration);
        boolean loadingDrawOther = typedArray.getBoolean(R.styleable.SleepDeviceBar_cpbLoadingDrawOther, false);
        String loadingText = typedArray.getString(R.styleable.SleepDeviceBar_cpbLoadingText);

        //增加设置
        mCpbDialProgressDimen = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbDialProgressDimen, mCpbDialProgressDimen);
        mCpbArcLineSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbArcLineSize, mCpbArcLineSize);
        mCpbArcOuterSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbArcOuterSize, mCpbArcOuterSize);
        lineProgressSPacing = typedArray.getDimension(R.styleable.SleepDeviceBar_lineProgressSPacing, lineProgressSPacing);
        cpbScopeTextSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbScopeTextSize, 12 * density);
        cpbBottomBedTextColor = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbBottomBedTextColor, cpbBottomBedTextColor);
        cpbBottomNetTextColor = typedArray.getInteger(R.styleable.SleepDeviceBar_cpbBottomNetTextColor, cpbBottomNetTextColor);
        cpbBottomBedTextSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbBottomBedTextSize, 12 * density);
        cpbBottomNetTextSize = typedArray.getDimension(R.styleable.SleepDeviceBar_cpbBottomNetTextSize, 12 * density);

        // Recycled before the setters run, since every needed value is already in a local.
        typedArray.recycle();

        // Each setter returns early when the value equals the current field, so passing a default
        // that matches a zero field changes nothing.
        setProgressDuration(progressDuration);
        setStartAngle(startAngle);
        setSweepAngle(sweepAngle);
        setBackgroundSize(backgroundSize);
        setBackgroundColor(backgroundColor);
        setProgressSize(progressSize);
        // Runs after setSweepAngle: while mMax is still 0, setSweepAngle skips the angle maths,
        // and setMax then computes the angles.
        setMax(max);
        setProgress(progress);
        // Repeats the first colour at the end so the full-turn sweep gradient meets itself at 360°
        // with no seam; e.g. {A, B} becomes {A, B, A}, and plain white becomes {white, white}.
        setGradientColors(addColor(colors, colors[0]));
        setGradientPositions(gradientPositions);
        setDialVisibility(dialVisibility);
        setDialGap(dialGap);
        // Set after the sweep angle, so this call is the one that yields a non-zero tick count.
        setDialAngle(dialAngle);
        setDialHeight(dialHeight);
        setDialWidth(dialWidth);
        setDialColor(dialColor);
        setDialSpecialUnit(dialSpecialUnit);
        setDialSpecialHeight(dialSpecialHeight);
        setDialSpecialWidth(dialSpecialWidth);
        setDialSpecialColor(dialSpecialColor);
        setDialGravity(dialGravity);
        setShowSpecialDialValue(showSpecialDialValue);
        setSpecialDialValueGap(specialDialValueGap);
        setSpecialDialValueTextSize(specialDialValueTextSize);
        setSpecialDialValueTextColor(specialDialValueTextColor);
        setShowProgressValue(showProgressValue);
        setProgressValueTextSize(progressValueTextSize);
        setProgressValueTextColor(progressValueTextColor);
        setTopText(topText);
        setTopTextGap(topTextGap);
        setTopTextSize(topTextSize);
        setTopTextColor(topTextColor);
        setLoadingStartAngle(loadingStartAngle);
        setLoadingSweepAngle(loadingSweepAngle);
        setLoadingDrawOther(loadingDrawOther);
        setLoadingText(loadingText);
    }

    /**
     * Returns a new array one longer with color at the end; the input array is not changed.
     */
    private int[] addColor(int[] colors, int color) {
        int count = colors.length;
        int[] result = new int[count + 1];
        System.arraycopy(colors, 0, result, 0, count);
        result[count] = color;
        return result;
    }

    /**
     * Same as addColor, for float gradient positions.
     */
    private float[] addPosition(float[] positions, float position) {
        int count = positions.length;
        float[] result = new float[count + 1];
        System.arraycopy(positions, 0, result, 0, count);
        result[count] = position;
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int width = getWidth() - Compat.getPaddingStart(this) - Compat.getPaddingEnd(this);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        // Leaves room outside the centre line for half the background stroke, the spacing, the
        // ring line and the outer glow band, and takes the smaller axis. E.g. a 300×300 content
        // box with background 10, spacing 4, ring 1 and outer 12 gives 150 - 5 - 4 - 1 - 12 = 128.
        mRadius = Math.min(width/2f - mBackgroundSize * 0.5f - lineProgressSPacing - mCpbArcLineSize - mCpbArcOuterSize, height / 2f - mBackgroundSize * 0.5f - lineProgressSPacing - mCpbArcLineSize  - mCpbArcOuterSize);

        if(mShowSpecialDialValue) {
            //需要绘制刻度值，获取该值的文字尺寸
            mPaint.setTextSize(mSpecialDialValueTextSize);
            // A sample two-digit string gives the descent used to lift dial value labels, measured
            // once here instead of per label.
            mPaint.getTextBounds("88", 0, 2, mTextMeasureBounds);
            mSpecialDialValueTextBottom = mTextMeasureBounds.bottom;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The one save/restore around all layers removes the translation applied in editCanvas.
        canvas.save();
        editCanvas(canvas);
        drawBackground(canvas);
        drawInnerOuterArc(canvas);//绘制内外圆圈
        drawDial(canvas);//绘制进度上的刻度

        // The call order sets the layering: background arc, rings and ticks first, then the
        // progress dot and glow over them, and all text last.
        drawProgress(true, canvas);
        drawProgressValue(canvas);//绘制中间进度文字
        drawTopText(canvas); //上下翻文字
        drawBottomText(canvas); //绘制床铺在线/不在线
        drawScopeText(canvas);
        canvas.restore();
    }

    protected void editCanvas(Canvas canvas) {
        int left = Compat.getPaddingStart(this);
        int top = getPaddingTop();
        int right = Compat.getPaddingEnd(this);
        int bottom = getPaddingBottom();
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // Centre of the padded content area; e.g. width 320 with start and end padding 10 gives 10
        // + 300 * 0.5 = 160.
        float centerX = left + (measuredWidth - left - right) * 0.5f;
        float centerY = top + (measuredHeight - top - bottom) * 0.5f;

        canvas.setDrawFilter(mDrawFilter);
        // From here on the origin is the gauge centre, which every draw method assumes.
        canvas.translate(centerX, centerY);
    }

    protected void drawBackground(Canvas canvas) {
        // A zero background stroke width means no background arc.
        if(mBackgroundSize == 0) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mBackgroundSize);

        // SweepGradient starts at three o'clock; rotating its local matrix by mStartAngle moves
        // position 0 to the arc start. Positions are fractions of a full turn, not of the sweep,
        // so with a 240° sweep only the first two thirds of the gradient shows.
        SweepGradient sweepGradient = new SweepGradient(0, 0,
                mGradientColors, mGradientPositions);
        mRotateMatrix.setRotate(mStartAngle, 0, 0);
        sweepGradient.setLocalMatrix(mRotateMatrix);
        mPaint.setShader(sweepGradient);
        mRectF.set(-mRadius, -mRadius, mRadius, mRadius);
        canvas.save();
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, mPaint);
        canvas.restore();
    }

    /**
     * 绘制内外交织圆圈.
     *
     * @param canvas
     */
    protected void drawInnerOuterArc(Canvas canvas) {
        //外圆心
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Both rings use the ring line width, and the shader must be cleared because
        // drawBackground leaves its gradient on the shared paint.
        mPaint.setStrokeWidth(mCpbArcLineSize);

        mPaint.setColor(lineColorOutrer);
        mPaint.setShader(null);
        float halfBackgroundSize = mBackgroundSize * 0.5f;
        float halfArcLineSize = mCpbArcLineSize * 0.5f;
        // Outer ring centre line sits at mRadius + half background + spacing + half ring width, so
        // its inner edge is exactly the spacing away from the background stroke; e.g. 128 + 5 + 4
        // + 0.5 = 137.5.
        mRectF.set(-mRadius - lineProgressSPacing - halfBackgroundSize - halfArcLineSize,
                -mRadius - halfBackgroundSize - lineProgressSPacing - halfArcLineSize,
                mRadius + lineProgressSPacing + halfBackgroundSize + halfArcLineSize,
                mRadius + halfBackgroundSize + lineProgressSPacing + halfArcLineSize);
        canvas.save();
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, mPaint);
        //内圆心
        mPaint.setColor(lineColorInner);
        // Inner ring mirrors the outer one inside the background stroke, at mRadius minus the same
        // amounts.
        mRectF.set(
                -mRadius + lineProgressSPacing + halfBackgroundSize + halfArcLineSize,
                -mRadius + halfBackgroundSize + lineProgressSPacing + halfArcLineSize,
                mRadius - halfBackgroundSize - lineProgressSPacing - halfArcLineSize,
                mRadius - halfBackgroundSize - lineProgressSPacing - halfArcLineSize
        );
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, mPaint);
        canvas.restore();

        //左右两端的位置
        double outerRadius = (double) (mRadius + halfBackgroundSize + lineProgressSPacing + mCpbArcLineSize);
        // cos and sin of 60° place these points 30° below the horizontal, where a 150° start and
        // 240° sweep end; with other angles the stubs stay at these fixed points.
        float topY = (float) (outerRadius * Math.cos(Math.PI / 3D));
        float capX = (float) (outerRadius * Math.sin(Math.PI / 3D));
        //绘制两边的短线条配合圈圈
        canvas.save();
        // Colour goes back to the outer ring colour, since the inner ring's colour is still on the
        // paint.
        mPaint.setColor(lineColorOutrer);
        // Each stub runs horizontally outward from the ring end by three quarters of the outer
        // glow size, using the ring line width.
        canvas.drawLine(-capX, topY, -capX - mCpbArcOuterSize *3/4, topY, mPaint);
        canvas.drawLine(capX, topY, capX + mCpbArcOuterSize *3/4, topY, mPaint);
        canvas.restore();
    }

    protected void drawDial(Canvas canvas) {
        // Visibility uses View constants; only View.VISIBLE, which is 0 and the XML default, draws
        // ticks.
        if(mDialVisibility != View.VISIBLE) return;
        // The count is zero whenever mDialAngle is 0 or larger than the sweep.
        if(mDialCount <= 0) return;
        if(mDialHeight <= 0 && mDialSpecialHeight <= 0) return;
        // Text size is set up front for any value labels drawn inside the loop.
        mPaint.setTextSize(mSpecialDialValueTextSize);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setShader(null);

        canvas.save();

        //跳过进度
        float cutSize = mProgressSize * 0.5f;
        //旋转至开始角度
        canvas.rotate(mStartAngle);

        // Without a special unit, every tick is plain and ends just inside the ring by half the
        // progress size, the spacing and the ring width; gravity and labels are not used.
        if(mDialSpecialUnit <= 0) {
            float dialBaseSize = mDialWidth;
            mPaint.setStrokeWidth(dialBaseSize);
            mPaint.setColor(mDialColor);
            // Each pass draws one tick along the positive x axis and then rotates by mDialAngle,
            // so rotations accumulate until the restore; e.g. a 240° sweep in 10° steps gives 25
            // ticks covering both ends.
            for(int index = 0; index <= mDialCount; ++index) {
                // Stops before a tick would land on the first one again after a full turn; e.g. a
                // 360° sweep in 30° steps stops at index 12.
                if(mDialAngle * index >= 360) break;
                if(mDialHeight > 0 && mDialWidth > 0) {
                    canvas.drawLine(mRadius - cutSize - lineProgressSPacing - mCpbArcLineSize - mDialHeight, 0,
                            mRadius - cutSize - lineProgressSPacing - mCpbArcLineSize, 0, mPaint);
                }

                canvas.rotate(mDialAngle);
            }

        }else {
            //需要区分特殊刻度
            float dialBaseSize = (mDialSpecialHeight > mDialHeight ? mDialSpecialHeight : mDialHeight);
            // Centre of the tick band, whose outer end meets the inner edge of the inner ring and
            // whose length is the larger of the two tick heights.
            float startX = this.mRadius - mBackgroundSize *0.5f - lineProgressSPacing - mCpbArcLineSize;
            startX -= dialBaseSize * 0.5f;
            for(int index = 0; index <= mDialCount; ++index) {
                if(mDialAngle * index >= 360) break;
                // Every mDialSpecialUnit-th tick, starting at index 0, is special; e.g. unit 5
                // marks indices 0, 5, 10 and so on.
                if(index % mDialSpecialUnit == 0) {
                    mPaint.setStrokeWidth(mDialSpecialWidth);
                    mPaint.setColor(mDialSpecialColor);
                    canvas.drawLine(startX + mDialSpecialHeight * 0.5f, 0,
                            startX - mDialSpecialHeight * 0.5f, 0, mPaint);
                    if(mShowSpecialDialValue) {
                        //需要绘制刻度值，首先需要旋转90度
                        canvas.rotate(90);
                        // After the 90° turn, a point at negative y lies on the tick's own outward
                        // ray, so the label sits beyond the tick with its baseline along the
                        // tangent. Style switches to FILL for text and back to STROKE for the next
                        // tick.
                        mPaint.setStyle(Paint.Style.FILL);
                        mPaint.setColor(mSpecialDialValueTextColor);
                        // Baseline distance from the centre adds the dial gap, special tick
                        // height, value gap and measured descent to mRadius, so the glyph bottoms
                        // clear the gap.
                        float textY = - this.mRadius - mDialGap - mDialSpecialHeight - mSpecialDialValueGap - mSpecialDialValueTextBottom;
                        // getDialValue is protected and can be overridden to change the label
                        // text.
                        canvas.drawText(getDialValue(index, mDialCount, mMax), 0, textY, mPaint);
                        // Undoing the 90° turn keeps the accumulated tick rotation correct for the
                        // next step.
                        canvas.rotate(-90);
                        mPaint.setStyle(Paint.Style.STROKE);
                    }
                }else {
                    mPaint.setStrokeWidth(mDialWidth);
                    mPaint.setColor(mDialColor);
                    if(mDialHeight > 0 && mDialWidth > 0) {
                        // Gravity aligns the plain ticks within the band: TOP against its outer
                        // end, BOTTOM against its inner end, CENTER or any other value on its
                        // middle.
                        switch (mDialGravity) {
                            case DIAL_GRAVITY_TOP:
                                float topX = startX + dialBaseSize * 0.5f;
                                canvas.drawLine(topX, 0, topX - mDialHeight, 0, mPaint);
                                break;

                            case DIAL_GRAVITY_BOTTOM:
                                float bottomX = startX - dialBaseSize * 0.5f;
                                canvas.drawLine(bottomX, 0, bottomX + mDialHeight, 0, mPaint);
                                break;

                            case DIAL_GRAVITY_CENTER:
                            default:
                                canvas.drawLine(startX + mDialHeight * 0.5f, 0, startX - mDialHeight * 0.5f, 0, mPaint);
                                break;
                        }

                    }
                }
                canvas.rotate(mDialAngle);
            }
        }

        // Removes the start rotation and all accumulated per-tick rotations.
        canvas.restore();
    }

    protected String getDialValue(int index, int count, int max) {
        // Integer step per tick times index; e.g. max 100 over 24 steps gives a step of 4, so
        // index 5 shows 20. count is above zero here because drawDial returns earlier on zero.
        return Integer.toString(index * (max / count));
    }

    /**
     * 绘制进度点及外圈光晕.
     *
     * @param usable 为 true 时进行绘制
     * @param canvas
     */
    protected void drawProgress(boolean usable, Canvas canvas) {
        // Also returns before the first layout, while mRadius is still 0.
        if((mRadius == 0) || (mProgressSize == 0)) return; //半径 = 0 或者 宽度 = 0，则不能绘制
        // Negative values, which setProgress stores unclamped, draw nothing.
        if(mAnimatorProgress < 0) return;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mProgressSize);

        // With usable false nothing is drawn after the paint set-up.
        if(usable) {
            mRectF.set(-mRadius, -mRadius, mRadius, mRadius);
            mPaint.setColor(Color.WHITE);
            canvas.save();
            // The dot's angle is mLoadingStartAngle, by default the XML start angle, plus the
            // animated progress angle; a round cap on a point draws a disc as wide as
            // mProgressSize.
            canvas.rotate(mLoadingStartAngle);
            canvas.rotate(mAnimatorProgressAngle);
            canvas.drawPoint(mRadius, 0, mPaint);
            canvas.restore();
            //绘制呼吸灯光

            if(mCpbArcOuterSize > 0){
                // Glow uses its own paint with the default FILL style, so the closed path below is
                // filled rather than stroked.
                Paint paint = new Paint( Paint. ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(mCpbArcOuterSize);
                Path path = new Path();
                // r is the centre line of the glow band just outside the outer ring: mRadius +
                // half background + spacing + ring width + half outer size.
                float r = mRadius + mBackgroundSize*0.5f + lineProgressSPacing + mCpbArcLineSize + mCpbArcOuterSize*0.5f;
                path.reset();
                float[] stops = { 0.00f , 0.70f, 1.00f } ;

                // Radial gradient centred on the gauge, transparent at the centre, full band
                // colour at 70% of the outer-edge radius, transparent again at the edge; e.g. an
                // outer edge of 150 puts the peak at 105.
                paint.setShader(new RadialGradient( 0, 0, r + mCpbArcOuterSize*0.5f, new int []{ 0 , Color.parseColor("#CCADD2FB"), Color.parseColor("#00ADD2FB") }, stops,
                        Shader.TileMode.REPEAT ));
                mRectF.set(-r - mCpbArcOuterSize*0.5f, -r - mCpbArcOuterSize*0.5f, r + mCpbArcOuterSize*0.5f, r+mCpbArcOuterSize*0.5f);
                //根据120°，计算出终点剪切的y值
                double cutY = (double)(r - mCpbArcOuterSize*0.5f);
                float lineY = (float) (cutY * Math.cos(Math.PI / 3D));//绘制时状态
                // Outer arc runs forward from mStartAngle through the animated angle, the inner
                // arc runs back along the same span, and close joins them into one band segment
                // that grows with progress.
                path.arcTo(mRectF, mStartAngle, mAnimatorProgressAngle, false);
                mRectF.set(-r + mCpbArcOuterSize*0.5f, -r + mCpbArcOuterSize*0.5f, r - mCpbArcOuterSize*0.5f, r - mCpbArcOuterSize*0.5f);
                path.arcTo(mRectF, mStartAngle + mAnimatorProgressAngle, -mAnimatorProgressAngle, false);

                path.close();
                //绘制呼吸灯，需要剪切
                canvas.save();
                RectF bounds = new RectF();
                // Clips off everything below lineY, (r - half outer) * cos 60°, the height of the
                // default arc ends, with a 30 px margin on the other three sides.
                bounds.set(-r- mCpbArcOuterSize*0.5f - 30, -r- mCpbArcOuterSize*0.5f - 30, r + mCpbArcOuterSize*0.5f+30, lineY);
                canvas.clipRect(bounds);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    protected void drawProgressValue(Canvas canvas) {
        if(!mShowProgressValue) return;
        // Uses the displayed, possibly mid-animation value; an override of getProgressValue may
        // return null to hide the text.
        String text = getProgressValue(mAnimatorProgress);
        if(text == null) return;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(mProgressValueTextSize);
        mPaint.setColor(mProgressValueTextColor);
        mPaint.getTextBounds(text, 0, text.length(), mTextMeasureBounds);
        // Centres the glyph bounds on the origin; e.g. bounds from -40 to 2 (height 42) give a
        // baseline of 21 - 2 = 19, so the glyphs span -21 to 21.
        float textY = (mTextMeasureBounds.height() * 0.5f) - mTextMeasureBounds.bottom;

        canvas.save();
        canvas.drawText(text, 0, textY, mPaint);
        canvas.restore();
    }

    protected String getProgressValue(int progress) {
        return Integer.toString(progress);
    }

    protected void drawTopText(Canvas canvas) {
        // Null hides the top text.
        if(mTopText == null) return;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        mPaint.setTextSize(mTopTextSize);
        mPaint.setColor(mTopTextColor);
        mPaint.getTextBounds(mTopText, 0, mTopText.length(), mTextMeasureBounds);
        // The glyph bottom sits half the progress value line height plus the gap above the centre;
        // e.g. line height 56 and gap 8 put it 36 above.
        float topFromProgress = mProgressValueTextHeight * 0.5f + mTopTextGap;
        float textY = -topFromProgress - mTextMeasureBounds.bottom;

        canvas.save();
        canvas.drawText(mTopText, 0, textY, mPaint);
        canvas.restore();
    }

    private void drawBottomText(Canvas canvas) {
        // Both lines are placed around bottomY, the height below the centre of the 45° point on
        // the outer ring, about 0.707 of that radius.
        double bottomRadiusHalf = Math.PI / 4D; // 45度
        double outerRadius = (double) (mRadius + mBackgroundSize * 0.5f + lineProgressSPacing + mCpbArcLineSize);

        float bottomY = (float) (outerRadius * Math.cos(bottomRadiusHalf));
        // TextUtils.isEmpty treats null and empty alike, so either one hides this line.
        if(!TextUtils.isEmpty(bedOrNot)) {
            //下部文字
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShader(null);
            mPaint.setTextSize(cpbBottomBedTextSize);
            mPaint.setColor(cpbBottomBedTextColor);
            mPaint.getTextBounds(bedOrNot, 0, bedOrNot.length(), mTextMeasureBounds);
            // The glyph bottom lands at bottomY - height + 2 * descent; e.g. height 14 and descent
            // 3 put it at bottomY - 8, above the net text.
            float textY = bottomY -  mTextMeasureBounds.height() + mTextMeasureBounds.bottom;
            canvas.save();
            canvas.drawText(bedOrNot, 0, textY, mPaint);
            canvas.restore();
        }

        if(!TextUtils.isEmpty(netStatus)) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShader(null);
            mPaint.setTextSize(cpbBottomNetTextSize);
            mPaint.setColor(cpbBottomNetTextColor);
            mPaint.getTextBounds(netStatus, 0, netStatus.length(), mTextMeasureBounds);
            // The glyph top lands exactly on bottomY: the baseline bottomY + height - descent plus
            // the top offset, descent - height, gives bottomY, so this line hangs below it.
            float textY = bottomY + mTextMeasureBounds.height() - mTextMeasureBounds.bottom;
            canvas.save();
            canvas.drawText(netStatus, 0, textY, mPaint);
            canvas.restore();
        }
    }

    private void drawScopeText(Canvas canvas) {

        // The right label shows mMax; the left one is always 0.
        String progressStr = "" + mMax;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        mPaint.setTextSize(cpbScopeTextSize);
        mPaint.setColor(Color.WHITE);

        canvas.save();
        double bottomRadiusHalf = Math.PI / 4D; // 45度
        double outerRadius = (double) (mRadius + mBackgroundSize * 0.5f + lineProgressSPacing + mCpbArcLineSize);

        // Labels sit at the 45° points on each side of the outer ring, below the centre and inside
        // the gap at the bottom of the default arc.
        float labelX = (float) (outerRadius * Math.sin(bottomRadiusHalf));
        float bottomY = (float) (outerRadius * Math.cos(bottomRadiusHalf));
        // The height of "0" lifts both labels, so the right label shares the left one's baseline
        // whatever digits mMax has.
        mPaint.getTextBounds("0", 0, 1 , mTextMeasureBounds);
        canvas.drawText("0", -labelX, bottomY - mTextMeasureBounds.height(), mPaint);
        canvas.drawText(progressStr, labelX, bottomY - mTextMeasureBounds.height(), mPaint);
        canvas.restore();
    }


    /**
     * Ending a running animator jumps it to its final value before the replacement starts, so only
     * one animator writes the progress fields at a time. Duration and interpolator are read here,
     * so later changes affect only later animations.
     */
    private void makeProgressAnimation(int start, int end) {
        if(mProgressAnimator != null && mProgressAnimator.isRunning()) {
            mProgressAnimator.end();
        }

        mProgressAnimator = ValueAnimator.ofInt(start, end);
        mProgressAnimator.setDuration(mProgressDuration);
        if(mProgressInterpolator != null) {
            mProgressAnimator.setInterpolator(mProgressInterpolator);
        }
        mProgressAnimator.addUpdateListener(mAnimatorListener);
        mProgressAnimator.start();
    }

    public int getStartAngle() {
        return mStartAngle;
    }

    /**
     * Like most setters here, this returns early on an equal value and otherwise stores it and
     * redraws.
     */
    public void setStartAngle(int startAngle) {
        if(mStartAngle == startAngle) return;
        mStartAngle = startAngle;
        invalidate();
    }

    public int getSweepAngle() {
        return mSweepAngle;
    }

    public void setSweepAngle(int sweepAngle) {
        if(mSweepAngle == sweepAngle) return;
        mSweepAngle = sweepAngle;
        // The tick count and both angles depend on the sweep, so they are recomputed here; with
        // mMax 0 the angles are left as they are.
        mDialCount = mDialAngle <= 0 ? 0 : (mSweepAngle / mDialAngle);
        if(mMax != 0) {
            mProgressAngle = mSweepAngle * ((float) mProgress / mMax);
            mAnimatorProgressAngle = mSweepAngle * ((float) mAnimatorProgress / mMax);
        }
        invalidate();
    }

    public float getBackgroundSize() {
        return mBackgroundSize;
    }

    public void setBackgroundSize(float backgroundSize) {
        if(mBackgroundSize == backgroundSize) return;
        mBackgroundSize = backgroundSize;
        invalidate();
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        if(mBackgroundColor == backgroundColor) return;
        mBackgroundColor = backgroundColor;
        invalidate();
    }

    public float getProgressSize() {
        return mProgressSize;
    }

    public void setProgressSize(float progressSize) {
        if(mProgressSize == progressSize) return;
        mProgressSize = progressSize;
        requestLayout();
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        if(mMax == max) return;
        mMax = max;
        // Lowering max pulls the target down with it. The displayed value follows at once unless
        // an animation is running, which keeps its own value until it ends.
        if(mProgress > max) {
            mProgress = max;
        }
        mProgressAngle = mSweepAngle * ((float) mProgress / mMax);
        if(mProgressAnimator == null || !mProgressAnimator.isRunning()) {
            mAnimatorProgress = mProgress;
            mAnimatorProgressAngle = mProgressAngle;
        }
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        if(mProgress == progress) return;
        // A running animation is ended first, so its final frame cannot overwrite the value set
        // below.
        if(mProgressAnimator != null && mProgressAnimator.isRunning()) {
            mProgressAnimator.end();
        }
        // Only values above mMax are clamped; e.g. with max 100, 130 stores 100 while -5 is stored
        // as is.
        mProgress = progress > mMax ? mMax : progress;
        mProgressAngle = mSweepAngle * ((float) mProgress / mMax);
        mAnimatorProgress = mProgress;
        mAnimatorProgressAngle = mProgressAngle;
        invalidate();
    }

    public void animationToProgress(int progress) {
        // Animates from the current target, not from the displayed value; a running animation is
        // ended first, so the display jumps to the old target before moving on.
        animationToProgress(mProgress, progress);
    }

    public void animationToProgress(int start, int end) {
        // The target fields change at once, so getProgress reports the end value during the
        // animation; start is used unclamped.
        mProgress = end > mMax ? mMax : end;
        mProgressAngle = mSweepAngle * ((float) mProgress / mMax);
        makeProgressAnimation(start, end > mMax ? mMax : end);
    }

    public void setGradientColors(int... colors) {
        // The same array instance counts as no change.
        if(mGradientColors == colors) return;
        // SweepGradient needs at least two colours, so an empty list becomes two transparent ones
        // and a single colour is doubled into a flat fill.
        if(colors.length <= 0) {
            mGradientColors = new int[]{ Color.TRANSPARENT, Color.TRANSPARENT };
        }else if(colors.length == 1) {
            mGradientColors = new int[]{ colors[0], colors[0] };
        }else {
            // The caller's array is stored as given.
            mGradientColors = colors;
        }
        invalidate();
    }

    public void setGradientPositions(float... positions) {
        if(mGradientPositions == positions) return;
        // Null spreads the colours evenly; otherwise the length must equal mGradientColors.length
        // when drawBackground builds the gradient.
        mGradientPositions = positions;
        invalidate();
    }

    public int getDialVisibility() {
        return mDialVisibility;
    }

    public void setDialVisibility(int visibility) {
        if(mDialVisibility == visibility) return;
        mDialVisibility = visibility;
        requestLayout();
        invalidate();
    }

    public float getDialGap() {
        return mDialGap;
    }

    public void setDialGap(float gap) {
        if(mDialGap == gap) return;
        mDialGap = gap;
        requestLayout();
        invalidate();
    }

    public int getDialAngle() {
        return mDialAngle;
    }

    public void setDialAngle(int dialAngle) {
        if(mDialAngle == dialAngle) return;
        mDialAngle = dialAngle;
        // E.g. sweep 240 and step 7 gives 34 with integer division, leaving the last 2° without a
        // tick.
        mDialCount = mDialAngle <= 0 ? 0 : (mSweepAngle / mDialAngle);
        requestLayout();
        invalidate();
    }

    public float getDialHeight() {
        return mDialHeight;
    }

    public void setDialHeight(float height) {
        if(mDialHeight == height) return;
        mDialHeight = height;
        requestLayout();
        invalidate();
    }

    public float getDialWidth() {
        return mDialWidth;
    }

    public void setDialWidth(float width) {
        if(mDialWidth == width) return;
        mDialWidth = width;
        requestLayout();
        invalidate();
    }

    public int getDialColor() {
        return mDialColor;
    }

    public void setDialColor(int color) {
        if(mDialColor == color) return;
        mDialColor = color;
        invalidate();
    }

    public int getDialSpecialUnit() {
        return mDialSpecialUnit;
    }

    /**
     * A unit of 0 or below makes drawDial take the plain-tick branch.
     */
    public void setDialSpecialUnit(int unit) {
        if(mDialSpecialUnit == unit) return;
        mDialSpecialUnit = unit;
        invalidate();
    }

    public float getDialSpecialHeight() {
        return mDialSpecialHeight;
    }

    public void setDialSpecialHeight(float height) {
        if(mDialSpecialHeight == height) return;
        mDialSpecialHeight = height;
        requestLayout();
        invalidate();
    }

    public float getDialSpecialWidth() {
        return mDialSpecialWidth;
    }

    public void setDialSpecialWidth(float width) {
        if(mDialSpecialWidth == width) return;
        mDialSpecialWidth = width;
        invalidate();
    }

    public int getDialSpecialColor() {
        return mDialSpecialColor;
    }

    public void setDialSpecialColor(int color) {
        if(mDialSpecialColor == color) return;
        mDialSpecialColor = color;
        invalidate();
    }

    public int getDialGravity() {
        return mDialGravity;
    }

    /**
     * Used only for plain ticks when a special unit is set.
     */
    public void setDialGravity(int gravity) {
        if(mDialGravity == gravity) return;
        mDialGravity = gravity;
        invalidate();
    }

    public boolean isShowSpecialDialValue() {
        return mShowSpecialDialValue;
    }

    public void setShowSpecialDialValue(boolean show) {
        if(mShowSpecialDialValue == show) return;
        mShowSpecialDialValue = show;
        requestLayout();
        invalidate();
    }

    public float getSpecialDialValueGap() {
        return mSpecialDialValueGap;
    }

    public void setSpecialDialValueGap(float gap) {
        if(mSpecialDialValueGap == gap) return;
        mSpecialDialValueGap = gap;
        requestLayout();
        invalidate();
    }

    public float getSpecialDialValueTextSize() {
        return mSpecialDialValueTextSize;
    }

    public void setSpecialDialValueTextSize(float size) {
        if(mSpecialDialValueTextSize == size) return;
        mSpecialDialValueTextSize = size;
        requestLayout();
        invalidate();
    }

    public int getSpecialDialValueTextColor() {
        return mSpecialDialValueTextColor;
    }

    public void setSpecialDialValueTextColor(int color) {
        if(mSpecialDialValueTextColor == color) return;
        mSpecialDialValueTextColor = color;
        invalidate();
    }

    public boolean isShowProgressValue() {
        return mShowProgressValue;
    }

    /**
     * drawTopText still places itself by the progress value line height when this is off.
     */
    public void setShowProgressValue(boolean show) {
        if(mShowProgressValue == show) return;
        mShowProgressValue = show;
        invalidate();
    }

    public float getProgressValueTextSize() {
        return mProgressValueTextSize;
    }

    public void setProgressValueTextSize(float size) {
        if(mProgressValueTextSize == size) return;
        mProgressValueTextSize = size;
        // Measures with the shared paint and leaves this size on it; the draw methods set their
        // own size before each use.
        mPaint.setTextSize(mProgressValueTextSize);
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        // Ascent is negative, so e.g. ascent -45 and descent 12 give a height of 57.
        mProgressValueTextHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        invalidate();
    }

    public int getProgressValueTextColor() {
        return mProgressValueTextColor;
    }

    public void setProgressValueTextColor(int color) {
        if(mProgressValueTextColor == color) return;
        mProgressValueTextColor = color;
        invalidate();
    }

    public String getTopText() {
        return mTopText;
    }

    public void setTopText(String text) {
        // Returns early on equal text only when the current text is non-null; setting null over
        // null still redraws.
        if((mTopText != null && mTopText.equals(text))) return;
        mTopText = text;
        invalidate();
    }

    public float getTopTextGap() {
        return mTopTextGap;
    }

    public void setTopTextGap(float gap) {
        if(mTopTextGap == gap) return;
        mTopTextGap = gap;
        invalidate();
    }

    public float getTopTextSize() {
        return mTopTextSize;
    }

    public void setTopTextSize(float size) {
        if(mTopTextSize == size) return;
        mTopTextSize = size;
        invalidate();
    }

    public int getTopTextColor() {
        return mTopTextColor;
    }

    public void setTopTextColor(int color) {
        if(mTopTextColor == color) return;
        mTopTextColor = color;
        invalidate();
    }

    public long getProgressDuration() {
        return mProgressDuration;
    }

    public void setProgressDuration(long duration) {
        // Read only when the next animator is built, so a running animation keeps its duration.
        mProgressDuration = duration;
    }

    public TimeInterpolator getProgressInterpolator() {
        return mProgressInterpolator;
    }

    public void setProgressInterpolator(TimeInterpolator interpolator) {
        mProgressInterpolator = interpolator;
    }

    public void setTypeface(Typeface typeface) {
        // The single shared paint means this typeface applies to every text on the gauge.
        mPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public int getLoadingStartAngle() {
        return mLoadingStartAngle;
    }

    public void setLoadingStartAngle(int startAngle) {
        // No redraw is requested, so the new angle shows on the next draw.
        mLoadingStartAngle = startAngle;
    }

    public int getLoadingSweepAngle() {
        return mLoadingSweepAngle;
    }

    public void setLoadingSweepAngle(int sweepAngle) {
        mLoadingSweepAngle = sweepAngle;
    }

    public boolean isLoadingDrawOther() {
        return mLoadingDrawOther;
    }

    public void setLoadingDrawOther(boolean loadingDrawOther) {
        if(mLoadingDrawOther == loadingDrawOther) return;
        mLoadingDrawOther = loadingDrawOther;
        invalidate();
    }

    public String getLoadingText() {
        return mLoadingText;
    }

    public void setLoadingText(String loadingText) {
        if((mLoadingText != null && mLoadingText.equals(loadingText))) return;
        mLoadingText = loadingText;
        invalidate();
    }

    /**
     * No equality check, so every call redraws; null or empty hides this line in drawBottomText.
     */
    public void setBedOrNot(String bedOrNot){
        this.bedOrNot = bedOrNot;
        invalidate();
    }
    public void setNetStatus(String netStatus){
        this.netStatus = netStatus;
        invalidate();
    }

    /**
     * Each mode carries an int code in nativeInt; valueOf(int) maps 0 and 1 and returns null for
     * any other code, alongside the enum's built-in valueOf(String).
     */
    public enum ProgressMode {
        PROGRESS(0),
        LOADING(1);

        final int nativeInt;

        ProgressMode(int ni) {
            nativeInt = ni;
        }

        public static ProgressMode valueOf(int value) {
            switch (value) {
                case 0:
                    return PROGRESS;
                case 1:
                    return LOADING;
            }
            return null;
        }
    }
}
