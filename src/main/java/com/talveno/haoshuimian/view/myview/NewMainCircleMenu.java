/*
 * Draws a 24-hour dial: a thin inner circle, a needle with an HH:mm label pointing at the current
 * time, and a translucent arc over the sleep period given to setSleepTime. One bitmap sits just
 * before the arc's start and another just after its end. A background thread sends a message every
 * second; the handler reads the clock, recomputes the needle and label through timeToAngle and
 * drawNeedle, and asks for a redraw. Detaching stops that thread and a later attach starts a new
 * one. Every position depends on the center set in onSizeChanged and the radii from the styled
 * attributes.
 */
package com.talveno.haoshuimian.view.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.talveno.haoshuimian.R;

import java.util.Calendar;
import java.util.Date;

public class NewMainCircleMenu extends View {
    private Paint paint;
    private int centX, centY;
    private int bigCircleRadius, littleCircleRadius;
    private int bigCircleWidth, littleCircleWidth;
    private int bigCircleColor, littleCircleColor;
    /**
     * Canvas angles (0 at three o'clock, clockwise) of the sleep start, and the arc sweep in
     * degrees; both are set by setSleepTime.
     */
    private float startAngle, sleepAngle;
    private RectF oval;
    /**
     * Canvas angle of the sleep end, where the second bitmap is drawn.
     */
    private float endAngle;
    private Bitmap bitmap1, bitmap2;
    private float lineStartX, lineStartY, lineEndX, lineEndY;
    private float textX, textY;
    private String time = "";//当前时间
    private float testAngle = 0;
    /**
     * Half the side of the square each bitmap is scaled into; read during field initialization,
     * which runs before the constructor body.
     */
    private int drawL = getResources().getDimensionPixelOffset(R.dimen.my8dp);
    /**
     * Volatile because the ticker thread reads them while onAttachedToWindow and
     * onDetachedFromWindow write them.
     */
    private volatile boolean stop = false;
    private volatile Thread ticker;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);

            // Builds a zero-padded HH:mm string, for example "07:05", which is drawn and also
            // parsed back into an angle.
            time = addZero(hour) + ":" + addZero(minute);
            drawNeedle(timeToAngle(time));
        }
    };

    public NewMainCircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NewMainCircleMenu);
        bigCircleRadius = ta.getDimensionPixelSize(R.styleable.NewMainCircleMenu_nmBigCircleRadius, 0);
        littleCircleRadius = ta.getDimensionPixelSize(R.styleable.NewMainCircleMenu_nmLittleCircleRadius, 0);
        bigCircleWidth = ta.getDimensionPixelSize(R.styleable.NewMainCircleMenu_nmBigCircleWidth, 0);
        littleCircleWidth = ta.getDimensionPixelSize(R.styleable.NewMainCircleMenu_nmLittleCircleWidth, 0);
        bigCircleColor = ta.getColor(R.styleable.NewMainCircleMenu_nmBigCircleColor, Color.parseColor("#FEFEFF"));
        littleCircleColor = ta.getColor(R.styleable.NewMainCircleMenu_nmLittleCircleColor, Color.parseColor("#ffffff"));
        ta.recycle();

        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.main_moon);
        bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.main_sun);

        paint = new Paint();

        //每秒刷新一次当前时间
        startTicker();
    }

    private void startTicker() {
        ticker = new Thread() {
            @Override
            public void run() {
                super.run();
                // Sends one refresh per second until stop is true or a newer ticker replaces this
                // one. An interrupt is printed, and the loop goes on.
                while (!stop && ticker == this) {
                    try {
                        handler.sendEmptyMessage(0);
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ticker.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only after a detach has set stop; on the first attach the ticker started by
        // init is still running.
        if (stop) {
            stop = false;
            startTicker();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The ticker thread sees this at its next loop check, at most about a second later, and
        // exits.
        stop = true;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centX = getWidth() / 2;
        centY = getHeight() / 2;
        // Bounds of the sleep arc: the square around the center with side 2 × bigCircleRadius.
        oval = new RectF(centX - bigCircleRadius, centY - bigCircleRadius, centX + bigCircleRadius, centY + bigCircleRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //小圆
        paint.setColor(littleCircleColor);
        paint.setStrokeWidth(littleCircleWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // setColor also takes its alpha from the color, so alpha is forced to full here for the
        // circle, needle and label.
        paint.setAlpha(255);
        canvas.drawCircle(centX, centY, littleCircleRadius, paint);

        // Uses the same stroke settings as the inner circle; the endpoints stay 0 until the first
        // tick runs drawNeedle.
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.my10sp));

        canvas.drawText(time, textX, textY, paint);


        paint.setColor(bigCircleColor);

        // The first bitmap sits 8 degrees before the arc's start and the second 8 degrees after
        // its end, each centred on the big circle in a square of side 2 × drawL.
        RectF iconRectF1 = new RectF(getBitMapX(startAngle - 8) - drawL, getBitMapY(startAngle - 8) - drawL, getBitMapX(startAngle - 8) + drawL, getBitMapY(startAngle - 8) + drawL);
        canvas.drawBitmap(bitmap1, null, iconRectF1, paint);
        RectF iconRectF2 = new RectF(getBitMapX(endAngle + 8) - drawL, getBitMapY(endAngle + 8) - drawL, getBitMapX(endAngle + 8) + drawL, getBitMapY(endAngle + 8) + drawL);
        canvas.drawBitmap(bitmap2, null, iconRectF2, paint);

        // Drawn last, over the bitmaps, at alpha 99 of 255 with the thicker stroke.
        paint.setAlpha(99);
        paint.setStrokeWidth(bigCircleWidth);
        canvas.drawArc(oval, startAngle, sleepAngle, false, paint);
    }

    /**
     * Parses "HH:mm" into a dial angle with midnight at 0 and one full turn per day. Example:
     * "06:00" is 360 minutes, and 360 / 1440 × 360 = 90°. Input must have exactly that shape,
     * because both parts go straight to Float.parseFloat.
     */
    private float timeToAngle(String time) {
        String[] split = time.split(":");
        float minutes = Float.parseFloat(split[0]) * 60 + Float.parseFloat(split[1]);
        return minutes / 1440 * 360;
    }

    /**
     * 绘制时针 + 时间
     */
    private void drawNeedle(float angle) {

        // Dial angles put 0 at the top and run clockwise, so x uses sin and y subtracts cos
        // because screen y grows downward; at 90° the tip lies bigCircleRadius to the right of
        // center.
        lineEndX = (float) (bigCircleRadius * Math.sin(angle * Math.PI / 180) + centX);
        lineEndY = (float) (centY - bigCircleRadius * Math.cos(angle * Math.PI / 180));

        // The needle starts 5dp inside the inner circle's radius, so it crosses the inner ring.
        lineStartX = (float) ((littleCircleRadius - getResources().getDimensionPixelOffset(R.dimen.my5dp)) * Math.sin(angle * Math.PI / 180) + centX);
        lineStartY = (float) (centY - (littleCircleRadius - getResources().getDimensionPixelOffset(R.dimen.my5dp)) * Math.cos(angle * Math.PI / 180));

        // The label anchor sits 15dp outside the big circle, in the needle's direction.
        textX = (float) ((bigCircleRadius + getResources().getDimensionPixelOffset(R.dimen.my15dp)) * Math.sin(angle * Math.PI / 180) + centX);
        textY = (float) (centY - (bigCircleRadius + getResources().getDimensionPixelOffset(R.dimen.my15dp)) * Math.cos(angle * Math.PI / 180));

        // postInvalidate works from any thread; here it is called from the handler.
        postInvalidate();
    }

    /**
     * 设置睡眠的时间段
     */
    public void setSleepTime(String start, String end) {
        startAngle = timeToAngle(start);
        endAngle = timeToAngle(end);
        // The sweep runs clockwise from start to end and wraps past midnight. Example: start
        // "22:00" is 330° and end "06:00" is 90°, so the sweep is 360 − 330 + 90 = 120°. Equal
        // times give a full 360° ring.
        if (startAngle < endAngle) {
            sleepAngle = endAngle - startAngle;
        } else {
            sleepAngle = 360 - startAngle + endAngle;
        }
        // Converts dial angles (0 at top) to canvas angles (0 at three o'clock) by subtracting 90
        // and wrapping negatives, so 330° becomes 240° and 90° becomes 0°.
        startAngle = startAngle - 90;
        endAngle = endAngle - 90;
        if (startAngle < 0) {
            startAngle = startAngle + 360;
        }
        if (endAngle < 0) {
            endAngle = endAngle + 360;
        }

        postInvalidate();
    }

    /**
     * Wraps the angle once into 0..360 (−8 becomes 352, 368 becomes 8), then returns centX +
     * radius × cos for any range; exactly 0 or 360 gives centX + radius.
     */
    private float getBitMapX(float angle) {
        if (angle > 360) {
            angle = angle - 360;
        }
        if (angle < 0) {
            angle = angle + 360;
        }
        float offsetLeft = 0;
        int radius = bigCircleRadius;
        if (angle > 0 && angle < 90) {
            offsetLeft = (float) (radius * Math.cos(Math.PI * 2 * angle / 360));
        } else if (angle >= 90 && angle < 180) {
            offsetLeft = (float) (radius * Math.cos(Math.PI * 2 * angle / 360));
        } else if (angle >= 180 && angle < 270) {
            offsetLeft = (float) (radius * Math.cos(Math.PI * 2 * angle / 360));
        } else if (angle >= 270 && angle < 360) {
            offsetLeft = (float) (radius * Math.cos(Math.PI * 2 * angle / 360));
        } else if (angle == 360 || angle == 0) {
            offsetLeft = radius;
        }
        return centX + offsetLeft;
    }

    /**
     * Y counterpart of getBitMapX: centY + radius × sin of the wrapped angle, so canvas 90° lies
     * below the center. An angle of 0 or 360 matches no branch and stays at centY, which agrees
     * with sin 0.
     */
    private float getBitMapY(float angle) {
        if (angle > 360) {
            angle = angle - 360;
        }
        if (angle < 0) {
            angle = angle + 360;
        }
        float offsetTop = 0;
        int radius = bigCircleRadius;
        if (angle > 0 && angle < 90) {
            offsetTop = (float) (radius * Math.sin(Math.PI * 2 * angle / 360));
        } else if (angle >= 90 && angle < 180) {
            offsetTop = (float) (radius * Math.sin(Math.PI * 2 * angle / 360));
        } else if (angle >= 180 && angle < 270) {
            offsetTop = (float) (radius * Math.sin(Math.PI * 2 * angle / 360));
        } else if (angle >= 270 && angle < 360) {
            offsetTop = (float) (radius * Math.sin(Math.PI * 2 * angle / 360));
        }

        return centY + offsetTop;
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07" and 12 gives "12".
     */
    private String addZero(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return i + "";
        }
    }

}
