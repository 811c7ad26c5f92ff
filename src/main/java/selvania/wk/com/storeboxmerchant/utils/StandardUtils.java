/*
 * Input validators and date helpers. Each validator compiles its regex on every call and uses
 * matches(), so the whole string must fit the pattern. A null argument makes Pattern.matcher throw
 * NullPointerException. compareDate and compareTimeNorm parse yyyy-MM-dd, and on a parse error
 * they print it and return null.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandardUtils {

    /**
     * 手机号判断
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        // Requires exactly 11 digits with a leading 1: a 1 followed by ten digits passes, while
        // ten digits in total or a leading 2 fails.
        String telRegex = "^(1)\\d{10}$";
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);
        boolean b = m.matches();
        return b;
    }

    /**
     * 密码6~16字符，只允许字母、数字，不允许纯数字
     *
     * @param password
     * @return
     */
    public static boolean ispwd(String password) {
        // The lookahead rejects all-digit input: "123456" fails, "abc123" passes, and "abc12"
        // fails on length.
        String psdRegex = "^(?![0-9]+$)[0-9A-Za-z]{6,16}$";
        Pattern p = Pattern.compile(psdRegex);
        Matcher m = p.matcher(password);
        boolean b = m.matches();
        return b;
    }

    /**
     * 账号4~16个字符，只允许字母、数字，不允许纯数字，区分大小写
     *
     * @param account
     * @return
     */
    public static boolean isAccount(String account) {
        // Same rule with a length of 4 to 16: "1234" fails and "a123" passes.
        String psdRegex = "^(?![0-9]+$)[0-9A-Za-z]{4,16}$";
        Pattern p = Pattern.compile(psdRegex);
        Matcher m = p.matcher(account);
        boolean b = m.matches();
        return b;
    }

    // 金额：整数或最多两位小数
    public static boolean isMoney(String money) {
        // "12", "12.5" and "12.50" pass; "12.", ".5", "12.345" and any sign fail.
        String moneyRegex = "^(\\d+\\.\\d{1,2}|\\d+)$";
        Pattern p = Pattern.compile(moneyRegex);
        Matcher m = p.matcher(money);
        boolean b = m.matches();
        return b;
    }

    //不限中英文，长度不超过6
    public static boolean isChar(String account) {
        // Only ASCII letters and the CJK range are allowed, from 0 to 6 of them, so the empty
        // string passes and any digit fails.
        String psdRegex = "[a-zA-Z\\u4e00-\\u9fa5]{0,6}";
        Pattern p = Pattern.compile(psdRegex);
        Matcher m = p.matcher(account);
        boolean b = m.matches();
        return b;
    }

    //不限中英文，长度不超过8，首字符不能是数字，不包含特殊符号
    public static boolean is8Char(String account) {
        // The first class needs one character, so the length is 1 to 8: "a1234567" passes, while
        // "1abc" and "" fail.
        String psdRegex = "[a-zA-Z\\u4e00-\\u9fa5][a-zA-Z0-9\\u4e00-\\u9fa5]{0,7}";
        Pattern p = Pattern.compile(psdRegex);
        Matcher m = p.matcher(account);
        boolean b = m.matches();
        return b;
    }

    /**
     * 去除字符串中的空白字符
     *
     * @param strString
     * @return
     */

    public static String disposeChar(String strString) {

        String strReplace = "";
        if (null != strString) {
            // \s* also matches empty positions, where replacing with "" changes nothing, so the
            // net effect removes every run of whitespace.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(strString);
            strReplace = m.replaceAll("");
            return strReplace;
        }
        return strReplace;
    }

    /**
     * 判断两个日期大小
     *
     * @param firstDate
     * @param lastDate
     * @return
     */
    public static Boolean compareDate(String firstDate, String lastDate) {
        Boolean b = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = format.parse(firstDate);
            Date date2 = format.parse(lastDate);
            // Equal dates give true. On a parse failure b stays null, and unboxing that into a
            // boolean throws.
            if (date1.getTime() > date2.getTime()) {
                b = false;
            } else {
                b = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static String compareTimeNorm(String lastDate) {

        String time = null;
        if (TextUtils.isEmpty(lastDate)) {
            return "00.00";
        }
        if (lastDate.equals("0")) {
            return "00.00";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {

            Date date = format.parse(lastDate);
            // getMonth is 0-based, hence the +1, and nothing is zero-padded: month 03 and day 05
            // give "3.5".
            time = date.getMonth() + 1 + "." + date.getDate();
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
