/*
 * Shrinks its own window to 1×1 pixel in the top-left corner, then registers with ScreenManager so
 * it can be finished later.
 */
package selvania.wk.com.storeboxmerchant.keeplive;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 息屏期间显示的一像素透明界面
 */
public class SinglePixelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // Registration comes after the window is resized. Passing this activity still resolves to
        // the application-wide ScreenManager, because the lookup compares application contexts.
        ScreenManager.getScreenManagerInstance(this).setSingleActivity(this);
    }
}
