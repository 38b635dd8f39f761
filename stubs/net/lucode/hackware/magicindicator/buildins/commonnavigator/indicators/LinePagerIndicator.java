// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, a modified copy): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A line along the bottom that slides between titles as the pager scrolls. */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width set by setLineWidth, centred on the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final RectF line = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titles = new ArrayList<>();
    private List<Rect> contents = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        titles = titleBounds;
        contents = contentBounds;
    }

    private float left(int i) {
        if (mode == MODE_EXACTLY) {
            return titles.get(i).centerX() - lineWidth / 2;
        }
        return (mode == MODE_WRAP_CONTENT ? contents : titles).get(i).left;
    }

    private float right(int i) {
        if (mode == MODE_EXACTLY) {
            return titles.get(i).centerX() + lineWidth / 2;
        }
        return (mode == MODE_WRAP_CONTENT ? contents : titles).get(i).right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles.isEmpty()) {
            return;
        }
        int from = Math.max(0, Math.min(position, titles.size() - 1));
        int to = Math.min(from + 1, titles.size() - 1);
        line.left = left(from) + (left(to) - left(from)) * positionOffset;
        line.right = right(from) + (right(to) - right(from)) * positionOffset;
        line.bottom = getHeight();
        line.top = getHeight() - lineHeight;
        if (!colors.isEmpty()) {
            int c1 = colors.get(from % colors.size());
            int c2 = colors.get(to % colors.size());
            paint.setColor((Integer) evaluator.evaluate(positionOffset, c1, c2));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius here is always half the line height, so the line is always
        // pill-shaped. The library's LinePagerIndicator takes its radius from setRoundRadius,
        // which defaults to 0 for square ends, and this stub has no such setter.
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
