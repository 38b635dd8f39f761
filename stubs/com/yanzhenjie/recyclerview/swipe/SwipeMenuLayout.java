// Stand-in for SwipeRecyclerView 1.0.x (com.yanzhenjie:recyclerview-swipe), on androidx RecyclerView: only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row: the content fills the width and the right menu waits past its right edge. A leftward
 * drag scrolls the menu in; on release it snaps open past half the menu width, else closed.
 */
class SwipeMenuLayout extends ViewGroup implements Closeable {

    private final View content;
    private final LinearLayout menu;
    private final int touchSlop;
    RecyclerView.ViewHolder holder;
    private float downX;
    private float downY;
    private int downScroll;
    private boolean dragging;

    /**
     * Only the right-hand menu is built into the row; the real library can also show a left-hand
     * menu, which this stub never creates or draws.
     */
    SwipeMenuLayout(Context context, View content, SwipeMenu rightMenu, final SwipeMenuRecyclerView parent) {
        super(context);
        this.content = content;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        int height = contentParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentParams.height;
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        menu = new LinearLayout(context);
        List<SwipeMenuItem> items = rightMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int menuPosition = i;
            SwipeMenuItem item = items.get(i);
            View button = item.createView();
            menu.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parent.menuItemClickListener != null && holder != null) {
                        parent.menuItemClickListener.onItemClick(SwipeMenuLayout.this, holder.getAdapterPosition(),
                                menuPosition, SwipeMenuRecyclerView.RIGHT_DIRECTION);
                    }
                }
            });
        }
        addView(menu);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        content.layout(0, 0, width, content.getMeasuredHeight());
        menu.layout(width, 0, width + menu.getMeasuredWidth(), b - t);
    }

    private boolean isOpen() {
        return getScrollX() > 0;
    }

    /**
     * Each row handles only its own touches, so nothing here closes another row's open menu,
     * unlike the real SwipeMenuRecyclerView, which closes the previously opened row when a
     * different row is touched.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                return isOpen() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) (downScroll - (ev.getX() - downX));
                scrollTo(Math.max(0, Math.min(menu.getWidth(), x)), 0);
                return true;
            // The stub decides open or closed on release by position alone, past half the menu
            // width; the real layout also measures fling speed, so a quick short swipe can open or
            // close it there.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    smoothCloseMenu();
                } else {
                    smoothScrollTo(getScrollX() > menu.getWidth() / 2 ? menu.getWidth() : 0);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void smoothScrollTo(int target) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }
}
