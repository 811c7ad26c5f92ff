/*
 * Tests the two SwitchViews on the takeout screen: takeout itself and 蜂鸟 delivery. openLoaded
 * opens the screen and waits until today's counts (3 orders, 86.90 earned) are on it, then calls
 * Takeout.settle before any switch is touched. After each click the test checks the toast, the
 * switch state and the shop row in the backend. The second test changes backend data after the
 * screen has loaded, to show that refusals put the switches back.
 */
package selvania.wk.com.storeboxmerchant.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/** The 自有外卖 screen shows today's takeout counts and turns takeout and 蜂鸟 delivery on or off. */
@Config(qualifiers = "h2000dp")
public class TakeoutSwitchTest extends AppTestBase {

    private static OutsideCateringActivity openLoaded() {
        OutsideCateringActivity takeout = Takeout.open();
        // The counts arrive after the screen opens; the order count reading 3 marks that the
        // remote data has been shown.
        waitFor("today's counts", () -> "3".contentEquals(((TextView) takeout.findViewById(R.id.today_out_order_form)).getText()));
        assertEquals("86.90", ((TextView) takeout.findViewById(R.id.today_out_earning)).getText().toString());
        Takeout.settle();
        return takeout;
    }

    @Test
    public void takeoutAndDeliveryTurnOffAndOn() {
        OutsideCateringActivity takeout = openLoaded();
        SwitchView own = takeout.findViewById(R.id.out_cater_switch);
        assertTrue(own.isOpened());

        ShadowToast.reset();
        // Turning takeout off writes switch_waimai "0" and makes the share button INVISIBLE, which
        // keeps its space in the layout. Turning it back on restores both.
        own.performClick();
        assertEquals("关闭成功", toast());
        assertEquals("0", shop().get("switch_waimai").getAsString());
        assertEquals(View.INVISIBLE, takeout.findViewById(R.id.btn_out_share).getVisibility());

        ShadowToast.reset();
        own.performClick();
        assertEquals("打开成功", toast());
        assertEquals("1", shop().get("switch_waimai").getAsString());
        assertEquals(View.VISIBLE, takeout.findViewById(R.id.btn_out_share).getVisibility());

        SwitchView delivery = takeout.findViewById(R.id.switch_delivery);
        assertEquals(View.VISIBLE, delivery.getVisibility());
        assertFalse(delivery.isOpened());
        ShadowDialog.reset();
        ShadowToast.reset();
        // The delivery switch asks first in a dialog; the change and the toast come only after its
        // OK button is pressed.
        delivery.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("打开成功", toast());
        assertTrue(delivery.isOpened());
        assertEquals("1", shop().get("ele_service_status").getAsString());
    }

    @Test
    public void refusalsPutTheSwitchesBack() {
        OutsideCateringActivity takeout = openLoaded();
        SwitchView own = takeout.findViewById(R.id.out_cater_switch);
        ShadowToast.reset();
        own.performClick();
        assertEquals("关闭成功", toast());
        // Every goods row is put off sale while takeout is off, so the request to reopen is
        // refused with a dialog and the switch stays closed.
        for (JsonElement g : backend.db.table("goods")) {
            g.getAsJsonObject().addProperty("goods_status", "0");
        }
        ShadowDialog.reset();
        own.performClick();
        dialog("请先上架外卖商品，再开启外卖");
        assertFalse(own.isOpened());
        assertEquals("0", shop().get("switch_waimai").getAsString());

        // 蜂鸟 delivery withdrawn by the platform after the screen loaded
        shop().addProperty("ele_status", "0");
        SwitchView delivery = takeout.findViewById(R.id.switch_delivery);
        ShadowDialog.reset();
        ShadowToast.reset();
        delivery.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("未开通配送服务", toast());
        assertFalse(delivery.isOpened());
        assertEquals("2", shop().get("ele_service_status").getAsString());
    }

    /**
     * The row is looked up again on every call, so each assertion sees the writes the app has just
     * made.
     */
    private JsonObject shop() {
        return backend.db.find("shops", "id", "21");
    }
}
