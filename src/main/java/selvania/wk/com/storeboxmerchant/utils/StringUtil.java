/*
 * Holds lenient number parsing that maps empty or malformed text to zero, a set of regex format
 * checks that return false for null, and a file-deletion helper.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串转换与格式校验
 */
public class StringUtil {

    /**
     * 转float，空或非数字为0
     */
    public static float str2Float(String str) {
        try {
            // Surrounding spaces are trimmed before parsing, so " 3.5 " gives 3.5.
            return TextUtils.isEmpty(str) ? 0f : Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 转两位小数的金额字符串
     */
    public static String str2Float2Decimal(String str) {
        // Non-numeric input still formats, e.g. abc gives 0.00 and 3.5 gives 3.50; the fixed
        // locale keeps the dot as decimal separator.
        return String.format(Locale.CHINA, "%.2f", str2Double(str));
    }

    public static double str2Double(String str) {
        try {
            return TextUtils.isEmpty(str) ? 0d : Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static int str2Integer(String str) {
        try {
            return TextUtils.isEmpty(str) ? 0 : Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 以http://或https://开头的链接
     */
    public static boolean isURL(String str) {
        // The scheme is matched case-insensitively, and no whitespace may follow it.
        return str != null && Pattern.matches("^(?i)https?://\\S+$", str);
    }

    /**
     * 全部为数字
     */
    public static boolean isNumeric(String str) {
        return str != null && Pattern.matches("^[0-9]+$", str);
    }

    /**
     * 手机号：1开头11位
     */
    public static boolean isMobile(String str) {
        // The second digit must be 3 to 9, followed by nine more digits, 11 in all.
        return str != null && Pattern.matches("^1[3-9][0-9]{9}$", str);
    }

    /**
     * 固定电话：区号可带横线，7到8位号码
     */
    public static boolean isPhone(String str) {
        // E.g. 010-12345678 and 12345678 both pass; the number part may not start with 0.
        return str != null && Pattern.matches("^(0[0-9]{2,3}-?)?[1-9][0-9]{6,7}$", str);
    }

    public static boolean isEmail(String str) {
        return str != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", str);
    }

    /**
     * IPv4地址
     */
    public static boolean checkIpAddress(String str) {
        // Each octet is 0 to 255 without leading zeros, so 01 is rejected.
        return str != null && Pattern.matches("^((25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])$", str);
    }

    /**
     * 删除图片文件
     */
    public static boolean delImageFile(String path) {
        // An empty path returns false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
