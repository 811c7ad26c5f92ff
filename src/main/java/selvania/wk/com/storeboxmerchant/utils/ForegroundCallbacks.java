/*
 * Keeps one app-wide count of resumed activities, raised on resume and lowered on pause, so
 * isForeground is true while any activity is resumed. init registers the singleton with an
 * Application and resets the count. getInstance only returns the singleton and does not register
 * it.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录应用是否在前台：有Activity处于resumed状态即为前台
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final ForegroundCallbacks instance = new ForegroundCallbacks();
    private Application registered;
    private int resumed;

    /**
     * 在Application.onCreate中注册一次（每个 Application 一次，计数从零开始）
     */
    public static ForegroundCallbacks init(Application application) {
        // Checking the last Application skips a repeat registration, which would deliver each
        // event twice and double the count.
        if (instance.registered != application) {
            instance.registered = application;
            instance.resumed = 0;
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks getInstance() {
        return instance;
    }

    public boolean isForeground() {
        return resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The floor at zero keeps the count from going negative when a pause arrives for an
        // activity that resumed before registration.
        if (resumed > 0) {
            resumed--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
