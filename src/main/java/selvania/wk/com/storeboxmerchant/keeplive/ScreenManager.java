/*
 * Starts SinglePixelActivity from the application context and later finishes it. The activity
 * registers itself through setSingleActivity in its onCreate, so finishActivity can only reach an
 * instance that has already been created. One instance per application context is cached in a
 * static field.
 */
package selvania.wk.com.storeboxmerchant.keeplive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * 息屏时打开一像素界面提高进程优先级，亮屏时关闭
 */
public class ScreenManager {
    private static ScreenManager mScreenManager;
    private Context mContext;
    /**
     * The reference is weak, so a finished activity can still be collected even if finishActivity
     * is never called.
     */
    private WeakReference<Activity> mActivityRef;

    private ScreenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenManager getScreenManagerInstance(Context context) {
        // one per application (a new process, or a new application under test, gets its own)
        if (mScreenManager == null || mScreenManager.mContext != context.getApplicationContext()) {
            mScreenManager = new ScreenManager(context);
        }
        return mScreenManager;
    }

    /**
     * SinglePixelActivity创建时登记
     */
    void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    public void startActivity() {
        Intent intent = new Intent(mContext, SinglePixelActivity.class);
        // This flag is required because mContext is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void finishActivity() {
        if (mActivityRef != null) {
            Activity activity = mActivityRef.get();
            if (activity != null) {
                activity.finish();
            }
            // The reference is cleared, so a second call does nothing until a new activity
            // registers.
            mActivityRef = null;
        }
    }
}
