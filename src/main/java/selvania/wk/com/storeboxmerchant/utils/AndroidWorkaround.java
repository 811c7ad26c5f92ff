/*
 * Offers a check for an on-screen navigation bar, plus a layout hook that keeps a view's height
 * equal to the bottom edge of the window's visible frame, reapplied on every global layout pass.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 带虚拟导航栏的设备上，让内容高度随可见区域变化，避免被导航栏遮挡
 */
public class AndroidWorkaround {

    /**
     * 没有实体菜单键和返回键的设备视为有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Both keys must be missing: a device with a hardware menu key or a hardware back key
        // counts as having no on-screen bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static void assistActivity(final View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int usableHeightPrevious;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);
                int usableHeight = r.bottom;
                // Acting only when the height changes keeps requestLayout, which leads to another
                // layout pass and another callback, from repeating without end. A bottom of zero
                // or less is skipped.
                if (usableHeight > 0 && usableHeight != usableHeightPrevious) {
                    ViewGroup.LayoutParams lp = content.getLayoutParams();
                    lp.height = usableHeight;
                    content.requestLayout();
                    usableHeightPrevious = usableHeight;
                }
            }
        });
    }
}
