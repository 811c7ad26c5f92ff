/*
 * Converts pixel values from a 750 px wide design into pixels for the current screen, using the
 * width that AutoLayoutConifg records. autoSize changes fixed layout widths and heights,
 * autoPadding changes padding, and autoMargin changes margins; auto runs all three. Each call
 * multiplies the current values, so calling one twice on the same view scales it twice.
 */
package selvania.wk.com.storeboxmerchant.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import selvania.wk.com.storeboxmerchant.autolayout.config.AutoLayoutConifg;

/**
 * 按屏幕宽与设计稿宽之比缩放View的尺寸、内边距和外边距（用于代码中inflate的布局）
 */
public class AutoUtils {

    /**
     * 缩放尺寸、内边距、外边距
     */
    public static void auto(View view) {
        autoSize(view);
        autoPadding(view);
        autoMargin(view);
    }

    /**
     * 缩放宽高（只处理固定数值，match_parent/wrap_content不变）
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        // match_parent and wrap_content are negative constants, and 0 stays 0, so only positive
        // fixed sizes are scaled.
        if (lp.width > 0) {
            lp.width = getPercentWidthSize(lp.width);
        }
        if (lp.height > 0) {
            lp.height = getPercentWidthSize(lp.height);
        }
        // Setting the params back makes the view request a new layout with the scaled size.
        view.setLayoutParams(lp);
    }

    public static void autoPadding(View view) {
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentWidthSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentWidthSize(view.getPaddingBottom()));
    }

    public static void autoMargin(View view) {
        // Views whose params carry no margins are left unchanged.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.leftMargin = getPercentWidthSize(lp.leftMargin);
        lp.topMargin = getPercentWidthSize(lp.topMargin);
        lp.rightMargin = getPercentWidthSize(lp.rightMargin);
        lp.bottomMargin = getPercentWidthSize(lp.bottomMargin);
    }

    /**
     * 设计稿上的px值换算为当前屏幕的px值；配置未初始化时原样返回
     */
    private static int getPercentWidthSize(int val) {
        int screenWidth = AutoLayoutConifg.getInstance().getScreenWidth();
        if (screenWidth == 0) {
            return val;
        }
        // Example: 100 design px on a 1080 px screen gives 100 * 1080 / 750 = 144. The long cast
        // keeps the product from overflowing an int, and integer division truncates, so 1 * 720 /
        // 750 becomes 0.
        return (int) ((long) val * screenWidth / AutoLayoutConifg.DESIGN_WIDTH);
    }
}
