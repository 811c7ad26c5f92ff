// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface: keeps the push state (stopped, alias, registration id) on this device; messages reach the app as broadcasts with these actions and extras.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPushStandIn";
    private static final String PREFS = "jpush_stand_in";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean sDebug;
    private static int sLatestNotificationNumber = 5;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /**
     * Registers this device once: the id comes from the system property "jpush.registration_id"
     * or is generated, is kept, and is announced to the app with ACTION_REGISTRATION_ID.
     */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registration_id", null) == null) {
            // Unlike the SDK, which gets the registration id from its server, the id here is the
            // property's value or, without it, the first 19 hex digits of a random UUID with its
            // dashes removed.
            String id = System.getProperty("jpush.registration_id", UUID.randomUUID().toString().replace("-", "").substring(0, 19));
            prefs.edit().putString("registration_id", id).apply();
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_REGISTRATION_ID, id);
            context.sendBroadcast(intent);
        }
        log("init, registration id " + prefs(context).getString("registration_id", ""));
    }

    public static void stopPush(Context context) {
        // Only a flag is stored here, and nothing in this class reads it; the SDK stops its push
        // service.
        prefs(context).edit().putBoolean("stopped", true).apply();
        log("push stopped");
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
        log("push resumed");
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }

    /**
     * Keeps the alias (null leaves it as it was) and reports 0 on the main thread; without a
     * network connection nothing is kept and the SDK's timeout code 6002 is reported.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final int code = network != null && network.isConnected() ? 0 : 6002;
        if (alias != null && code == 0) {
            // The tags are only logged and never kept, unlike the SDK, which sets them on its
            // server along with the alias.
            prefs(context).edit().putString("alias", alias).apply();
        }
        log("alias " + alias + ", tags " + tags + ": " + code);
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, tags);
                }
            });
        }
    }

    /** This stand-in shows no notifications of its own, so there are none to clear. */
    public static void clearAllNotifications(Context context) {
        log("notifications cleared");
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        // Only kept and logged here; the SDK limits how many of its notifications stay shown.
        sLatestNotificationNumber = maxNum;
        log("keeps the latest " + sLatestNotificationNumber + " notifications");
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}
