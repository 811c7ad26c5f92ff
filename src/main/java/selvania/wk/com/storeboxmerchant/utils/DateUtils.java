/*
 * Formats and parses dates with SimpleDateFormat in the China locale and the default time zone.
 * String inputs are Unix seconds, long inputs are milliseconds, and most helpers pass through the
 * private format method. The parse helpers return 0 on failure, and the comparison helpers then
 * treat that 0 as an ordinary time.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。接口返回的时间是Unix时间戳(秒)的字符串；long参数为毫秒。
 */
public class DateUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 按格式返回当前时间，格式中的固定文字（如 00:00:00）原样保留
     */
    public static String getCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 昨天
     */
    public static String getYesterDay(String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(c.getTime(), pattern);
    }

    /**
     * 本周一
     */
    public static String getMonDayDate(String pattern) {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 and Monday 2, so Wednesday (4) moves by 2 - 4 = -2 days.
        // Sunday counts as the last day of the week and moves back six days.
        c.add(Calendar.DAY_OF_MONTH, day == Calendar.SUNDAY ? -6 : Calendar.MONDAY - day);
        return format(c.getTime(), pattern);
    }

    /**
     * 本周日
     */
    public static String getSunDayDate(String pattern) {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK);
        // Wednesday (4) moves forward 8 - 4 = 4 days to Sunday, and Sunday itself stays where it
        // is.
        c.add(Calendar.DAY_OF_MONTH, day == Calendar.SUNDAY ? 0 : 8 - day);
        return format(c.getTime(), pattern);
    }

    /**
     * 时间戳(秒)字符串转 yyyy-MM-dd HH:mm:ss
     */
    public static String getStrDate(String seconds) {
        return getStrDate(seconds, DEFAULT_PATTERN);
    }

    /**
     * 时间戳(秒)字符串按格式输出；不是数字时原样返回
     */
    public static String getStrDate(String seconds, String pattern) {
        // Input that is empty or not all digits, such as "-5" or "1.5", is returned unchanged, and
        // null becomes the empty string.
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return seconds == null ? "" : seconds;
        }
        // Seconds are scaled to milliseconds, so "60" formats as one minute past the epoch in
        // local time. A digit string too long for a long throws NumberFormatException.
        return format(new Date(Long.parseLong(seconds) * 1000), pattern);
    }

    public static String getStrDate(long millis) {
        return getStrDate(millis, DEFAULT_PATTERN);
    }

    public static String getStrDate(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * 时间戳(秒)字符串转 HH:mm
     */
    public static String getStrTime(String seconds) {
        return getStrDate(seconds, "HH:mm");
    }

    /**
     * 时间戳(秒)字符串转 yyyy-MM-dd HH:mm
     */
    public static String timeStamp2Date(String seconds) {
        return getStrDate(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒，无法解析时为0
     */
    public static long getLongData(String date) {
        return getLongData(date, DEFAULT_PATTERN);
    }

    public static long getLongData(String date, String pattern) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe. A
            // null date throws NullPointerException, which is caught along with parse errors so
            // the method returns 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 比较两个时间：1 相等，2 开始小于结束，3 开始大于结束
     */
    public static int dateCompare(String start, String end, String pattern) {
        long s = getLongData(start, pattern);
        long e = getLongData(end, pattern);
        // Unparsable input counts as 0, so two bad strings compare as equal (1), and a bad start
        // counts as earlier than any valid date after 1970.
        return s == e ? 1 : (s < e ? 2 : 3);
    }

    /**
     * 结束与开始相差的毫秒数
     */
    public static long dateCompareDif(String start, String end, String pattern) {
        return getLongData(end, pattern) - getLongData(start, pattern);
    }

    /**
     * 结束时间不早于开始时间
     */
    public static boolean compareDateIsOk(String start, String end, String pattern) {
        return getLongData(end, pattern) >= getLongData(start, pattern);
    }

    /**
     * 秒：结束时间不早于开始时间；0 为尚未选定，不作限制
     */
    public static boolean compareDateIsOk(long start, long end) {
        // A start of 100 with an end of 0 returns true, because an unset end is not checked.
        return start == 0 || end == 0 || end >= start;
    }

    /**
     * 毫秒时间是否早于当前时间
     */
    public static boolean compareCurrentTime(long millis) {
        return millis < System.currentTimeMillis();
    }

    /**
     * 日期不晚于今天
     */
    public static boolean isBeforeToday(Date date) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        // Moving today's clock to 23:59:59.999 means any moment of today counts as not after the
        // cutoff, so today itself passes.
        return !date.after(c.getTime());
    }

    /**
     * 当前时间距时间戳(秒)的分钟数
     */
    public static long currentSubTime(long seconds) {
        // Integer division drops the remainder, so 119 elapsed seconds gives 1. A timestamp at
        // least a minute in the future gives a negative result.
        return (System.currentTimeMillis() / 1000 - seconds) / 60;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
