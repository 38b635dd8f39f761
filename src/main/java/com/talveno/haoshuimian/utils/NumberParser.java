/*
 * Turns text into an int and never throws: empty, null or unparsable text gives 0.
 */
package com.talveno.haoshuimian.utils;

import android.text.TextUtils;

/**
 * 数字解析, 不合法时返回 0
 */
public class NumberParser {

    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                // When plain int parsing fails, the decimal value is truncated toward zero: "3.7"
                // gives 3 and "-2.9" gives -2.
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
    }
}
