/*
 * Listens for screen-on, screen-off and user-present broadcasts with a single receiver and
 * forwards each one to the current listener. The first call to setScreenReceiverListener creates
 * the receiver and registers it on the stored context. Later calls only swap the listener. Actions
 * other than these three are ignored.
 */
package selvania.wk.com.storeboxmerchant.keeplive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏、息屏、解锁广播
 */
public class ScreenReceiverUtil {
    private Context mContext;
    private SreenStateListener mStateListener;
    private BroadcastReceiver mScreenReceiver;

    public ScreenReceiverUtil(Context context) {
        // The context is kept exactly as passed in, not converted to the application context, and
        // the receiver is registered on it.
        mContext = context;
    }

    public interface SreenStateListener {
        void onSreenOn();

        void onSreenOff();

        void onUserPresent();
    }

    public void setScreenReceiverListener(SreenStateListener listener) {
        mStateListener = listener;
        // If a receiver already exists, only the listener is replaced, which avoids registering a
        // duplicate receiver.
        if (mScreenReceiver != null) {
            return;
        }
        mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The listener field is read when each broadcast arrives, so a listener set later
                // takes effect immediately. With a null listener, broadcasts are dropped.
                if (mStateListener == null) {
                    return;
                }
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    mStateListener.onSreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    mStateListener.onSreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    mStateListener.onUserPresent();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
    }
}
