/*
 * Checks who may open the clerk-management page from the account settings screen. Both tests log
 * in through StoreManage.open and tap the same entry. The boss is sent to a web page for shop 21.
 * A clerk gets a refusal toast and no new screen.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.StoreAssistantManagerWapActivity;

/** 店员管理 opens the store's clerk page for the boss; the backend refuses it to a clerk. */
public class ClerkManageTest extends AppTestBase {

    @Test
    public void theBossGetsTheClerkPageOfItsStore() {
        MerchantManageActivity manage = StoreManage.open("boss1", "boss1pass");
        StoreManage.drainStarted(manage);
        StoreManage.click(manage.findViewById(R.id.set_clerk_manage));
        StoreAssistantManagerWapActivity page = follow(manage, StoreAssistantManagerWapActivity.class);
        assertEquals("店员管理", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The whole URL is compared, so shop_id must be the boss's store, 21, the same shop the
        // print tests read from the backend.
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/clerk?shop_id=21",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aClerkIsToldItHasNoPermission() {
        MerchantManageActivity manage = StoreManage.open("clerk21", "clerk21pass");
        StoreManage.drainStarted(manage);
        // Toasts raised while opening the screen are cleared here, so only the one the tap raises
        // can satisfy the check below.
        ShadowToast.reset();
        StoreManage.click(manage.findViewById(R.id.set_clerk_manage));
        StoreManage.toastShown("暂无权限");
        assertNull(shadowOf(manage).getNextStartedActivity());
    }
}
