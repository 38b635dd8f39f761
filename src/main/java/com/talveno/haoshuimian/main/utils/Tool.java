/*
 * Holds one lazily created shared instance whose initPrivacyPolicy fills a TextView with a consent
 * sentence. In that sentence the two bracketed document titles are drawn in the theme colour
 * without underline. Tapping a title opens UserAgreeActivity with a "comefrom" extra naming which
 * document to show.
 */
package com.talveno.haoshuimian.main.utils;

import android.content.Context;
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

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.UserAgreeActivity;

public class Tool {

    /**
     * volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a partly built object.
     */
    private static volatile Tool instance;

    public static Tool getInstance() {
        // The outer check skips locking once the instance exists; the inner one, inside the lock,
        // stops two threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (Tool.class) {
                if (instance == null) {
                    instance = new Tool();
                }
            }
        }
        return instance;
    }

    /**
     * 用户协议
     */
    public void initPrivacyPolicy(Context context, TextView tvText) {
        SpannableStringBuilder mBuilder = new SpannableStringBuilder("我已认真阅读并同意好睡眠365《好睡眠365使用协议》和《法律声明及隐私权政策》。");
        // Offsets count UTF-16 characters with an exclusive end: 15 to 27 covers the first
        // bracketed title including both brackets, and 28 to 40 covers the second, stopping before
        // the final full stop, so editing the sentence means recounting them.
        mBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ui_theme_color)), 15, 27,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ui_theme_color)), 28, 40,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link styling but drops the underline, so the colour span alone
                // marks the title.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, UserAgreeActivity.class).putExtra("comefrom", "用户协议"));
            }
        }, 15, 27, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, UserAgreeActivity.class).putExtra("comefrom", "隐私政策"));
            }
        }, 28, 40, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvText.setText(mBuilder);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
