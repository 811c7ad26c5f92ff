/*
 * Shows toasts through one cached Toast, so quick repeated calls replace the text instead of
 * queuing new toasts. The isDebug overload shows nothing when isDebug is false.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public final class ToastUtil {
    private static Toast toast;

    private static boolean isAllowShow = true;

    private ToastUtil() {
    }

    public static void show(Context context, String msg) {
        if (!isAllowShow){
            return;
        }
        if (toast == null) {
            // Whichever overload creates the cached toast fixes its duration, SHORT here or LONG
            // below, because later calls only change its text.
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void show(Context context, String msg,boolean isDebug) {
        if (!isDebug){
            return;
        }
        if (!isAllowShow){
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showCustomTimeToast(Context context, String message, int duration) {
        final Toast t = Toast.makeText(context, message, Toast.LENGTH_LONG);
        t.show();

        // The Handler binds to the calling thread's Looper, and cancel can only cut the display
        // shorter than LENGTH_LONG.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                t.cancel();
            }
        }, duration);
    }
}
