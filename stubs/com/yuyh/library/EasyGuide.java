// Stand-in for EasyGuide (com.yuyh.library:EasyGuide, a modified copy): only the members this app calls.
package com.yuyh.library;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yuyh.library.bean.HighlightArea;

import java.util.ArrayList;
import java.util.List;

/**
 * A dim layer over the whole activity with holes and pictures for the highlight areas, indicator
 * images and extra views at screen positions. A tap dismisses it when dismissAnyWhere is on; with
 * performViewClick a tap on a highlighted view dismisses it and clicks that view.
 */
public class EasyGuide {

    private final Activity activity;
    private final GuideLayout layout;
    private final boolean performViewClick;
    private final boolean dismissAnyWhere;

    private EasyGuide(Builder builder) {
        activity = builder.activity;
        performViewClick = builder.performViewClick;
        dismissAnyWhere = builder.dismissAnyWhere;
        layout = new GuideLayout(activity, builder.areas);
        for (int[] indicator : builder.indicators) {
            ImageView image = new ImageView(activity);
            image.setImageResource(indicator[0]);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = indicator[1];
            lp.topMargin = indicator[2];
            layout.addView(image, lp);
        }
        for (int i = 0; i < builder.views.size(); i++) {
            View view = builder.views.get(i);
            if (view.getParent() instanceof ViewGroup) {
                // A builder may be built more than once; the latest guide takes the view.
                ((ViewGroup) view.getParent()).removeView(view);
            }
            layout.addView(view, builder.viewParams.get(i));
        }
    }

    public void show() {
        if (!isShowing()) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }

    public boolean isShowing() {
        return layout.getParent() != null;
    }

    private class GuideLayout extends RelativeLayout {

        private final List<HighlightArea> areas;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Activity activity, List<HighlightArea> areas) {
            super(activity);
            this.areas = areas;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB3000000);
            for (HighlightArea area : areas) {
                area.drawHole(canvas, clear, this);
            }
            canvas.restoreToCount(saved);
            for (HighlightArea area : areas) {
                area.drawDecoration(canvas, this);
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                return true;
            }
            if (performViewClick) {
                for (HighlightArea area : areas) {
                    RectF r = area.bounds(this);
                    if (r.contains(event.getX(), event.getY())) {
                        dismiss();
                        area.getView().performClick();
                        return true;
                    }
                }
            }
            if (dismissAnyWhere) {
                dismiss();
            }
            return true;
        }
    }

    public static class Builder {

        private final Activity activity;
        private final List<HighlightArea> areas = new ArrayList<>();
        private final List<int[]> indicators = new ArrayList<>();
        private final List<View> views = new ArrayList<>();
        private final List<RelativeLayout.LayoutParams> viewParams = new ArrayList<>();
        private boolean performViewClick;
        private boolean dismissAnyWhere = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addHightLightArea(HighlightArea area) {
            areas.add(area);
            return this;
        }

        /** An image at the given screen position (top-left corner). */
        public Builder addIndicator(int resId, int x, int y) {
            indicators.add(new int[]{resId, x, y});
            return this;
        }

        /** A view at the given screen position (top-left corner), sized by the params. */
        public Builder addView(View view, int x, int y, RelativeLayout.LayoutParams params) {
            params.leftMargin = x;
            params.topMargin = y;
            views.add(view);
            viewParams.add(params);
            return this;
        }

        public Builder performViewClick(boolean perform) {
            performViewClick = perform;
            return this;
        }

        public Builder dismissAnyWhere(boolean dismiss) {
            dismissAnyWhere = dismiss;
            return this;
        }

        public EasyGuide build() {
            return new EasyGuide(this);
        }
    }
}
