/*
 * Encrypts text with AES in ECB mode with PKCS5 padding under the fixed KEY and returns the
 * ciphertext as single-line Base64. Callers take the shared instance from getInstance and call
 * encode, which builds a new Cipher on each call, so the instance holds no cipher state.
 */
package com.talveno.haoshuimian.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密 (AES/ECB/PKCS5Padding, 结果 Base64), 用于登录时提交的手机号和验证码
 */
public class AESUtil {
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static AESUtil instance;

    private AESUtil() {
    }

    public static synchronized AESUtil getInstance() {
        if (instance == null) {
            instance = new AESUtil();
        }
        return instance;
    }

    public String encode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key bytes are the UTF-8 bytes of KEY, and AES accepts only 16, 24 or 32 of them; any
        // other length makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(Charset.forName("UTF-8")), "AES"));
        byte[] encrypted = cipher.doFinal(text.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
