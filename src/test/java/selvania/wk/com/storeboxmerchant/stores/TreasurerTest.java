/*
 * Checks the treasurer entry on the merchant manage screen for two accounts. For boss1, tapping it
 * opens a page titled 财务账号管理 whose WebView loads the treasurer address with shop_id=21. For
 * clerk21, the entry is GONE.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.TreasurerManageActivity;

/** 财务账户 opens the store's treasurer page for the boss; other accounts do not see the entry. */
public class TreasurerTest extends AppTestBase {

    @Test
    public void theBossGetsTheTreasurerPageOfItsStore() {
        MerchantManageActivity manage = StoreManage.open("boss1", "boss1pass");
        StoreManage.drainStarted(manage);
        StoreManage.click(manage.findViewById(R.id.set_caiwu_account_manage));
        TreasurerManageActivity page = follow(manage, TreasurerManageActivity.class);
        assertEquals("财务账号管理", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // Robolectric's WebView shadow records the last URL loaded; here it carries shop 21 as the
        // query parameter.
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/treasurer?shop_id=21",
                shadowOf((WebView) page.findViewById(R.id.home_webview)).getLastLoadedUrl());
    }

    @Test
    public void aClerkDoesNotSeeTheEntry() {
        MerchantManageActivity manage = StoreManage.open("clerk21", "clerk21pass");
        assertEquals(View.GONE, manage.findViewById(R.id.set_caiwu_account_manage).getVisibility());
        // A visible scheduling entry shows the manage screen did render for the clerk, so the GONE
        // check above is about this entry alone.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.set_scheduling_manage).getVisibility());
    }
}
