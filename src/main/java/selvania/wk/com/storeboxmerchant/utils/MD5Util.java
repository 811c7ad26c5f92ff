/*
 * Hashes a string's UTF-8 bytes with MD5 or SHA-1 and returns the digest as lowercase hex.
 */
package selvania.wk.com.storeboxmerchant.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具：结果为小写十六进制字符串（输入按UTF-8编码）
 */
public class MD5Util {

    public static String getMD5(String str) {
        return digest("MD5", str);
    }

    /**
     * SHA-1
     */
    public static String getSHA(String str) {
        return digest("SHA-1", str);
    }

    private static String digest(String algorithm, String str) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops sign extension, so byte -1 prints as ff and every byte
                // gives exactly two digits; MD5 yields 32 characters, SHA-1 yields 40.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is turned into an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
