/*
 * Shows an overlay hint over an activity. show works out the target's rectangle in the content
 * view's coordinates and builds a MaskView that dims the screen, optionally leaving that rectangle
 * clear. It places each Component's view around the rectangle from its anchor, fit and offsets,
 * then adds the mask to android.R.id.content. dismiss removes the mask. The mask field is the
 * shared state: while it is non-null, a guide is showing.
 */
package com.talveno.haoshuimian.view.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimmed layer over the whole activity with the builder's components placed around the target
 * view. show adds it to the activity's content, dismiss removes it; with outside touch on, a tap
 * on the layer dismisses it.
 */
public class Guide {

    private final GuideBuilder builder;
    private boolean shouldCheckLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * When true (the default) the guide is not shown while the target has no visible area in the
     * window.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // A second show while one is up does nothing; dismiss must run first.
        if (content == null || mask != null) {
            return;
        }
        Rect target = new Rect();
        // Without a target the rectangle stays empty at 0,0, so components are placed from the
        // content's top-left corner.
        if (builder.targetView != null) {
            boolean visible = builder.targetView.getGlobalVisibleRect(target);
            if (!visible && shouldCheckLocInWindow) {
                return;
            }
            Rect contentRect = new Rect();
            content.getGlobalVisibleRect(contentRect);
            // getGlobalVisibleRect gives window coordinates. Subtracting the content's own
            // top-left makes them match the mask, which fills the content view. Example: a target
            // at y 300 with content starting at y 75 ends up at 225.
            target.offset(-contentRect.left, -contentRect.top);
        }
        mask = new MaskView(activity, Color.argb(builder.alpha, 0, 0, 0),
                builder.overlayTarget ? null : target);
        // Being clickable, the mask takes every touch, so the screen under it cannot be used while
        // the guide shows, whether or not a tap dismisses it.
        mask.setClickable(true);
        if (builder.outsideTouchable) {
            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        float density = activity.getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            // Measured with no limits so that its natural size can be used to place it next to the
            // target.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int x;
            int y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = target.left - w;
                    // Left and right anchors sit outside the target horizontally and line up along
                    // its height. Top and bottom anchors sit outside it vertically and line up
                    // along its width.
                    y = fit(component.getFitPosition(), target.top, target.bottom, h);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = target.right;
                    y = fit(component.getFitPosition(), target.top, target.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.getFitPosition(), target.left, target.right, w);
                    y = target.top - h;
                    break;
                case Component.ANCHOR_OVER:
                    x = fit(component.getFitPosition(), target.left, target.right, w);
                    // Over the target, the view is always centred vertically; only its horizontal
                    // fit follows getFitPosition.
                    y = fit(Component.FIT_CENTER, target.top, target.bottom, h);
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    x = fit(component.getFitPosition(), target.left, target.right, w);
                    y = target.bottom;
                    break;
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Offsets are in dp and scaled by density, so 10dp at density 3 adds 30 pixels. The
            // margin is held at 0 or more, so a view cannot start left of or above the mask.
            lp.leftMargin = Math.max(0, x + (int) (component.getXOffset() * density));
            lp.topMargin = Math.max(0, y + (int) (component.getYOffset() * density));
            mask.addView(view, lp);
        }
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Places a length of size within start..end. FIT_END aligns its end to end, and FIT_CENTER
     * centres it: start 100, end 300, size 80 gives 160. Any other value aligns it to start.
     */
    private static int fit(int fitPosition, int start, int end, int size) {
        if (fitPosition == Component.FIT_END) {
            return end - size;
        }
        if (fitPosition == Component.FIT_CENTER) {
            return (start + end - size) / 2;
        }
        return start;
    }

    public void dismiss() {
        // Calling this again after removal does nothing. Clearing mask lets show run again.
        if (mask != null && mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
    }

    /**
     * The dimmed layer; with a hole it leaves that rectangle undimmed.
     */
    private static class MaskView extends FrameLayout {
        private final Paint paint = new Paint();
        private final Rect hole;

        MaskView(Context context, int color, Rect hole) {
            super(context);
            this.hole = hole;
            paint.setColor(color);
            // A FrameLayout skips onDraw by default; this turns drawing on so that the dim colour
            // is painted.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            if (hole == null) {
                canvas.drawRect(0, 0, w, h, paint);
                return;
            }
            // Four strips cover everything around the hole: full-width bands above and below it,
            // then the left and right pieces between its top and bottom.
            canvas.drawRect(0, 0, w, hole.top, paint);
            canvas.drawRect(0, hole.bottom, w, h, paint);
            canvas.drawRect(0, hole.top, hole.left, hole.bottom, paint);
            canvas.drawRect(hole.right, hole.top, w, hole.bottom, paint);
        }
    }
}
