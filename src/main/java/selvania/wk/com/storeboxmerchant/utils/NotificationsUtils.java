/*
 * Asks the support library whether the user has allowed this app's notifications; it only reads
 * the setting.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationsUtils {

    /**
     * 应用的通知是否已打开
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
