/*
 * Covers function items that have no screen of their own in the app. An item with a url opens in
 * the web screen with the login ticket added to it. An item without one only shows a toast and
 * starts nothing.
 */
package selvania.wk.com.storeboxmerchant.servercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.DefaultWebActivity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** An item whose flag the app does not know opens its url in the web screen; one without a url only says so. */
@Config(qualifiers = "h2000dp")
public class ServerWebFunctionTest extends AppTestBase {

    @Test
    public void unknownFlagOpensTheItemsUrlWithTheLoginParameters() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "会员卡");
        DefaultWebActivity web = follow(main, DefaultWebActivity.class);
        assertEquals("会员卡", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The ticket stored at login is expected inside the loaded url.
        String ticket = SharePreferenceUtil.getString(main, "ticket");
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/vipcard?shop_id=21/_mid_/102/ticket/" + ticket,
                shadowOf((WebView) web.findViewById(R.id.market_active_webview)).getLastLoadedUrl().split("/deviceid/")[0]);

        ServerCenter.click(main, "抽奖");
        assertEquals("跳转链接为空", toast());
        // The empty-link toast comes with no new screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
