/*
 * Formats, shifts and compares dates with SimpleDateFormat in the device's default time zone,
 * building a new formatter on every call.
 */
package selvania.wk.com.storeboxmerchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * 将日历模块中的时间转成String
     *
     * @param value 时间
     * @return String
     */

    public static String getPackingPlanTime(long value) {
        // Takes epoch milliseconds and keeps minutes precision, so any seconds are dropped from
        // the text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dat = new Date(value);
        return sdf.format(dat);
    }

    /**
     * 将日历模块中的时间转成String
     *
     * @param value 时间
     * @return String
     */
    public static String getPackingPlanTime(long value, String style) {
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        Date dat = new Date(value);
        return sdf.format(dat);
    }

    /**
     * Reparses data with sorcestyle and prints it with deststyle; if parsing fails, it prints the
     * error and returns null.
     */
    public static String getDate(String data, String sorcestyle, String deststyle){
        SimpleDateFormat sdf1 = new SimpleDateFormat(sorcestyle);
        //要解析的日期
        Date date1 = null;
        try {
            date1 = sdf1.parse(data);
            SimpleDateFormat sdf2=new SimpleDateFormat(deststyle);
            return sdf2.format(date1);
        } catch (ParseException e) {
            System.out.println("日期格式解析错误");
            System.out.println(e.getMessage());
            return null;
        }

    }

    /**
     * 将延期时间转成String
     *
     * @param day 延期时间
     * @return String
     */
    public static String getDateDelay(long value, int day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(value);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add rolls over months and years, and a negative day moves the date back.
        c.add(Calendar.DATE, day);
        return sdf.format(c.getTime());
    }

    /**
     * 将当前日期转成String
     *
     * @return String
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dat = new Date();
        return sdf.format(dat);
    }

    /**
     * 比较时间大小
     */
    public static boolean compareTime(String firstDate, String secondDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Parse failures are not caught here and reach the caller as ParseException.
        Date date1 = format.parse(firstDate);
        Date date2 = format.parse(secondDate);
        // True only if first is strictly earlier, so equal dates give false, unlike
        // StandardUtils.compareDate, which returns true for equal dates.
        if (date1.before(date2)) {
            return true;
        } else {
            return false;
        }


    }


}
