/*
 * Checks the header of the 我的 tab for two accounts. A boss can tap its store switch; a store
 * manager can tap neither the store switch nor the business-info entry. The last test raises the
 * server's latest version before login so the tab shows the new-version dot.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;

/** The 我的 tab shows the account, merchant and store from the backend, limits entries by role, and marks a newer app. */
public class MerchantHomeTest extends AppTestBase {

    @Test
    public void theBossSeesItsAccountMerchantAndStore() {
        MainActivity main = Mine.open("boss1", "boss1pass");
        assertEquals("boss1", Mine.text(main, R.id.title));
        assertEquals("小王便利店", Mine.text(main, R.id.tv_merchant_name));
        assertEquals("（老板）", Mine.text(main, R.id.tv_property));
        assertEquals("（普通商户）", Mine.text(main, R.id.tv_is_payment));
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_show_new).getVisibility());
        assertTrue(main.findViewById(R.id.tv_cutover_arrow).isClickable());
    }

    @Test
    public void aStoreManagerCannotSwitchStoresNorOpenTheBusinessInfo() {
        MainActivity main = Mine.open("clerk21", "clerk21pass");
        assertEquals("（店长）", Mine.text(main, R.id.tv_property));
        assertFalse(main.findViewById(R.id.tv_cutover_arrow).isClickable());
        assertFalse(main.findViewById(R.id.tv_info).isClickable());
        assertTrue(main.findViewById(R.id.set_shop_manager).isClickable());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheRedDot() {
        // Set before Mine.open, so the version data the app fetches during the visit already
        // carries the new value.
        backend.db.object("app_version").addProperty("app_latest_version", "3.8.0");
        MainActivity main = Mine.open("boss1", "boss1pass");
        // The dot appears only after the version answer arrives, so the test waits instead of
        // asserting at once.
        waitFor("the red dot", () -> main.findViewById(R.id.tv_show_new).getVisibility() == View.VISIBLE);
    }
}
