/*
 * Checks a Chinese resident ID number of 15 or 18 characters. The checks run in order: length,
 * digit format, birth date, area prefix and, for 18 characters, the check character. The first
 * failing check returns its message, and an empty string means every check passed. A 15-character
 * number is first widened to the 17-digit body of the 18-character form, so the date and area
 * checks share one path.
 */
package com.talveno.haoshuimian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 身份证号校验 (15 位或 18 位)
 */
public class IDCardUtil {
    /**
     * These are the weights for body digits 0 to 16. The weighted sum mod 11 picks the expected
     * last character from CHECK_CODES.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));

    /**
     * @return 合法时为空字符串, 否则为错误原因
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (idCard == null) {
            return "身份证号码长度应该为15位或18位";
        }
        // Input is trimmed and uppercased, so a lowercase final x and surrounding spaces are
        // accepted.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        // An 18-character number must have 17 digits plus a digit or X. A 15-character number must
        // be all digits.
        if (!body.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]"))) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }
        // 15 位号码补成 18 位的前 17 位
        String ai = id.length() == 18 ? body : body.substring(0, 6) + "19" + body.substring(6);
        String birthday = ai.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects impossible dates such as month 13 or day 31 of a 30-day month,
        // which lenient mode would roll over.
        format.setLenient(false);
        Date birth;
        try {
            birth = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        Calendar min = Calendar.getInstance();
        min.set(1900, Calendar.JANUARY, 1);
        // The birth date must not be later than now, nor earlier than the start of 1900.
        if (birth.after(new Date()) || birth.before(min.getTime())) {
            return "身份证生日不在有效范围";
        }
        if (!AREA_CODES.contains(ai.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * WEIGHTS[i];
            }
            // sum % 11 is in the range 0 to 10, the indexes of CHECK_CODES. If the sum mod 11 is
            // 2, the last character must be X.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
