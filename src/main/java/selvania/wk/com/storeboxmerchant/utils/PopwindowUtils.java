/*
 * Builds PopupWindows and shows, tracks and dismisses them. One static field remembers the last
 * window shown through the centered getInstance overloads. Showing another window through them
 * first dismisses that one, so at most one registered window is open at a time. The plain
 * overloads and the show helpers neither read nor change that field, and every helper ignores null
 * windows and windows already in the requested state.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow的创建、显示和关闭。显示并登记的窗口可由finishPopupWindow关闭。
 */
public class PopwindowUtils {
    /**
     * Held statically, so the window and its content view stay reachable until finishPopupWindow
     * clears it.
     */
    private static PopupWindow sPopupWindow;

    /**
     * 创建可获取焦点、点外部关闭的PopupWindow
     */
    public static PopupWindow getInstance(Context context, View contentView, int width, int height) {
        return getInstance(context, contentView, width, height, true);
    }

    public static PopupWindow getInstance(Context context, View contentView, int width, int height, boolean focusable) {
        PopupWindow window = new PopupWindow(contentView, width, height, focusable);
        // Fully transparent background; the registered variant uses a translucent dark one
        // instead.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        return window;
    }

    /**
     * 创建并在parent中居中显示，登记为当前窗口；之前登记的窗口先关闭
     */
    public static PopupWindow getInstance(Context context, View parent, PopupWindow window, View contentView,
                                          int width, int height, boolean focusable) {
        return getInstance(context, parent, window, contentView, width, height, true, focusable);
    }

    public static PopupWindow getInstance(Context context, View parent, PopupWindow window, View contentView,
                                          int width, int height, boolean outsideTouchable, boolean focusable) {
        // Runs first, so the previously registered window is gone before this one is shown, even
        // when the same window is shown again.
        finishPopupWindow();
        // The content view can belong to only one window, so a window made for it before is reused.
        if (window == null || window.getContentView() != contentView) {
            window = new PopupWindow(contentView, width, height, focusable);
        }
        window.setFocusable(focusable);
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
        window.setOutsideTouchable(outsideTouchable);
        sPopupWindow = window;
        // Registered before showing, so finishPopupWindow can close it from then on.
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return window;
    }

    /**
     * 关闭当前登记的窗口
     */
    public static void finishPopupWindow() {
        if (sPopupWindow != null) {
            closePopWindow(sPopupWindow);
            // Cleared after dismissing, so a second call does nothing.
            sPopupWindow = null;
        }
    }

    public static void closePopWindow(PopupWindow window) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * 在parent中居中显示
     */
    public static void showPopWindow(PopupWindow window, View parent) {
        if (window != null && !window.isShowing()) {
            window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 在parent底部显示
     */
    public static void showBottomPop(PopupWindow window, View parent) {
        if (window != null && !window.isShowing()) {
            window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 显示在anchor下方
     */
    public static void showAsDropDown(PopupWindow window, View anchor) {
        if (window != null && !window.isShowing()) {
            window.showAsDropDown(anchor);
        }
    }
}
