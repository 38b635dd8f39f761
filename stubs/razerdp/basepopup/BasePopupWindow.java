// Stand-in for BasePopup 2.x (com.github.razerdp:BasePopup): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-window popup: the subclass's content view (made in onCreateContentView, which runs inside
 * this constructor) placed by the popup gravity over a dimmed backdrop. A tap on the backdrop
 * dismisses when isAllowDismissWhenTouchOutside() says so; Back dismisses when enabled.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final FrameLayout backdrop;
    private final View content;
    private final PopupWindow window;
    private boolean backPressEnable = true;
    private boolean allowDismissOutside = true;

    public BasePopupWindow(Context context) {
        this.context = context;
        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(0x99000000);
        content = onCreateContentView();
        content.setClickable(true);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        FrameLayout.LayoutParams params = lp == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(lp);
        params.gravity = Gravity.CENTER;
        backdrop.addView(content, params);
        window = new PopupWindow(backdrop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backdrop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    Rect bounds = new Rect();
                    content.getHitRect(bounds);
                    if (!bounds.contains((int) event.getX(), (int) event.getY()) && isAllowDismissWhenTouchOutside()) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        backdrop.setFocusableInTouchMode(true);
        backdrop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressEnable) {
                    dismiss();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public abstract View onCreateContentView();

    /** Inflates a layout for onCreateContentView, keeping its root's size from the XML. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, backdrop, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) content.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public void setPopupGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        content.setLayoutParams(params);
    }

    /** A slide by the given fractions of the content's own height. */
    public Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public boolean isAllowDismissWhenTouchOutside() {
        return allowDismissOutside;
    }

    public void setAllowDismissWhenTouchOutside(boolean allow) {
        allowDismissOutside = allow;
    }

    public void setBackPressEnable(boolean enable) {
        backPressEnable = enable;
    }

    public void showPopupWindow() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalStateException("BasePopupWindow needs an Activity context");
        }
        window.showAtLocation(((Activity) c).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        backdrop.requestFocus();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            content.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        dismiss(true);
    }

    /** With animate, the dismiss animation runs first (when there is one). */
    public void dismiss(boolean animate) {
        Animation animation = animate && window.isShowing() ? onCreateDismissAnimation() : null;
        if (animation == null) {
            window.dismiss();
            return;
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                window.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        content.startAnimation(animation);
    }
}
