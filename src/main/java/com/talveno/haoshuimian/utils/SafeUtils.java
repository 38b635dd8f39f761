/*
 * Signs request parameters. rerankMap copies the map into a key-sorted TreeMap of string values
 * and drops any old sign. When asked, it concatenates the values in key order, appends SIGN_SALT
 * and stores the lowercase MD5 as "sign". It then returns the sorted map as JSON. MD5 gives an
 * uppercase hex digest of UTF-8 text.
 */
package com.talveno.haoshuimian.utils;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求加签: 参数按键名排序, 拼接参数值与签名盐做 MD5, 得到 sign
 */
public class SafeUtils {
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 32 位大写十六进制 MD5
     */
    public static String MD5(String text) {
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // The high nibble is masked after the shift because bytes are signed. The byte
                // 0xA7 (-89) shifted right by 4 and masked gives 0x0A, printed as 'A', and its low
                // nibble is 7.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 参数按键名升序排列; isSign 时把 sign (按键名顺序拼接所有值再加盐的小写 MD5) 写回 map。
     * 返回排好序的参数 JSON, 作为请求的 params 字段。
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String rerankMap(Map map, boolean isSign) {
        TreeMap<String, String> sorted = new TreeMap<>();
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // A sign already present is skipped, so signing the same map twice gives the same
                // result. Null keys are dropped.
                if (entry.getKey() == null || "sign".equals(entry.getKey())) {
                    continue;
                }
                Object value = entry.getValue();
                // Keys and values become strings. A null value signs as an empty string, and two
                // keys with the same string form collapse to the later one.
                sorted.put(String.valueOf(entry.getKey()), value == null ? "" : String.valueOf(value));
            }
        }
        if (isSign) {
            StringBuilder sb = new StringBuilder();
            // Only the values are joined, with no keys or separators, in key order: {b:"2", a:"1"}
            // gives "12" followed by the salt.
            for (String value : sorted.values()) {
                sb.append(value);
            }
            sb.append(SIGN_SALT);
            String sign = MD5(sb.toString()).toLowerCase();
            sorted.put("sign", sign);
            if (map != null) {
                try {
                    // The sign is also written back into the caller's map when that map accepts
                    // writes.
                    map.put("sign", sign);
                } catch (UnsupportedOperationException ignored) {
                    // 只读的 map 不写回
                }
            }
        }
        // The returned JSON follows the TreeMap's key order, with "sign" sorted among the other
        // keys by name.
        return JSON.toJSONString(sorted);
    }
}
