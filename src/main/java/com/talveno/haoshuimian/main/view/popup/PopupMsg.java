/*
 * Popup asking the user to read and accept the usage agreement and the privacy policy. Both titles
 * in its message are coloured and tappable and open UserAgreeActivity with a "comefrom" extra. Yes
 * dismisses and then runs the caller's listener. No dismisses and, when isFinish is true, also
 * finishes the host activity. Back press can close the popup, but touching outside cannot.
 */
package com.talveno.haoshuimian.main.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.UserAgreeActivity;

import razerdp.basepopup.BasePopupWindow;

public class PopupMsg extends BasePopupWindow {

    public PopupMsg(Activity activity, View.OnClickListener listener, boolean isFinish) {
        super(activity);

        CommentUtil.closeInput(activity);
        TextView textView = findViewById(R.id.tv_message);
        textView.setText(getText(activity));
        // Needed for the ClickableSpans in the message to react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.no).setOnClickListener(v -> {
            dismiss();
            if (isFinish) {
                // Finishes the activity passed in, so declining also closes the screen that opened
                // the popup.
                activity.finish();
            }
        });
        findViewById(R.id.yes).setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        setBackPressEnable(true);
        setAllowDismissWhenTouchOutside(false);
    }

    private SpannableStringBuilder getText(Activity context) {
        SpannableStringBuilder text = new SpannableStringBuilder("请先阅读并同意好睡眠365《好睡眠365使用协议》和《法律声明及隐私权政策》。");
        // This sentence has two fewer characters before the first bracket than the one in Tool, so
        // the title spans start at 13 and 26 instead of 15 and 28. The exclusive ends, 25 and 38,
        // stop just after each closing bracket.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ui_theme_color)), 13, 25,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ui_theme_color)), 26, 38,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline the default link style would add, leaving the colour span
                // to mark the title.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The "comefrom" value tells UserAgreeActivity which document was tapped; the
                // second span passes the privacy policy value instead.
                context.startActivity(new Intent(context, UserAgreeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("comefrom", "用户协议"));
            }
        }, 13, 25, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, UserAgreeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("comefrom", "隐私政策"));
            }
        }, 26, 38, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_msg);
    }
}
