/*
 * Draws a horizontally scrollable chart with one solid line that has a gradient fill and an
 * optional dashed second line; each point gets a marker bitmap, a value label and an x-axis label.
 * Callers set the y range, the point lists and the labels. onDraw derives the column spacing from
 * the view width, then drawLine and drawSecondLine pick a window of up to nine points around the
 * left edge and map each value to pixels with getPositionY. All horizontal placement comes from
 * positionStart, the x of point 0. Drags change it through moveX, within bounds that stop the last
 * point passing the right margin. Both lines share positionStart, spaceX and the xLabels list, so
 * labels are looked up by point index.
 */
package com.talveno.haoshuimian.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DotModel;
import com.talveno.haoshuimian.model.PointModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 画图类
 */

public class LineChart extends View {
	
	/**
	 * Instance field initializers run after super() returns and before this body, so getContext()
	 * works there, and lineWidth and textXSize already hold their dp values when the paints below
	 * read them.
	 */
	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LineChart);
		// 样式属性索引：0 第一条折线颜色，1 第一条折线点图，2 第二条折线颜色，3 第二条折线点图
		firstLineColor = typedArray.getColor(0, Color.BLACK);
		secondLineColor = typedArray.getColor(2, Color.BLACK);
		xPaint = new Paint();
		xPaint.setStrokeWidth(lineWidth);
		xPaint.setAntiAlias(true);
		xPaint.setStyle(Paint.Style.STROKE);
		xPaint.setColor(Color.BLUE);
		xPaint.setDither(true);
		xPaint.setStrokeCap(Paint.Cap.ROUND);

		yPaint = new Paint();
		yPaint.setStrokeWidth(dpToPx(getContext(), 0.5f));
		yPaint.setAntiAlias(true);
		yPaint.setStyle(Paint.Style.STROKE);
		yPaint.setColor(Color.parseColor("#F2F2F2"));
		yPaint.setDither(true);
		yPaint.setStrokeCap(Paint.Cap.ROUND);

		gridPaint = new Paint();
		gridPaint.setStrokeWidth(dpToPx(getContext(), 0.5f));
		gridPaint.setAntiAlias(true);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.parseColor("#F2F2F2"));
		gridPaint.setDither(true);
		gridPaint.setStrokeCap(Paint.Cap.ROUND);
		// 折线
		linePaint = new Paint();
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(firstLineColor);
		linePaint.setDither(true);
		linePaint.setStrokeCap(Paint.Cap.ROUND);

		// 第二条折线
		secondLinePaint = new Paint();
		secondLinePaint.setStrokeWidth(lineWidth);
		secondLinePaint.setAntiAlias(true);
		secondLinePaint.setStyle(Paint.Style.STROKE);
		secondLinePaint.setColor(secondLineColor);
		// The dash intervals are raw pixels, 5 on and 5 off, so they do not scale with density,
		// unlike the dp-based stroke widths.
		secondLinePaint.setPathEffect(new DashPathEffect( new float[] {5, 5}, 0));
		secondLinePaint.setDither(true);
		secondLinePaint.setStrokeCap(Paint.Cap.ROUND);

		pointPaint = new Paint();
		pointPaint.setStrokeWidth(lineWidth * 5);
		pointPaint.setAntiAlias(true);
		pointPaint.setStyle(Paint.Style.STROKE);
		pointPaint.setColor(Color.BLACK);
		pointPaint.setDither(true);
		pointPaint.setStrokeCap(Paint.Cap.ROUND);

		textPaintX = new Paint();
		textPaintX.setAntiAlias(true);
		textPaintX.setStyle(Paint.Style.STROKE);
		textPaintX.setColor(Color.parseColor("#999999"));
		textPaintX.setTextSize(textXSize);
		textPaintX.setDither(true);
		textPaintX.setStrokeCap(Paint.Cap.ROUND);

		// Its colour is reset to the matching line colour before each marker label, so the colour
		// set here is overwritten whenever a point label is drawn.
		pointLabel = new Paint();
		pointLabel.setAntiAlias(true);
		pointLabel.setStyle(Paint.Style.STROKE);
		pointLabel.setColor(Color.parseColor("#BE00FD"));
		pointLabel.setTextSize(dpToPx(getContext(), 11));
		pointLabel.setDither(true);
		pointLabel.setStrokeCap(Paint.Cap.ROUND);

		// It gets its gradient shader lazily in drawTwoPointLine, once the view height is known.
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);

		// Styleable indices 1 and 3 may name custom marker drawables. Each bitmap is decoded once
		// here and scaled into a 6dp square at draw time.
		pointBitmap1 = BitmapFactory.decodeResource(getResources(), typedArray
				.getResourceId(1, R.drawable.line_point));
		pointBitmap2 = BitmapFactory.decodeResource(getResources(), typedArray
				.getResourceId(3, R.drawable.line_point_selected));
		pointSelectedBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.line_point_selected);
		// This must come after the last typedArray read, because a recycled TypedArray cannot be
		// read again.
		typedArray.recycle();
	}

	// 设置滑动的回调事件
	private onMoveXListener onMoveXListener;

	public void setOnMoveXListener(
			com.talveno.haoshuimian.view.chart.LineChart.onMoveXListener onMoveXListener) {
		this.onMoveXListener = onMoveXListener;
	}

	private float lineWidth = dpToPx(getContext(), 1f);
	private Paint xPaint;
	private Paint yPaint;
	private Paint gridPaint;
	private Paint linePaint;
	private Paint secondLinePaint;
	private Paint pointPaint;
	private Paint textPaintX;
	private Paint pointLabel;
	private Paint fillPaint;
	private Bitmap pointBitmap1;
	private Bitmap pointBitmap2;
	private Bitmap pointSelectedBitmap;
	private LinearGradient fillShader;
	/**
	 * Copied from getMeasuredWidth and getMeasuredHeight in onMeasure. All layout math uses these,
	 * so they are 0 until the first measure.
	 */
	private int measuredWidth, measuredHeight;
	/**
	 * Pixel distance between y grid lines (set by setYCount) and between x columns (recomputed on
	 * every onDraw).
	 */
	private float spaceY, spaceX;
	/**
	 * Value range mapped by getPositionY. Both default to 0 and must be set to different values
	 * before any point is drawn.
	 */
	private float axisMinY;
	private float axisMaxY;
	private int axisYNum;
	/**
	 * Plot origin: orginX equals the left margin, and orginY is the baseline where the fill under
	 * the first line ends.
	 */
	private float orginX, orginY;
	/**
	 * touchStartX holds the x of the previous touch event, not of the first one, because
	 * onTouchEvent advances it on every move.
	 */
	private float touchStartX, touchEndX, touchStartY;
	/**
	 * X pixel of point 0. Values below yToLeft mean the chart has scrolled left; 0 is treated as
	 * unset by onMeasure.
	 */
	private float positionStart = 0;
	private List<DotModel> pointYValues = new ArrayList<>();
	private List<DotModel> secondPointYValues = new ArrayList<>();
	/**
	 * Per-draw windows of the lists above, rebuilt at the start of each drawLine or
	 * drawSecondLine.
	 */
	private List<DotModel> needDrawPoints = new ArrayList<>();
	private List<DotModel> secondNeedDrawPoints = new ArrayList<>();
	/**
	 * Left and right plot margins. The visible column span runs from yToLeft to measuredWidth -
	 * yToRight.
	 */
	private float yToLeft = dpToPx(getContext(), 15), yToRight = dpToPx(
			getContext(), 20);
	/**
	 * Top and bottom margins. getPositionY maps axisMaxY to xToTop and axisMinY to measuredHeight
	 * - xToBottom.
	 */
	private float xToTop = dpToPx(getContext(), 30), xToBottom = dpToPx(
			getContext(), 20);
	/**
	 * axisXNum is the number of visible columns for the current draw, set in onDraw; maxXNum is
	 * the label count it is compared against.
	 */
	private int axisXNum = 8, maxXNum = 8;
	private float textXSize = dpToPx(getContext(), 10);
	private List<String> xLabels = new ArrayList<>();
	private final int firstLineColor;// 折线颜色
	private final int secondLineColor;// 第二条折线颜色

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredWidth = getMeasuredWidth();
		measuredHeight = getMeasuredHeight();
		orginX = yToLeft;
		orginY = getMeasuredHeight() - xToBottom;
		// 0 marks positionStart as unset, so the first measure puts point 0 on the left margin.
		// Later measures keep any scroll offset except an offset of exactly 0.
		if (positionStart == 0) {
			positionStart = orginX;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Fewer than 8 labels shrink the column count so the points spread across the full width.
		// With 8 or more labels, 8 columns stay visible and the rest are reached by scrolling.
		if (xLabels.size() < maxXNum) {
			axisXNum = xLabels.size();
		} else {
			axisXNum = 8;
		}
		// Divides the plot width into axisXNum - 1 gaps, so the first and last visible columns sit
		// on the margins. With a 1080 px width, 45 px and 60 px margins and 8 columns: 975 / 7 ≈
		// 139.3 px; with 5 labels it is 975 / 4 = 243.75 px.
		spaceX = (measuredWidth - yToLeft - yToRight) / (axisXNum - 1);

		// The first line is drawn before the second, so the dashed line and its markers sit on top
		// of the filled area.
		drawLine(canvas);
		if (secondPointYValues.size() != 0) {
			drawSecondLine(canvas);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = event.getX();
			touchStartY = event.getY();
			Log.i("test", touchStartX + "ACTION_DOWN");
			break;
		case MotionEvent.ACTION_MOVE:
			// The listener receives the same pair of positions before this view applies the delta
			// itself.
			if(onMoveXListener != null){
				onMoveXListener.onMoveX(event.getX(), touchStartX);
			}
			touchEndX = event.getX();
			moveX(event.getX(), touchStartX);
			// Moving the start up to the current x makes each move apply only the distance since
			// the previous event, so deltas are not counted twice over the gesture.
			touchStartX = touchEndX;
			break;
		default:
			break;
		}
		// Returning true for every action, ACTION_DOWN included, keeps this view receiving the
		// rest of the gesture.
		return true;
	}

	/**
	 * 画点移动
	 * 
	 * @param moveEndX
	 * @param moveStartX
	 */

	public void moveX(float moveEndX, float moveStartX) {

		System.out.println("--" + "positionStart:" + positionStart);
		// Adds the horizontal drag delta to the current offset. A drag to the right gives a
		// positive delta and moves the points right.
		float position = positionStart + (moveEndX - moveStartX);
		// 最多显示8个点 其余点隐藏 允许滑动
		int xValues = pointYValues.size() == 0 ? 1 : pointYValues.size();
		// dto is the pixel span from the first point to the last; rem is the visible plot width.
		float dto = spaceX * (xValues - 1);
		float rem = measuredWidth - yToLeft - yToRight;
		float orignX = 0;
		// When the content is wider than the plot, the lowest allowed offset puts the last point
		// on the right margin. With 12 points, spaceX 100, yToLeft 45 and rem 700: dto is 1100,
		// the bound is 45 - 1100 + 700 = -355, and the last point lands at -355 + 1100 = 745 = 45
		// + 700.
		if (dto > rem) {
			orignX = yToLeft - dto + rem;
		} else {
			orignX = yToLeft;
		}

		if (position < orignX) {
			position = orignX;
		}
		// The upper bound stops point 0 moving right of the left margin, so the offset stays
		// within [orignX, yToLeft].
		if (position > yToLeft) {
			position = yToLeft;
		}
		positionStart = position;
		// postInvalidate may be called from any thread; the redraw then happens on the UI thread.
		postInvalidate();
	}

	private void drawGrid(Canvas canvas) {
		// Draws axisYNum horizontal lines upward from the baseline, each spanning seven column
		// gaps, and skips lines that would rise above the top margin. Needs spaceY from setYCount.
		for (int i = 1; i <= axisYNum; i++) {
			float stopY = orginY - spaceY * i;
			float stopX = orginX + spaceX * 7;
			if (stopY >= xToTop) {
				canvas.drawLine(orginX, stopY, stopX, stopY, gridPaint);
			}

		}
	}

	private void drawXLables(Canvas canvas) {
		if (xLabels.size() == 0) {
			return;
		}
		for (int i = 0; i < xLabels.size(); i++) {
			String text = xLabels.get(i);
			Rect textBounds = new Rect();
			textPaintX.getTextBounds(text, 0, text.length(), textBounds);
			// Centres each label under its column: point i sits at positionStart + i * spaceX,
			// shifted left by half the text width. The baseline is the text height plus 8dp below
			// the plot bottom.
			float startX = positionStart - textBounds.width() / 2 + i * spaceX;
			drawLable(
					canvas,
					text,
					startX,
					measuredHeight - xToBottom + textBounds.height()
							+ dpToPx(getContext(), 8));
		}

	}

	/**
	 * 设置y轴坐标点数量
	 * 
	 * @param count
	 */
	public void setYCount(int count) {
		// Spreads count levels over the plot height with count - 1 gaps. It uses measuredHeight
		// from the last measure, so the spacing is only as intended after the view has been
		// measured. With height 600, margins 90 and 60, and count 4: 450 / 3 = 150 px.
		spaceY = (measuredHeight - xToTop - xToBottom) / (count - 1);
		axisYNum = count;
		postInvalidate();
	}

	private void drawLable(Canvas canvas, String text, float startX, float endY) {
		canvas.drawText(text, startX, endY, textPaintX);
	}

	/**
	 * 画第一条折线
	 * 
	 * @param canvas
	 */
	private void drawLine(Canvas canvas) {
		// The window is rebuilt on every draw, because positionStart and spaceX may have changed
		// since the last one.
		needDrawPoints.clear();
		int xIndex = 0;// 开始点的索引
		if (pointYValues.size() > 1) {
			for (int i = 0; i < pointYValues.size(); i++) {
				// Looks for the first point that lies left of the left margin by less than 1.5
				// column gaps, so the window starts one point off-screen and the line reaches the
				// edge. With positionStart -355, spaceX 100 and yToLeft 45, point 3 at -55 lies in
				// (-105, 45) and becomes xIndex.
				if (positionStart + i * spaceX < yToLeft
						&& positionStart + i * spaceX > yToLeft
								- (spaceX + spaceX / 2)) {
					xIndex = i;
					// Takes up to axisXNum + 1 points from xIndex, one more than the visible
					// columns, so the segment leaving the right side is also drawn.
					for (int j = 0; j < axisXNum + 1; j++) {
						if (xIndex + j < pointYValues.size()) {
							needDrawPoints.add(pointYValues.get(xIndex + j));
						} else {
							break;
						}
					}
					break;
				}
			}
			// No point lies in that band when the list has not been moved left far enough, for
			// example when positionStart equals yToLeft and point 0 sits exactly on the margin.
			// The window then starts at point 0 and xIndex stays 0.
			if (needDrawPoints.size() == 0) {
				for (int i = 0; i < axisXNum + 1; i++) {
					if (i < pointYValues.size()) {
						needDrawPoints.add(pointYValues.get(i));
					} else {
						break;
					}
				}
			}
		} else if (pointYValues.size() == 1) {
			float valueY = pointYValues.get(0).getValueY();
			int pointType = pointYValues.get(0).getPointType();
			int pointImage = pointYValues.get(0).getPointImage();
			// measuredWidth / 2 is integer division, so on an odd width the point sits half a
			// pixel left of centre.
			PointModel pointModel = new PointModel(measuredWidth / 2,
					getPositionY(valueY), pointType, valueY + "", pointImage);
			// The marker radius is 3dp, and the bitmap is scaled into the 6dp square around the
			// point.
			float r = dpToPx(getContext(), 3);
			// 绘制点
			RectF rectF = new RectF(pointModel.getX() - r,
					pointModel.getY() - r, pointModel.getX() + r,
					pointModel.getY() + r);
			int curPointType = pointModel.getPointType();
			// pointLabel is shared by both lines, so its colour is set before each label.
			pointLabel.setColor(firstLineColor);
			// Point types: 0 draws the normal marker with the value 5dp above it. 1 draws the
			// selected marker with the value 10dp above it and turns the x label black. 2 draws
			// the normal marker and, only when an extra image is set, adds the value 15dp above
			// plus that image over the point.
			switch (curPointType) {
			case 0:
				canvas.drawBitmap(pointBitmap1, null, rectF, pointPaint);
				textPaintX.setColor(Color.parseColor("#999999"));
				// The value kept as text is parsed back to a float so that killling can drop a .0
				// fraction; for example, 7.0 shows as 7.
				String xLabel = killling(Float.parseFloat(pointModel
						.getPointLable()));
				Rect pointLableBounds = new Rect();
				pointLabel.getTextBounds(xLabel, 0, xLabel.length(),
						pointLableBounds);
				canvas.drawText(xLabel, pointModel.getX()
						- pointLableBounds.width() / 2, pointModel.getY()
						- pointLableBounds.height() / 2
						- dpToPx(getContext(), 5), pointLabel);
				break;
			case 1:
				canvas.drawBitmap(pointSelectedBitmap, null, rectF, pointPaint);

				String xLabel1 = killling(Float.parseFloat(pointModel
						.getPointLable()));
				Rect pointLableBounds1 = new Rect();
				pointLabel.getTextBounds(xLabel1, 0, xLabel1.length(),
						pointLableBounds1);
				canvas.drawText(xLabel1, pointModel.getX()
						- pointLableBounds1.width() / 2, pointModel.getY()
						- pointLableBounds1.height() / 2
						- dpToPx(getContext(), 10), pointLabel);
				textPaintX.setColor(Color.BLACK);

				break;
			case 2: {
				canvas.drawBitmap(pointBitmap1, null, rectF, pointPaint);
				int pointSrc = pointModel.getPointSrc();
				if (pointSrc != 0) {
					String xLabe11 = killling(Float.parseFloat(pointModel.getPointLable()));
					Rect pointLableBounds11 = new Rect();
					pointLabel.getTextBounds(xLabe11, 0,
							xLabe11.length(), pointLableBounds11);
					canvas.drawText(xLabe11,
							pointModel.getX()
									- pointLableBounds11.width() / 2,
							pointModel.getY()
									- pointLableBounds11.height() / 2
									- dpToPx(getContext(), 15),
							pointLabel);
					// The extra image box is 4r wide and spans from 6r to 2r above the point. With
					// r = 9 px it is 36 px wide and runs from y - 54 to y - 18.
					float j = r * 2;
					RectF bottomRection = new RectF(
							pointModel.getX() - j, pointModel.getY() - r
									* 6, pointModel.getX() + j,
							pointModel.getY() - j);
					// Decoded from resources on every draw for each such point, unlike the marker
					// bitmaps, which are decoded in the constructor.
					Bitmap pointSrcBitmap = BitmapFactory.decodeResource(
							getResources(), pointSrc);
					canvas.drawBitmap(pointSrcBitmap, null, bottomRection,
							pointPaint);
				}
				textPaintX.setColor(Color.parseColor("#999999"));

				break;
			}
			default:
				break;
			}
			// xLabels must hold at least one entry here; an empty list makes get(0) throw.
			String xLabel = xLabels.get(0);

			Rect pointLableBounds = new Rect();
			textPaintX.getTextBounds(xLabel, 0, xLabel.length(),
					pointLableBounds);
			drawLable(canvas, xLabel, pointModel.getX()
					- pointLableBounds.width() / 2, measuredHeight
					- xToBottom + pointLableBounds.height()
					+ dpToPx(getContext(), 8));

		}

		// Segments are drawn first and markers afterwards, so each marker and label sits over the
		// curves and the fill.
		if (needDrawPoints.size() > 1) {
			List<PointModel> pointVertex = new ArrayList<>();
			pointVertex.clear();
			for (int i = 0; i < needDrawPoints.size() - 1; i++) {
				DotModel dotModel1 = needDrawPoints.get(i);
				float value1 = dotModel1.getValueY();
				int pointType1 = dotModel1.getPointType();
				int pointSrc1 = dotModel1.getPointImage();
				// x positions use the absolute index i + xIndex, which keeps the window in step
				// with positionStart instead of restarting at the left margin.
				PointModel pointModel1 = new PointModel(positionStart + spaceX
						* (i + xIndex), getPositionY(value1), pointType1,
						value1 + "", pointSrc1);
				DotModel dotModel2 = needDrawPoints.get(i + 1);
				float value2 = dotModel2.getValueY();
				int pointType2 = dotModel2.getPointType();
				int pointSrc2 = dotModel2.getPointImage();
				PointModel pointModel2 = new PointModel(positionStart + spaceX
						* (i + 1 + xIndex), getPositionY(value2), pointType2,
						value2 + "", pointSrc2);
				drawTwoPointLine(pointModel1, pointModel2, canvas);
				// Collects the start of the first segment and then each segment end, so every
				// window point appears once in pointVertex, in order.
				if (i == 0) {
					pointVertex.add(pointModel1);
				}
				pointVertex.add(pointModel2);
			}
			for (int i = 0; i < pointVertex.size(); i++) {
				PointModel pointModel = pointVertex.get(i);
				float r = dpToPx(getContext(), 3);
				RectF rectF = new RectF(pointModel.getX() - r,
						pointModel.getY() - r, pointModel.getX() + r,
						pointModel.getY() + r);
				int pointType = pointModel.getPointType();
				pointLabel.setColor(firstLineColor);
				switch (pointType) {
				case 0:
					canvas.drawBitmap(pointBitmap1, null, rectF, pointPaint);
					textPaintX.setColor(Color.parseColor("#999999"));
					String yLabel1 = killling(Float.parseFloat(pointModel
							.getPointLable()));
					Rect yLabelBounds1 = new Rect();
					pointLabel.getTextBounds(yLabel1, 0, yLabel1.length(),
							yLabelBounds1);
					canvas.drawText(
							yLabel1,
							pointModel.getX() - yLabelBounds1.width() / 2,
							pointModel.getY() - yLabelBounds1.height() / 2
									- dpToPx(getContext(), 5), pointLabel);
					break;
				case 1:
					canvas.drawBitmap(pointSelectedBitmap, null, rectF,
							pointPaint);
					String yLabel2 = killling(Float.parseFloat(pointModel
							.getPointLable()));
					Rect yLabelBounds2 = new Rect();
					pointLabel.getTextBounds(yLabel2, 0, yLabel2.length(),
							yLabelBounds2);
					canvas.drawText(
							yLabel2,
							pointModel.getX() - yLabelBounds2.width() / 2,
							pointModel.getY() - yLabelBounds2.height() / 2
									- dpToPx(getContext(), 10), pointLabel);
					// textPaintX keeps its colour from one point to the next. The black set for a
					// selected point lasts until a later point of type 0 or 2 resets it, and a
					// point of any other type inherits the previous colour.
					textPaintX.setColor(Color.BLACK);
					break;
				case 2:

					canvas.drawBitmap(pointBitmap1, null, rectF, pointPaint);
					int pointSrc = pointModel.getPointSrc();
					if (pointSrc != 0) {
						String yLabel3 = killling(Float.parseFloat(pointModel.getPointLable()));
						Rect yLabelBounds3 = new Rect();
						pointLabel.getTextBounds(yLabel3, 0,
								yLabel3.length(), yLabelBounds3);
						canvas.drawText(
								yLabel3,
								pointModel.getX() - yLabelBounds3.width() / 2,
								pointModel.getY()
										- yLabelBounds3.height() / 2
										- dpToPx(getContext(), 15),
								pointLabel);

						float j = r * 2;
						RectF bottomRection = new RectF(
								pointModel.getX() - j, pointModel.getY() - r
										* 6, pointModel.getX() + j,
								pointModel.getY() - j);
						Bitmap pointSrcBitmap = BitmapFactory.decodeResource(
								getResources(), pointSrc);
						canvas.drawBitmap(pointSrcBitmap, null, bottomRection, pointPaint);
					}
					textPaintX.setColor(Color.parseColor("#999999"));
					break;

				default:
					break;
				}

				// Labels are looked up by absolute point index, so xLabels needs an entry for
				// every point index the window reaches; a shorter list makes get throw.
				String xLabel = xLabels.get(i + xIndex);

				Rect pointLableBounds = new Rect();
				textPaintX.getTextBounds(xLabel, 0, xLabel.length(),
						pointLableBounds);
				drawLable(canvas, xLabel, pointModel.getX()
						- pointLableBounds.width() / 2, measuredHeight
						- xToBottom + pointLableBounds.height()
						+ dpToPx(getContext(), 8));

			}
		}
	}

	/**
	 * 画第二条折线
	 * 
	 * @param canvas
	 */
	private void drawSecondLine(Canvas canvas) {
		// Uses the same windowing as drawLine, but over the second list and with its own xIndex.
		// It still uses the shared positionStart, so both lines scroll together.
		secondNeedDrawPoints.clear();
		int xIndex = 0;// 开始点的索引
		if (secondPointYValues.size() > 1) {
			for (int i = 0; i < secondPointYValues.size(); i++) {
				if (positionStart + i * spaceX < yToLeft
						&& positionStart + i * spaceX > yToLeft
								- (spaceX + spaceX / 2)) {
					xIndex = i;
					for (int j = 0; j < axisXNum + 1; j++) {
						if (xIndex + j < secondPointYValues.size()) {
							secondNeedDrawPoints
									.add(secondPointYValues.get(xIndex + j));
						} else {
							break;
						}
					}
					break;
				}
			}
			if (secondNeedDrawPoints.size() == 0) {
				for (int i = 0; i < axisXNum + 1; i++) {
					if (i < secondPointYValues.size()) {
						secondNeedDrawPoints.add(secondPointYValues.get(i));
					} else {
						break;
					}
				}
			}
		} else if (secondPointYValues.size() == 1) {
			float valueY = secondPointYValues.get(0).getValueY();
			int pointType = secondPointYValues.get(0).getPointType();
			int pointImage = secondPointYValues.get(0).getPointImage();
			PointModel pointModel = new PointModel(measuredWidth / 2,
					getPositionY(valueY), pointType, valueY + "", pointImage);
			float r = dpToPx(getContext(), 3);
			// 绘制点
			RectF rectF = new RectF(pointModel.getX() - r,
					pointModel.getY() - r, pointModel.getX() + r,
					pointModel.getY() + r);
			int curPointType = pointModel.getPointType();
			// Here the single-point label takes the second line's colour, while the marker is
			// still pointBitmap1.
			pointLabel.setColor(secondLineColor);
			switch (curPointType) {

			case 0:
				canvas.drawBitmap(pointBitmap1, null, rectF, pointPaint);
				textPaintX.setColor(Color.parseColor("#999999"));
				String xLabel = killling(Float.parseFloat(pointModel
						.getPointLable()));
				Rect pointLableBounds = new Rect();
				pointLabel.getTextBounds(xLabel, 0, xLabel.length(),
						pointLableBounds);
				canvas.drawText(xLabel, pointModel.getX()
						- pointLableBounds.width() / 2, pointModel.getY()
						- pointLableBounds.height() / 2
						- dpToPx(getContext(), 5), pointLabel);
				break;
			case 1:
				canvas.drawBitmap(pointSelectedBitmap, null, rectF, pointPaint);

				String xLabel1 = killling(Float.parseFloat(pointModel
						.getPointLable()));
				Rect pointLableBounds1 = new Rect();
				pointLabel.getTextBounds(xLabel1, 0, xLabel1.length(),
						pointLableBounds1);
				canvas.drawText(xLabel1, pointModel.getX()
						- pointLableBounds1.width() / 2, pointModel.getY()
						- pointLableBounds1.height() / 2
						- dpToPx(getContext(), 10), pointLabel);
				textPaintX.setColor(Color.BLACK);

				break;
			case 2:

				canvas.drawBitmap(pointBitmap1, null, rectF, pointPaint);
				int pointSrc = pointModel.getPointSrc();
				if (pointSrc != 0) {
					String xLabe11 = killling(Float.parseFloat(pointModel.getPointLable()));
					Rect pointLableBounds11 = new Rect();
					pointLabel.getTextBounds(xLabe11, 0,
							xLabe11.length(), pointLableBounds11);
					canvas.drawText(xLabe11, pointModel.getX()
							- pointLableBounds11.width() / 2,
							pointModel.getY()
									- pointLableBounds11.height() / 2
									- dpToPx(getContext(), 15), pointLabel);
					float j = r * 2;
					RectF bottomRection = new RectF(
							pointModel.getX() - j, pointModel.getY() - r
									* 6, pointModel.getX() + j,
							pointModel.getY() - j);
					Bitmap pointSrcBitmap = BitmapFactory.decodeResource(getResources(),
							pointSrc);
					canvas.drawBitmap(pointSrcBitmap, null, bottomRection, pointPaint);
				}
				textPaintX.setColor(Color.parseColor("#999999"));

				break;
			default:
				break;
			}
			String xLabel = xLabels.get(0);

			Rect pointLableBounds = new Rect();
			textPaintX.getTextBounds(xLabel, 0, xLabel.length(),
					pointLableBounds);
			drawLable(canvas, xLabel,
					pointModel.getX() - pointLableBounds.width() / 2,
					measuredHeight - xToBottom + pointLableBounds.height()
							+ dpToPx(getContext(), 8));

		}

		if (secondNeedDrawPoints.size() > 1) {
			List<PointModel> pointVertex = new ArrayList<>();
			pointVertex.clear();
			for (int i = 0; i < secondNeedDrawPoints.size() - 1; i++) {
				DotModel dotModel1 = secondNeedDrawPoints.get(i);
				float value1 = dotModel1.getValueY();
				int pointType1 = dotModel1.getPointType();
				int pointSrc1 = dotModel1.getPointImage();
				PointModel pointModel1 = new PointModel(positionStart + spaceX
						* (i + xIndex), getPositionY(value1), pointType1,
						value1 + "", pointSrc1);
				DotModel dotModel2 = secondNeedDrawPoints.get(i + 1);
				float value2 = dotModel2.getValueY();
				int pointType2 = dotModel2.getPointType();
				int pointSrc2 = dotModel2.getPointImage();
				PointModel pointModel2 = new PointModel(positionStart + spaceX
						* (i + 1 + xIndex), getPositionY(value2), pointType2,
						value2 + "", pointSrc2);
				// Dashed stroke only; the second line gets no fill underneath.
				drawSecondTwoPointLine(pointModel1, pointModel2, canvas);
				if (i == 0) {
					pointVertex.add(pointModel1);
				}
				pointVertex.add(pointModel2);
			}
			for (int i = 0; i < pointVertex.size(); i++) {
				PointModel pointModel = pointVertex.get(i);
				float r = dpToPx(getContext(), 3);
				RectF rectF = new RectF(pointModel.getX() - r,
						pointModel.getY() - r, pointModel.getX() + r,
						pointModel.getY() + r);
				int pointType = pointModel.getPointType();
				pointLabel.setColor(secondLineColor);
				switch (pointType) {
				case 0:
					// With several points, types 0 and 2 use pointBitmap2, the marker from
					// styleable index 3.
					canvas.drawBitmap(pointBitmap2, null, rectF, pointPaint);

					String yLabel1 = killling(Float.parseFloat(pointModel
							.getPointLable()));
					Rect yLabelBounds1 = new Rect();
					pointLabel.getTextBounds(yLabel1, 0, yLabel1.length(),
							yLabelBounds1);
					canvas.drawText(
							yLabel1,
							pointModel.getX() - yLabelBounds1.width() / 2,
							pointModel.getY() - yLabelBounds1.height() / 2
									- dpToPx(getContext(), 5), pointLabel);
					textPaintX.setColor(Color.parseColor("#999999"));
					break;
				case 1:
					canvas.drawBitmap(pointSelectedBitmap, null, rectF,
							pointPaint);

					String yLabel2 = killling(Float.parseFloat(pointModel
							.getPointLable()));
					Rect yLabelBounds2 = new Rect();
					pointLabel.getTextBounds(yLabel2, 0, yLabel2.length(),
							yLabelBounds2);
					canvas.drawText(
							yLabel2,
							pointModel.getX() - yLabelBounds2.width() / 2,
							pointModel.getY() - yLabelBounds2.height() / 2
									- dpToPx(getContext(), 10), pointLabel);
					textPaintX.setColor(Color.BLACK);

					break;
				case 2:

					canvas.drawBitmap(pointBitmap2, null, rectF, pointPaint);
					int pointSrc = pointModel.getPointSrc();
					if (pointSrc != 0) {
						String yLabe13 = killling(Float.parseFloat(pointModel.getPointLable()));
						Rect yLabelBounds13 = new Rect();
						pointLabel.getTextBounds(yLabe13, 0,
								yLabe13.length(), yLabelBounds13);
						canvas.drawText(
								yLabe13,
								pointModel.getX() - yLabelBounds13.width() / 2,
								pointModel.getY()
										- yLabelBounds13.height() / 2
										- dpToPx(getContext(), 15),
								pointLabel);

						float j = r * 2;
						RectF bottomRection = new RectF(
								pointModel.getX() - j, pointModel.getY() - r
										* 6, pointModel.getX() + j,
								pointModel.getY() - j);
						Bitmap pointSrcBitmap = BitmapFactory.decodeResource(
								getResources(), pointSrc);
						canvas.drawBitmap(pointSrcBitmap, null, bottomRection, pointPaint);
					}
					textPaintX.setColor(Color.parseColor("#999999"));
					break;

				default:
					break;
				}

				// The x labels are drawn again at the same columns, over the ones drawLine placed.
				String xLabel = xLabels.get(i + xIndex);

				Rect pointLableBounds = new Rect();
				textPaintX.getTextBounds(xLabel, 0, xLabel.length(),
						pointLableBounds);
				drawLable(canvas, xLabel, pointModel.getX()
						- pointLableBounds.width() / 2, measuredHeight
						- xToBottom + pointLableBounds.height()
						+ dpToPx(getContext(), 8));

			}
		}

	}

	private float getPositionY(float value) {
		// Linear map from the value range to the plot. (1 - fraction) flips the axis because
		// canvas y grows downward. With height 600, top 90, bottom 60, range 0 to 10 and value 5:
		// 450 * 0.5 + 90 = 315 px. Values outside the range land outside the plot.
		float mm = (measuredHeight - xToBottom - xToTop)
				* (1.0f - (value - axisMinY) / (axisMaxY - axisMinY));

		return xToTop + mm;
	}

	private void drawTwoPointLine(PointModel startPoint, PointModel endPoint,
			Canvas canvas) {
		Path startToEndPath = new Path();
		startToEndPath.moveTo(startPoint.getX(), startPoint.getY());
		// Both control points share the midpoint x and keep the y of their own end. This gives an
		// S-shaped curve that leaves and enters each point horizontally, so joined segments meet
		// without a corner.
		float conX = (startPoint.getX() + endPoint.getX()) / 2;
		float conY1 = startPoint.getY();
		float conY2 = endPoint.getY();
		startToEndPath.cubicTo(conX, conY1, conX, conY2, endPoint.getX(),
				endPoint.getY());
		// The stroke is drawn before the path is extended, so only the curve gets the line paint.
		canvas.drawPath(startToEndPath, linePaint);
		// Extends the curve down to the baseline and back to the start, forming the area under the
		// segment for the gradient fill.
		startToEndPath.lineTo(endPoint.getX(), orginY);
		startToEndPath.lineTo(startPoint.getX(), orginY);
		startToEndPath.close();
		// Created on first use and then reused, so it keeps the height from that draw. The second
		// colour, 0, is fully transparent, so the fill fades toward the bottom.
		if (fillShader == null) {
			fillShader = new LinearGradient(0, 0, 0, measuredHeight,
					Color.parseColor("#B0A8FF"), 0, Shader.TileMode.CLAMP);
			fillPaint.setShader(fillShader);
		}
		canvas.drawPath(startToEndPath, fillPaint);
	}

	private void drawSecondTwoPointLine(PointModel startPoint,
			PointModel endPoint, Canvas canvas) {
		Path startToEndPath = new Path();
		startToEndPath.moveTo(startPoint.getX(), startPoint.getY());
		float conX = (startPoint.getX() + endPoint.getX()) / 2;
		float conY1 = startPoint.getY();
		float conY2 = endPoint.getY();
		startToEndPath.cubicTo(conX, conY1, conX, conY2, endPoint.getX(),
				endPoint.getY());
		canvas.drawPath(startToEndPath, secondLinePaint);
	}

	/**
	 * Read on every draw by getPositionY; setting it does not trigger a redraw.
	 */
	public void setAxisMaxY(float axisMaxY) {
		this.axisMaxY = axisMaxY;
	}

	public void setAxisMinY(float axisMinY) {
		this.axisMinY = axisMinY;
	}

	private void checkClickPoint(float touchX, float touchY) {
		// Converts the touch x to a column index by rounding, after offsetting it by yToLeft -
		// positionStart.
		float selectedPosition = yToLeft - positionStart + touchX;
		int index = Math.round(selectedPosition / spaceX);
		if (index < pointYValues.size()) {
			float posX = index * spaceX + positionStart;
			float posY = getPositionY(pointYValues.get(index).getValueY());
			// The hit box extends 12dp in each direction around the point's computed position.
			float relius = dpToPx(getContext(), 12);
			if (touchX > posX - relius && touchX < posX + relius
					&& touchY > posY - relius && touchY < posY + relius) {
				// Index 0 is never reported; any other index is passed as index - 1, together with
				// the label at index.
				if (onPointClickListener != null && index > 0) {
					onPointClickListener.onPointClick(index - 1,
							xLabels.get(index));
				}
			}
		}
	}

	private OnPointClickListener onPointClickListener;

	public void setOnPointClickListener(OnPointClickListener listener) {
		onPointClickListener = listener;
	}

	/**
	 * 设置数据
	 * 
	 * @param values
	 */
	public void setPoints(List<DotModel> values) {
		if (values != null) {
			// Keeps the caller's list by reference, so later edits to it show on the next draw.
			pointYValues = values;
			// Moves the view left by the extra points so the newest 8 show. It uses spaceX from
			// the last draw (0 before the first draw, so no shift then), and the position is set
			// from yToLeft, so repeated calls do not add up.
			if (pointYValues.size() > 8) {
				positionStart = yToLeft - (pointYValues.size() - 8) * spaceX;
			}
			postInvalidate();
		}
	}

	/**
	 * Does not move positionStart; the second line is positioned by the offset derived from the
	 * first list.
	 */
	public void setSecondPoints(List<DotModel> values) {
		if (values != null) {
			secondPointYValues = values;
			postInvalidate();
		}
	}

	public void refreshUi(List<DotModel> values) {
		if (values != null) {
			// Replaces the data like setPoints but keeps the current scroll offset.
			pointYValues = values;
			postInvalidate();
		}
	}

	public interface OnPointClickListener {
		void onPointClick(int index, String date);
	}

	public void setXLabels(List<String> mXLabels) {
		// Stored by reference, so changes the caller makes to the list appear on the next draw.
		this.xLabels = mXLabels;
		postInvalidate();
	}

	/**
	 * Converts using the current display density; at density 3, 10dp gives 30 px.
	 */
	public float dpToPx(Context context, float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	public float getPositionStart() {
		return positionStart;
	}

	public void setPositionStart(float positionStart) {
		// No clamping here, unlike moveX, so any offset is drawn exactly as given.
		this.positionStart = positionStart;
		postInvalidate();
	}

	/**
	 * The (int) cast truncates and saturates, so a whole value in int range prints without .0. For
	 * example, 7.0f gives 7 and 7.5f gives 7.5, while 3.0E9f exceeds the int range, compares
	 * unequal and prints as 3.0E9.
	 */
	public String killling(float num) {
		int tempnum = (int) num;
		if (num == tempnum) {
			return String.valueOf(tempnum);
		} else {
			return String.valueOf(num);
		}
	}

	/**
	 * 滑动回调
	 */

	public interface onMoveXListener {

		/**
		 * Receives the current x and the previous event's x for each move, and is called before
		 * the view applies the same delta.
		 */
		public void onMoveX(float moveEndX, float moveStartX);

	}

	/**
	 * 滚动到末尾
	 */

	public void scrollEnd() {
		if (pointYValues.size() > 8) {
			// Puts the last 8 points in view: positionStart becomes yToLeft - (n - 8) * spaceX,
			// the same value setPoints uses. With 12 points, spaceX 100 and yToLeft 45 it becomes
			// -(400 - 45) = -355, so point 11 sits at 745. Nothing changes for 8 points or fewer.
			float scrollX = (pointYValues.size() - 8) * spaceX - yToLeft;
			positionStart = -scrollX;
			postInvalidate();
		}
	}
}
