/*
 * Drives the takeout settings screen against the test backend through its real pickers, dialogs
 * and buttons, then checks both the screen and the stored rows. openSettings reaches the screen
 * from the takeout screen and returns it once the stored values are shown. The time helper works
 * the wheel dialog of a time field. byText searches a view tree by label, and text and field read
 * a view or a JSON column as a string. The first values asserted (21:00, 3KM, 20.00 and so on) are
 * what the backend holds for shop 21 before any edit, so the later checks assume that starting
 * state.
 */
package selvania.wk.com.storeboxmerchant.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.AddressActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutCatSettingActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;

/**
 * The takeout settings: delivery hours, area, fees and the shop's location. The location picker
 * (AddressActivity) shows an AMap map, whose library is native-only here: its answer is given as it would return it.
 */
@Config(qualifiers = "h2000dp")
public class TakeoutSettingTest extends AppTestBase {

    private static OutCatSettingActivity openSettings() {
        OutsideCateringActivity takeout = Takeout.open();
        takeout.findViewById(R.id.btn_out_setting).performClick();
        OutCatSettingActivity settings = follow(takeout, OutCatSettingActivity.class);
        // The settings load after the screen opens, so the start time reading 09:00 is the sign
        // that every field is filled; reading earlier could see fields still waiting for the load.
        waitFor("the saved settings", () -> "09:00".equals(text(settings, R.id.text_start_time)));
        return settings;
    }

    @Test
    public void changeHoursAreaFeeAndLocationAndSave() {
        OutCatSettingActivity settings = openSettings();
        // Seven fields are joined into one string, so a single mismatch shows every field's value
        // in the failure message.
        assertEquals("21:00 3KM 30分钟 20.00 3.00 50.00 广东省广州市天河区", text(settings, R.id.text_end_time) + " "
                + text(settings, R.id.tv_delivery_scope) + " " + text(settings, R.id.tv_max_time_scope) + " "
                + text(settings, R.id.send_min_price) + " " + text(settings, R.id.delivery_min_price) + " "
                + text(settings, R.id.delivery_fee_subtract_edit) + " " + text(settings, R.id.store_address));

        // Turning the wheel to position 22 gives "22:00", so the wheel position is the hour
        // itself.
        time(settings, R.id.text_end_time, 22);
        assertEquals("22:00", text(settings, R.id.text_end_time));
        settings.findViewById(R.id.tv_delivery_scope).performClick();
        // The delivery-scope picker is a PopupWindow, not a dialog, so it is reached through the
        // application's latest popup. Confirming it at once yields 2KM, as the next assertion
        // requires, which differs from the 3KM shown before.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        picker.findViewById(R.id.btn_select_scope_complete).performClick();
        assertEquals("2KM", text(settings, R.id.tv_delivery_scope));
        ((EditText) settings.findViewById(R.id.delivery_min_price)).setText("4");

        settings.findViewById(R.id.btn_locate).performClick();
        ShadowActivity.IntentForResult locate = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), locate.intent.getComponent().getClassName());
        // The result is built the way the location picker returns it: adName and snippet are
        // joined into the address (天河区 + 天河路385号), and the LatLonPoint supplies the coordinates
        // that are saved.
        shadowOf(settings).receiveResult(locate.intent, Activity.RESULT_OK, new Intent().putExtra("adName", "天河区")
                .putExtra("snippet", "天河路385号").putExtra("addPoint", new LatLonPoint(23.14, 113.33)));
        assertEquals("天河区天河路385号", text(settings, R.id.store_address));

        settings.findViewById(R.id.btn_save_settings).performClick();
        // Saving finishes the screen once the backend has accepted it, so the rows are read only
        // after isFinishing turns true.
        waitFor("the settings saved", settings::isFinishing);
        JsonObject saved = backend.db.find("waimai_settings", "shop_id", "21");
        // The stored forms differ from the typed ones: 2KM is stored as "2", the typed 4 as
        // "4.00", and the latitude 23.14 lands in waimai_settings.
        assertEquals("22:00 2 4.00 天河区天河路385号 23.14", field(saved, "delivery_end_time") + " " + field(saved, "delivery_distance")
                + " " + field(saved, "shipping_fee") + " " + field(saved, "map_location") + " " + field(saved, "latitude"));
        // The longitude goes to the shops row, not to waimai_settings. It is compared as a double
        // with a small tolerance.
        assertEquals(113.33, backend.db.find("shops", "id", "21").get("longitude").getAsDouble(), 0.0001);
    }

    @Test
    public void aZeroFreeShippingAmountAndHoursEndingBeforeTheyStartAreRefused() {
        // Each refusal must come from the save click, so the toasts are cleared first. The zero
        // amount is put back to 60 before the second check, because the hours rule can only be
        // reached once the amount passes.
        OutCatSettingActivity settings = openSettings();
        ((EditText) settings.findViewById(R.id.delivery_fee_subtract_edit)).setText("0");
        ShadowToast.reset();
        settings.findViewById(R.id.btn_save_settings).performClick();
        assertEquals("免配送费金额不能为0", toast());

        ((EditText) settings.findViewById(R.id.delivery_fee_subtract_edit)).setText("60");
        // An end hour of 8 falls before the 09:00 start, so this save is refused.
        time(settings, R.id.text_end_time, 8);
        ShadowToast.reset();
        settings.findViewById(R.id.btn_save_settings).performClick();
        assertEquals("配送开始时间应早于结束时间", toast());
        assertFalse(settings.isFinishing());
        // Neither refused save reached the backend: the stored end time is still 21:00.
        assertEquals("21:00", backend.db.find("waimai_settings", "shop_id", "21").get("delivery_end_time").getAsString());

        // leaving with unsaved changes asks first
        ShadowDialog.reset();
        // The edits are still unsaved, so back raises a confirmation dialog with this text and the
        // screen stays open until the user answers.
        settings.findViewById(R.id.btn_back).performClick();
        assertTrue(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的外卖配置信息有修改且未保存，是否确定返回") != null);
        assertFalse(settings.isFinishing());
    }

    /** Opens the time dialog of the field, turns the hour wheel to the hour and confirms. */
    private static void time(Activity settings, int field, int hour) {
        // Pending main-thread work is run first, and the dialog record is cleared, so
        // getLatestDialog returns the dialog this click opens and not an older one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        settings.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheels sit in the first child of the dialog's content view. Each wheel group holds a
        // LoopView as its first child, and the loop keeps the last group that matches.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        LoopView hours = null;
        for (int i = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof ViewGroup && ((ViewGroup) wheels.getChildAt(i)).getChildAt(0) instanceof LoopView) {
                hours = (LoopView) ((ViewGroup) wheels.getChildAt(i)).getChildAt(0);
            }
        }
        // The wheel position is the hour, so 22 gives "22:00" and 8 gives an end before the 09:00
        // start.
        hours.setCurrentPosition(hour);
        // The confirm button has no id lookup here and is found by its label.
        byText(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Depth-first search in child order that returns the first view whose text equals the string,
     * or null. contentEquals compares the CharSequence without converting the view's text first.
     */
    private static TextView byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String field(JsonObject row, String field) {
        return row.get(field).getAsString();
    }
}
