/*
 * Drives the app from login to the store-information screen, then checks the profile it loads and
 * what a save writes to the test backend. openStoreInfo is the shared path: the 我的 tab, store
 * management, store info, then a wait until the name field is filled. One test edits the name and
 * reads the stored shop row back. The other enters a bad phone and checks that the save request
 * never leaves the app.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AddStoreActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;

/** 门店管理 > 门店信息 loads the store's profile (name, phone, area, industry, hours) and saves an edit. */
public class EditStoreTest extends AppTestBase {

    private AddStoreActivity openStoreInfo() {
        MainActivity main = Mine.open("boss1", "boss1pass");
        Mine.click(main.findViewById(R.id.set_shop_manager));
        MerchantManageActivity manage = follow(main, MerchantManageActivity.class);
        // Empties the queue of activities the management screen started by itself, so the next
        // started intent is the one the store-info tap causes.
        while (shadowOf(manage).getNextStartedActivity() != null) {
            // what the management screen started on its own
        }
        Mine.click(manage.findViewById(R.id.set_shop_info));
        AddStoreActivity store = follow(manage, AddStoreActivity.class);
        // The profile arrives asynchronously, so the assertions must wait until the name field
        // holds text.
        waitFor("the store's profile", () -> Mine.text(store, R.id.add_shop_name).length() > 0);
        return store;
    }

    @Test
    public void theBossRenamesItsStore() {
        AddStoreActivity store = openStoreInfo();
        assertEquals("小王便利店", Mine.text(store, R.id.add_shop_name));
        assertEquals("广东省广州市天河区", Mine.text(store, R.id.tv_select_address));
        assertEquals("零售 - 便利店", Mine.text(store, R.id.tv_select_industry));
        assertEquals("07:00 23:00", Mine.text(store, R.id.text_start_time) + " " + Mine.text(store, R.id.text_end_time));
        ((EditText) store.findViewById(R.id.add_shop_name)).setText("小王便利店体育西店");
        Mine.click(store.findViewById(R.id.submit));
        // The screen finishes only after the save returns, so waiting on isFinishing puts the
        // database reads after the write.
        waitFor("the save", store::isFinishing);
        assertEquals("小王便利店体育西店", backend.db.find("shops", "id", "21").get("name").getAsString());
        // The hours were not edited, so the stored start time shows the save sends the loaded
        // hours along with the new name.
        assertEquals("07:00", backend.db.find("shops", "id", "21").get("business_start_time").getAsString());
    }

    @Test
    public void aTooShortPhoneIsRefusedBeforeSaving() {
        AddStoreActivity store = openStoreInfo();
        ((EditText) store.findViewById(R.id.add_shop_tel)).setText("12345");
        ShadowToast.reset();
        Mine.click(store.findViewById(R.id.submit));
        assertEquals("请输入正确的手机号码", toast());
        // The refusal happens inside the app: the shop-save endpoint must not appear among the
        // backend's recorded calls.
        assertFalse(backend.calls.contains("MerchantApp/MerchantProfessional/shopSave"));
    }
}
