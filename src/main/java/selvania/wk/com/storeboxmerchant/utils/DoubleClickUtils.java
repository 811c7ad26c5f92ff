/*
 * Throttles clicks with one static timestamp shared by every caller, so at most one click per
 * second is accepted across the app.
 */
package selvania.wk.com.storeboxmerchant.utils;

/**
 * 防止重复点击
 */
public class DoubleClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次有效点击已满1秒时返回true并记为有效点击；1秒内的再次点击返回false
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes.
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
