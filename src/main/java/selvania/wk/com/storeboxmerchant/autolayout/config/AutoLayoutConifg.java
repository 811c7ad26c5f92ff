/*
 * Holds one shared instance that records the screen's short side in pixels. A caller may first
 * enable useDeviceSize, then must call init with a Context before AutoUtils scales anything. Until
 * init runs, the stored width is 0 and AutoUtils leaves values unscaled.
 */
package selvania.wk.com.storeboxmerchant.autolayout.config;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕适配配置：设计稿宽度与屏幕宽度，AutoUtils按两者之比缩放
 */
public class AutoLayoutConifg {
    /**
     * 设计稿宽度(px)
     */
    public static final int DESIGN_WIDTH = 750;

    /**
     * Created eagerly, so every caller of getInstance shares this object and its width.
     */
    private static AutoLayoutConifg sInstance = new AutoLayoutConifg();
    private boolean useDeviceSize;
    /**
     * Stays 0 until init runs, and each init overwrites it with the latest display.
     */
    private int mScreenWidth;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    /**
     * 使用包含系统栏在内的设备真实尺寸
     */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        // Returns this so the calls chain, as getInstance().useDeviceSize().init(context); it must
        // come before init to have any effect.
        return this;
    }

    public void init(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics exists only from API 17, so older devices use getMetrics even when
        // useDeviceSize is set.
        if (useDeviceSize && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // The app is portrait only, so the shorter side is the width.
        mScreenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }
}
