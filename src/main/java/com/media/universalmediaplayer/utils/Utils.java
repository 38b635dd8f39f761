/*
 * Hashes strings to hexadecimal MD5 and builds a signed play URL. getSignAndUrl signs the track id
 * and the current time with the app key from SourceConstant, then appends the lowercased hash as
 * the sign parameter.
 */
package com.media.universalmediaplayer.utils;

import com.media.universalmediaplayer.constant.SourceConstant;

import java.security.MessageDigest;

public class Utils {

    public static String MD5(String data) {
        char hexDigits[]={'0','1','2','3','4','5','6','7','8','9',
                'A','B','C','D','E','F'};
        try {
            byte[] btInput = data.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            // Each byte gives two uppercase hex digits, high nibble first, so the 16-byte digest
            // becomes 32 characters; byte -1 promotes to int -1, and shifting then masking gives
            // 15, so it prints as "FF".
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static String getSignAndUrl(String did) {
        // One millisecond timestamp feeds both the query parameter and the signed text, so the two
        // values match.
        String time = System.currentTimeMillis()+"";
        return SourceConstant.getSingleTon().domin+"play/init&userid="+SourceConstant.getSingleTon().userId+"&type=music&id="+did+"&timestamp="+time+"&sign="+MD5(did+time+SourceConstant.getSingleTon().appKey).toLowerCase();
    }
}
