// Stand-in for EmotionKeyboard (com.zejian.emotionkeyboard, a modified demo module): only the members this app calls.
package com.zejian.emotionkeyboard.utils;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

public final class SpanStringUtils {

    private SpanStringUtils() {
    }

    /**
     * The text with its emotion codes turned into pictures. This stand-in has no emotion pictures,
     * so codes such as "[smile]" stay as text; spans already on the source are kept.
     */
    public static SpannableString getEmotionContent(int emotionType, Context context, TextView tv, CharSequence source) {
        return new SpannableString(source == null ? "" : source);
    }
}
