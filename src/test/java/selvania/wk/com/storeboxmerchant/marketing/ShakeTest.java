/*
 * Opens the 摇一摇 list of the shop's two devices and one device's edit page, and checks how each
 * saved page type is shown. The second test switches a payment page to 个性海报. Saving is refused
 * until a poster is chosen, a poster is picked from a popup list, and the save is checked in
 * shake_devices. device() is the shared path into the editor, and popup() reads whichever popup
 * opened last.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.EditShakeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ShakeListActivity;

/** 摇一摇 — the shop's devices, a device's page as saved, switching it to a poster page and saving it. */
@Config(qualifiers = "h2000dp")
public class ShakeTest extends AppTestBase {

    /**
     * Rows are labelled "sn:" + serial and the editor shows "云子：" + serial. The final wait on that
     * label confirms that the chosen device's data, and not just the screen, has loaded.
     */
    private EditShakeActivity device(String sn) {
        ShakeListActivity list = Marketing.open("摇一摇", ShakeListActivity.class);
        waitFor("the devices", () -> Marketing.column(list, R.id.tv_yunzi_code).size() == 2);
        assertEquals(Arrays.asList("sn:YZ210001", "sn:YZ210002"), Marketing.column(list, R.id.tv_yunzi_code));
        Marketing.drain(list);
        Marketing.row(list, R.id.tv_yunzi_code, "sn:" + sn).findViewById(R.id.btn_edit_yunzi).performClick();
        EditShakeActivity edit = follow(list, EditShakeActivity.class);
        waitFor("the device's page", () -> CharacterPosterTest.text(edit, R.id.tv_sn_number).equals("云子：" + sn));
        return edit;
    }

    /**
     * Returns the most recently shown popup, so each call must follow the click that opened the
     * wanted one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsACouponPageAsSaved() {
        EditShakeActivity edit = device("YZ210001");
        assertEquals("优惠券", CharacterPosterTest.text(edit, R.id.tv_page_type));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.coupon_layout).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.pay_layout).getVisibility());
        assertEquals("午市立减5元", CharacterPosterTest.text(edit, R.id.coupon_name));
    }

    @Test
    public void switchesAPaymentPageToAPosterAndSavesIt() {
        EditShakeActivity edit = device("YZ210002");
        assertEquals("门店：" + backend.db.find("shops", "id", "21").get("name").getAsString(), CharacterPosterTest.text(edit, R.id.tv_shop_name));
        assertEquals("支付页面", CharacterPosterTest.text(edit, R.id.tv_page_type));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.pay_layout).getVisibility());

        edit.findViewById(R.id.tv_page_type).performClick();
        ListView types = popup().findViewById(R.id.recyclerview);
        // Position 1 in the type list is 个性海报, as the next assertion confirms. Choosing it hides
        // the payment layout.
        types.performItemClick(null, 1, 1);
        assertEquals("个性海报", CharacterPosterTest.text(edit, R.id.tv_page_type));
        assertEquals(View.GONE, edit.findViewById(R.id.pay_layout).getVisibility());
        ShadowToast.reset();
        edit.findViewById(R.id.btn_save_shake).performClick();
        // With the type switched but no poster chosen, saving is refused with a toast.
        assertEquals("请选择个性海报", toast());

        Marketing.idle();
        edit.findViewById(R.id.btn_select).performClick();
        waitFor("the posters", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && Marketing.column(popup(), R.id.shake_poster_name, new java.util.ArrayList<>()).size() == 2);
        View poster = Marketing.find(popup(), R.id.shake_poster_name, "夏日新品海报");
        // Climbs from the name text up to the RecyclerView's direct child, so the click lands on
        // the list item itself rather than on its inner text.
        while (!(poster.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            poster = (View) poster.getParent();
        }
        poster.performClick();
        popup().findViewById(R.id.btn_submit_select_poster).performClick();
        assertEquals("夏日新品海报", CharacterPosterTest.text(edit, R.id.shake_poster_name));
        Marketing.idle();
        // Reopening the picker still lists both posters, so choosing one does not remove it.
        // Dismissing the picker keeps the earlier choice, and the save then succeeds.
        edit.findViewById(R.id.btn_select).performClick();
        waitFor("the posters again", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(2, Marketing.column(popup(), R.id.shake_poster_name, new java.util.ArrayList<>()).size());
        popup().findViewById(R.id.btn_dismiss_poster_pop).performClick();
        Marketing.idle();
        ShadowToast.reset();
        edit.findViewById(R.id.btn_save_shake).performClick();
        assertEquals("保存成功", toast());
        // The saved record stores the poster page type as "2" and the chosen poster's id, 101, as
        // activity_id.
        assertEquals("2", backend.db.find("shake_devices", "yunzi_code", "YZ210002").get("page_type").getAsString());
        assertEquals("101", backend.db.find("shake_devices", "yunzi_code", "YZ210002").get("activity_id").getAsString());
    }
}
