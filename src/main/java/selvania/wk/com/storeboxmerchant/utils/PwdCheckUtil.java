/*
 * Password rule checks: length and character mix, all-same characters, and ascending or descending
 * digit runs.
 */
package selvania.wk.com.storeboxmerchant.utils;

/**
 * 密码规则校验
 */
public class PwdCheckUtil {

    /**
     * 6到20位，同时包含字母和数字
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}$");
    }

    /**
     * 所有字符都相同，如 aaaaaa
     */
    public static boolean equalStr(String str) {
        // The backreference forces every character to equal the first.
        return str != null && str.length() > 0 && str.matches("^(.)\\1*$");
    }

    /**
     * 连续递增的数字，如 123456
     */
    public static boolean isOrderNumeric(String str) {
        return isOrder(str, 1);
    }

    /**
     * 连续递减的数字，如 654321
     */
    public static boolean isOrderNumeric_(String str) {
        return isOrder(str, -1);
    }

    private static boolean isOrder(String str, int step) {
        // Needs at least two digits, so a single digit is never a run.
        if (str == null || !str.matches("^[0-9]{2,}$")) {
            return false;
        }
        for (int i = 1; i < str.length(); i++) {
            // Each neighbour must differ by exactly step: 123456 passes with 1 and 654321 with -1,
            // but 9 to 0 does not wrap around.
            if (str.charAt(i) - str.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }
}
