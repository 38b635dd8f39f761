/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding and carries the ciphertext
 * as Base64 text. Both directions derive the key and the IV from the same UTF-8 bytes of
 * APPEngName. Output of desEncrypt therefore decrypts with desDecrypt only while that string is
 * unchanged.
 */
package com.talveno.haoshuimian.auth;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class SecretUtils {

    /**
     * DESKeySpec needs at least 8 bytes and uses the first 8, and a DES CBC IV must be exactly 8
     * bytes. The UTF-8 form of this string must therefore be 8 bytes long, or both methods throw.
     */
    static String APPEngName = "CHANGEME";

    private static volatile SecretUtils instance;

    public static SecretUtils getInstance() {

        if (instance == null) {

            synchronized (SecretUtils.class) {

                if (instance == null) {
                    instance = new SecretUtils();
                    return instance;
                }
            }

        }
        return instance;
    }


    /**
     * DES加密
     */
    public static String desEncrypt(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        DESKeySpec desKeySpec = new DESKeySpec(APPEngName.getBytes("UTF-8"));
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);

        IvParameterSpec iv = new IvParameterSpec(APPEngName.getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

        // PKCS5 padding always adds 1 to 8 bytes. A 5-byte plaintext becomes 8 ciphertext bytes
        // and 12 Base64 characters; an 8-byte one becomes 16 bytes and 24 characters.
        byte[] encryptData = cipher.doFinal(plainText.getBytes("UTF-8"));

        return encodeBase64(encryptData);
    }

    /**
     * DES解密
     */
    public static String desDecrypt(String data) throws Exception {
        byte[] byteMi = decodeBase64(data);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        DESKeySpec desKeySpec = new DESKeySpec(APPEngName.getBytes("UTF-8"));
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);

        IvParameterSpec iv = new IvParameterSpec(APPEngName.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

        byte decryptedData[] = cipher.doFinal(byteMi);

        return new String(decryptedData);
    }

    public static String encodeBase64(byte[] input) {
        // Base64.DEFAULT wraps long output and ends with a newline; decoding with DEFAULT ignores
        // that whitespace.
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }


}
