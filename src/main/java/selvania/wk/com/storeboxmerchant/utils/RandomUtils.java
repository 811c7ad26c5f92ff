/*
 * Builds random strings of letters and digits from 62 characters using SecureRandom, choosing each
 * character independently; length 0 gives an empty string.
 */
package selvania.wk.com.storeboxmerchant.utils;

import java.security.SecureRandom;

/**
 * 随机字符串
 */
public class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 指定长度的随机字母数字串
     */
    public static String generateString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
