/*
 * Keeps a static stack of live activities so any code can find the top one or close them.
 * Activities are pushed with addActivity and taken off by finishActivity. The finish methods
 * remove entries as they close them, and finishAllActivity empties the whole stack. appExit builds
 * on that and may also end the process.
 */
package selvania.wk.com.storeboxmerchant.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：BaseActivity创建时入栈，销毁时出栈
 */
public class AppManager {
    /**
     * Static, so it is shared whether or not the singleton has been created yet.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 当前Activity（栈顶）
     */
    public Activity currentActivity() {
        // Returns null on an empty stack instead of throwing as lastElement would.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 当前Activity的上一个Activity
     */
    public Activity fromActivity() {
        int size = activityStack.size();
        // With three activities, size is 3 and index 1 is returned; with fewer than two there is
        // no previous one, so null is returned.
        return size < 2 ? null : activityStack.get(size - 2);
    }

    /**
     * 结束指定的Activity并出栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Skips finish for an activity that is already closing, so it is never asked to finish
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes from the stack; removing while
        // iterating the stack itself would throw ConcurrentModificationException. equals matches
        // the exact class, not subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterating the stack directly works here because finish does not remove entries; the
        // stack is cleared only after the loop.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     *
     * @param isBackground 为true时只结束界面，进程留给系统回收
     */
    public void appExit(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            // Ends the process only after every activity has been asked to finish.
            System.exit(0);
        }
    }
}
