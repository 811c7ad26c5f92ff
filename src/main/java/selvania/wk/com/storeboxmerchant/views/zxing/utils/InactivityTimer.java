/*
 * Finishes the activity after five minutes without activity. It posts one delayed Runnable on the
 * main looper, and every onActivity call removes and reposts it, which restarts the countdown from
 * the full delay.
 */
package selvania.wk.com.storeboxmerchant.views.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页闲置 5 分钟后自动关闭
 */
public class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    /**
     * Bound to the main looper, so activity.finish() always runs on the UI thread, whatever thread
     * calls these methods.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        // The countdown starts as soon as the timer is built.
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onResume() {
        onActivity();
    }

    /**
     * Cancels the countdown so a paused page is not finished in the background; onResume starts a
     * fresh five minutes.
     */
    public void onPause() {
        handler.removeCallbacks(finishTask);
    }

    /**
     * The pending Runnable holds the activity, so removing it also stops the handler from keeping
     * the activity reachable after the page closes.
     */
    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
