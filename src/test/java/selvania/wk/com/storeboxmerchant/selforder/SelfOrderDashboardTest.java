/*
 * Tests the self-order dashboard of store 21 and its settings screen. SelfOrder.open opens the
 * dashboard. openSettings clears any screens the dashboard has already started, clicks the
 * settings row, follows to ShopOrderSetActivity and waits until the payment-process text is filled
 * in. The tests compare what the screens show with the backend's shops and instore_settings rows,
 * which the saves and switch clicks change. label reads which drawable resource an icon's
 * background was made from.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderSetActivity;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/** The self-order dashboard shows today's takings; self-ordering opens only once the settings are saved. */
public class SelfOrderDashboardTest extends AppTestBase {

    @Test
    public void dashboardShowsTodayAndTheStepsDone() {
        ShopOrderActivity dashboard = SelfOrder.open();
        // Today's figures are one order and 66.00 taken.
        assertEquals("1", SelfOrder.text(dashboard, R.id.today_shop_order_form));
        assertEquals("66.00", SelfOrder.text(dashboard, R.id.today_shop_order_earning));
        // The switch starts off, matching an instore_open of 0 for the shop.
        assertFalse(((SwitchView) dashboard.findViewById(R.id.shop_order_switch)).isOpened());
        // The settings and binding steps carry order_label_icon, while the goods step carries
        // order_labelon_set_icon.
        assertEquals(R.mipmap.order_label_icon, label(dashboard, R.id.iv_setting_type));
        assertEquals(R.mipmap.order_labelon_set_icon, label(dashboard, R.id.iv_commodity_type));
        assertEquals(R.mipmap.order_label_icon, label(dashboard, R.id.iv_binding_type));
    }

    @Test
    public void switchingOnNeedsTheSettingsThenOpensAndCloses() {
        ShopOrderActivity dashboard = SelfOrder.open();
        SwitchView sw = (SwitchView) dashboard.findViewById(R.id.shop_order_switch);
        // Dialogs are reset so that only the dialog this click raises is left to find.
        ShadowDialog.reset();
        sw.performClick();
        dialog("请先完成点单信息配置");
        assertFalse(sw.isOpened());
        // After the refusal the switch stays off, and shop 21's instore_open is still 0.
        assertEquals("0", backend.db.find("shops", "id", "21").get("instore_open").getAsString());

        ShopOrderSetActivity settings = openSettings(dashboard);
        ((EditText) settings.findViewById(R.id.et_tableware_fee)).setText("1");
        settings.findViewById(R.id.btn_save_settings).performClick();
        waitFor("saved", () -> settings.isFinishing());
        // Saving a tableware fee of 1 with the default process stores payment_type 1.
        assertEquals("1", backend.db.find("instore_settings", "shop_id", "21").get("payment_type").getAsString());

        ShadowToast.reset();
        sw.performClick();
        assertEquals("打开成功", toast());
        assertTrue(sw.isOpened());
        assertEquals("1", backend.db.find("shops", "id", "21").get("instore_open").getAsString());
        // Idling between the two clicks lets the opening finish, so the second click turns the
        // switch off.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        sw.performClick();
        assertEquals("关闭成功", toast());
        assertFalse(sw.isOpened());
        assertEquals("0", backend.db.find("shops", "id", "21").get("instore_open").getAsString());
    }

    @Test
    public void settingsSaveTheChosenPaymentFeeAndDinerSwitch() {
        ShopOrderSetActivity settings = openSettings(SelfOrder.open());
        // The default is the pay-first process. Confirming the popup switches it to eat-first,
        // which is saved as payment_type 2.
        assertEquals("先付后吃", SelfOrder.text(settings, R.id.tv_payment_process));
        settings.findViewById(R.id.tv_payment_process).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_select_scope_complete).performClick();
        assertEquals("先吃后付", SelfOrder.text(settings, R.id.tv_payment_process));
        // Turning sv_open on shows the price row that holds the fee field.
        settings.findViewById(R.id.sv_open).performClick();
        assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.rely_price).getVisibility());
        EditText fee = (EditText) settings.findViewById(R.id.et_tableware_fee);
        // An empty fee is refused with a toast. Idling after each text change lets the screen see
        // the new value before the save.
        fee.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        settings.findViewById(R.id.btn_save_settings).performClick();
        assertEquals("请输入餐具费", toast());
        fee.setText("2.5");
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.btn_save_settings).performClick();
        waitFor("saved", () -> settings.isFinishing());
        // The 2.5 that was typed is stored as 2.50, and the diner switch that was turned on is
        // stored as 1.
        assertEquals("2", backend.db.find("instore_settings", "shop_id", "21").get("payment_type").getAsString());
        assertEquals("2.50", backend.db.find("instore_settings", "shop_id", "21").get("cutlery_fee").getAsString());
        assertEquals("1", backend.db.find("instore_settings", "shop_id", "21").get("diners_number_switch").getAsString());
    }

    @Test
    public void backAfterChangingOnlyThePaymentProcessAsksFirst() {
        // A settings row saved beforehand (payment_type 1, fee 1.00, switch 2) makes the screen
        // open with the backend's values. Comparing against these values is how the screen tells
        // whether anything changed.
        JsonObject saved = new JsonObject();
        saved.addProperty("shop_id", "21");
        saved.addProperty("payment_type", "1");
        saved.addProperty("cutlery_fee", "1.00");
        saved.addProperty("diners_number_switch", "2");
        backend.db.table("instore_settings").add(saved);
        ShopOrderActivity dashboard = SelfOrder.open();
        ShopOrderSetActivity untouched = openSettings(dashboard);
        assertEquals("1.00", SelfOrder.text(untouched, R.id.et_tableware_fee));
        // Back with nothing changed closes the screen at once.
        untouched.findViewById(R.id.btn_back).performClick();
        assertTrue(untouched.isFinishing());

        ShopOrderSetActivity settings = openSettings(dashboard);
        settings.findViewById(R.id.tv_payment_process).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_select_scope_complete).performClick();
        assertEquals("先吃后付", SelfOrder.text(settings, R.id.tv_payment_process));
        // After only the payment process has changed, back asks about unsaved changes and the
        // screen stays open.
        settings.findViewById(R.id.btn_back).performClick();
        dialog("您的外卖配置信息有修改且未保存，是否确定返回");
        assertFalse(settings.isFinishing());
    }

    private static ShopOrderSetActivity openSettings(ShopOrderActivity dashboard) {
        // Drains the intents queued on the dashboard, so follow's first pick is the one this click
        // starts.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // nothing else is started from the dashboard before this
        }
        dashboard.findViewById(R.id.rl_order_setting).performClick();
        ShopOrderSetActivity settings = follow(dashboard, ShopOrderSetActivity.class);
        waitFor("the settings", () -> SelfOrder.text(settings, R.id.tv_payment_process).length() > 0);
        // A last idle lets the loaded values reach the fields before the caller reads or changes
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static int label(ShopOrderActivity a, int id) {
        // getCreatedFromResId on the background's shadow gives the drawable resource the icon was
        // set from, so the tests compare resource ids rather than images.
        return shadowOf(((ImageView) a.findViewById(id)).getBackground()).getCreatedFromResId();
    }
}
