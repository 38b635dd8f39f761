package com.talveno.haoshuimian.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that groups the digits as "138 0013 8000" while typing. getTextString
 * returns the number without the spaces.
 */
public class PhoneEditText extends AppCompatEditText {

    public interface Listener {
        void onFocusChange(View v, boolean hasFocus);
    }

    private Listener listener;
    private boolean formatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits plus the two separating spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            private int spaceDeletedAt = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A backspace that removes only a separating space removes the digit before it too.
                spaceDeletedAt = count == 1 && after == 0 && s.charAt(start) == ' ' && getSelectionEnd() == start + 1 ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String text = s.toString();
                int cursor = getSelectionEnd();
                if (spaceDeletedAt > 0) {
                    text = text.substring(0, spaceDeletedAt - 1) + text.substring(spaceDeletedAt);
                    cursor = spaceDeletedAt - 1;
                }
                String formatted = format(text);
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    // The cursor stays after the same digits it followed before the formatting.
                    if (cursor >= 0) {
                        setSelection(format(text.substring(0, Math.min(cursor, text.length()))).length());
                    }
                }
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) {
                    listener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The entered number with every space removed.
     */
    public String getTextString() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    /**
     * "13800138000" becomes "138 0013 8000"; anything that is not a digit is dropped.
     */
    static String format(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
