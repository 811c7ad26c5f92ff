/*
 * Static helpers for forms and UI. They check dates held as string arrays of year, month and day
 * parts, either against each other or against the device clock. They show the soft keyboard after
 * a delay using java.util.Timer, read screen size from an Activity's display, apply fixed colors
 * to views and buttons, query task and process state through ActivityManager, check the length of
 * form text and map month numbers to English abbreviations. The methods share no state;
 * compareBronDate reads the clock through getCuerrentTime, which returns year, zero-based month
 * and day of month.
 */
package selvania.wk.com.storeboxmerchant.utils.datadialogUtils.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyUtil {

    /**
     * 比较职业时间段：time 依次为开始年、开始月、结束年、结束月
     *
     * @return 结束年或结束月为-1，或结束年为特殊标记时返回true；
     * 否则开始时间要<=结束时间，先比较年份，年份相同再比较月份
     */
    public static boolean timeCompare(String[] time) {
        // A null array counts as an invalid range; a non-null array needs at least four entries or
        // indexing throws ArrayIndexOutOfBoundsException.
        if (time == null) {
            return false;
        }
        // An end year or end month of "-1" marks an open-ended period and is accepted without
        // parsing the start.
        if (time[2].equals("-1") || time[3].equals("-1")) {
            return true;
        } else if (time[2].equals("\ufffd\ufffd\ufffd\ufffd") || time[2].equals("Present")) {
            return true;
        } else {
            // All four parts must be integer strings from here on, or Integer.parseInt throws
            // NumberFormatException. Years are compared first and months only break a tie: start
            // month 5 and end month 3 in the same year returns false, any earlier start year
            // returns true whatever the months, and an equal year and month is accepted.
            int year1 = Integer.parseInt(time[0]);
            int month1 = Integer.parseInt(time[1]);
            int year2 = Integer.parseInt(time[2]);
            int month2 = Integer.parseInt(time[3]);
            if (year1 > year2) {
                return false;
            } else if (year1 == year2) {
                if (month1 > month2) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * 2013 3-1  和当前时间进行比较
     * 传入的日期必须是比当前时间还小
     *
     * @return 比较出生日期大于现在时间返回false
     */
    public static boolean compareBronDate(String[] time) {
        // Holds {year, zero-based month, day of month} read from the device clock.
        int[] cuerrentTime = MyUtil.getCuerrentTime();
        if (time == null) {
            return false;
        }
        // time is expected as {year, month 1-12, day}, and each part must parse as an int.
        int year1 = Integer.parseInt(time[0]);
        int month1 = Integer.parseInt(time[1]);
        int day1 = Integer.parseInt(time[2]);
        // Compares field by field, most significant first: a different year decides alone, then
        // the month, then the day.
        if (year1 != cuerrentTime[0]) {
            return year1 < cuerrentTime[0];
        } else if (month1 != cuerrentTime[1] + 1) {
            return month1 < cuerrentTime[1] + 1;
        } else {
            // The current day itself counts as valid, so a date equal to today returns true.
            return day1 <= cuerrentTime[2];
        }
    }

    /**
     * 延迟0.3秒后弹出输入法
     */
    public static void showInputSoftWare(final Context context) {
        // Each call creates its own Timer, whose thread runs the task once after 300 ms, so the
        // system service is looked up from that thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so if the keyboard is already showing
                // this call hides it instead of showing it.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

    /**
     * 显示出键盘
     */
    public static void showSoftware(final EditText editText) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Asks the input method to show for this specific EditText with no flags, 300 ms
                // after the call, on the Timer thread.
                inputManager.showSoftInput(editText, 0);
            }
        }, 300);
    }

    /**
     * @return 获取当前年份
     */
    public static int getYear() {
        Time t = new Time();
        t.setToNow();  // 取得系统时间
        return t.year;
    }

    /**
     * @return 返回当前的时间
     */
    public static int[] getCuerrentTime() {
        int[] result = new int[3];
        Time t = new Time();
        t.setToNow();  // 取得系统时间
        result[0] = t.year;
        // t.month runs 0-11, unlike the 1-12 months that callers pass to compareBronDate, which
        // adds one before comparing.
        result[1] = t.month;
        result[2] = t.monthDay;
        return result;
    }



    /**
     * @return 返回当前手机屏幕的宽度
     */
    public static int theWidthOfScreen(Context context) {
        // context must really be an Activity, or the cast throws ClassCastException; the result is
        // in pixels of the default display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * @return 返回当前手机屏幕的高度
     */
    public static int theHeightOfScreen(Context context) {
        // Same Activity precondition as theWidthOfScreen, and it returns the default display's
        // height in pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * 设置颜色为橙色
     */
    public static void setAllOranage(TextView textView, View view) {
        // The text and the separate view's background get the same color value.
        textView.setTextColor(Color.parseColor("#ff663d"));
        view.setBackgroundColor(Color.parseColor("#ff663d"));
    }

    /**
     * 设置文字为灰色，背景为透明
     */
    public static void setAllGrayTextView(TextView textView, View view) {
        textView.setTextColor(Color.parseColor("#999999"));
        // The background color has zero alpha, so the view becomes fully transparent while the
        // text turns gray.
        view.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * 设置两个按钮的选中和未选中颜色
     *
     * @param pressbutton    被点击的按钮
     * @param notPressButton 未被点击的按钮
     */
    public static void setBackgroundAndFontColor(Button pressbutton,
                                                 Button notPressButton) {
        // The two buttons get mirror-image colors: the pressed one has white text on the accent
        // color, and the other has accent text on white.
        pressbutton.setTextColor(Color.parseColor("#FFFFFF"));
        notPressButton.setTextColor(Color.parseColor("#EB4A13"));
        notPressButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        pressbutton.setBackgroundColor(Color.parseColor("#EB4A13"));

    }

    /**
     * 判断应用程序是否运行
     *
     * @return true if running
     */
    public static boolean isAppRunning(Context context) {
        // Looks at up to 100 recent tasks and returns true if this package owns either the top or
        // the base activity of any of them. A task rooted in this app therefore counts even when
        // another app's activity is on top.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        /**获取Activity最近栈中正在运行的任务信息。**/
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        String cmdName = context.getPackageName();
        /**获得当前运行的task(任务),从运行的应用程序中**/
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            //找打存在的包名
            if (info.topActivity.getPackageName().equals(cmdName) ||
                    info.baseActivity.getPackageName().equals(cmdName))
                return true;
        }
        // No matching task, including an empty task list, gives false.
        return false;
    }

    /**
     * 判断app是否前台运行
     */
    public static boolean isRunningForeground(Context context) {
        String currentPackageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is examined, and its top activity's package is compared
        // with this app's package.
        String topActivityClassName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        if (!TextUtils.isEmpty(topActivityClassName) && topActivityClassName.equals(currentPackageName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <p>isBackground</p>
     * <p>Description: 判断某程序是否在后台运行</p>
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Searches the running processes for one whose name equals the package name, which is the
        // app's default process name.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo app : appProcesses) {
            if (app.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + app.importance + ",context.getClass().getName()=" + context.getClass().getName());
                // Any importance other than IMPORTANCE_FOREGROUND, such as visible or service,
                // counts as background.
                if (app.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + app.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + app.processName);
                    return false;
                }
            }
        }
        // If no process matches the package name, the app is reported as not in the background.
        return false;
    }

    public int judgeDate(int Year, int Month, int currentYear,
                         int currentMonth) {
        return 0;
    }


    public static boolean userPasswordLength(String password) {
        // Accepts 7 to 15 characters, because the lower bound is exclusive and a length of exactly
        // 6 fails.
        return password.length() > 6 && password.length() <= 15;
    }

    public static boolean emialLength(String email) {
        // These length checks count UTF-16 chars, accept empty strings, and throw
        // NullPointerException on a null argument.
        return email.length() <= 40;
    }

    public static boolean chineseNameLenght(String name) {
        return name.length() <= 10;
    }

    public static boolean englishNameLenght(String name) {
        return name.length() <= 25;
    }

    public static boolean companyNameLenght(String name) {
        return name.length() <= 30;
    }

    public static String getMonth(String month) {
        String monthString = "";
        // A switch on a String compares with equals, so only the exact strings "1" to "12" match;
        // input such as "01" or " 3" falls through and returns the empty string.
        switch (month) {
            case "1":
                monthString = "Jan.";
                break;
            case "2":
                monthString = "Feb.";
                break;
            case "3":
                monthString = "Mar.";
                break;
            case "4":
                monthString = "Apr.";
                break;
            case "5":
                monthString = "May";
                break;
            case "6":
                monthString = "Jun.";
                break;
            case "7":
                monthString = "Jul.";
                break;
            case "8":
                monthString = "Aug.";
                break;
            case "9":
                monthString = "Sept.";
                break;
            case "10":
                monthString = "Oct.";
                break;
            case "11":
                monthString = "Nov.";
                break;
            case "12":
                monthString = "Dec.";
                break;
        }
        return monthString;
    }

}
