// Stand-in for UniversalToast (xyz.bboylin:universaltoast): only the members this app calls, on a plain Toast.
package xyz.bboylin.universialtoast;

import android.content.Context;
import android.widget.Toast;

/** A plain Toast; the success, warning and error forms show the same text without an icon. */
public class UniversalToast {

    private final Toast toast;

    private UniversalToast(Toast toast) {
        this.toast = toast;
    }

    public static UniversalToast makeText(Context context, CharSequence text, int duration) {
        return new UniversalToast(Toast.makeText(context, text, duration));
    }

    public UniversalToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        toast.show();
    }

    public void showSuccess() {
        toast.show();
    }

    public void showWarning() {
        toast.show();
    }

    public void showError() {
        toast.show();
    }
}
