/*
 * Reads the screen size and scales design-draft pixel values to the device width.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import selvania.wk.com.storeboxmerchant.autolayout.config.AutoLayoutConifg;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * 设计稿宽度上的px值按屏幕宽度换算
     */
    public static int getProportionWidth(Context context, float designPx) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Scaled by the ratio of screen width to design width and truncated; e.g. on a screen
        // twice the design width, 100 becomes 200.
        return (int) (designPx * screenWidth / AutoLayoutConifg.DESIGN_WIDTH);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
