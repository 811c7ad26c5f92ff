/*
 * Thin wrapper over Android logging: info and debug lines are emitted only when the build flag is
 * on, errors always.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.util.Log;

import selvania.wk.com.storeboxmerchant.BuildConfig;

/**
 * 日志工具，BuildConfig.LOG_ON为false时只输出错误日志
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG_ON) {
            // String.valueOf turns a null message into the text null.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_ON) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
