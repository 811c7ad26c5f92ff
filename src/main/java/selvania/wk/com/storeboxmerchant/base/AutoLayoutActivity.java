/*
 * Records the current screen width in the shared layout config each time an activity of this type
 * is created.
 */
package selvania.wk.com.storeboxmerchant.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import selvania.wk.com.storeboxmerchant.autolayout.config.AutoLayoutConifg;

/**
 * 屏幕适配Activity：创建时按当前屏幕初始化适配配置，供AutoUtils换算设计稿尺寸
 */
public class AutoLayoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so views inflated while fragments are restored already see
        // the new width.
        AutoLayoutConifg.getInstance().init(this);
        super.onCreate(savedInstanceState);
    }
}
