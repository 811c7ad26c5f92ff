/*
 * Reaches a single fan's profile through tab 1's 全部店粉 tile and the fan list, then drives the edit
 * popup and the consumption-trail screen. It checks both what the screens show and what backend.db
 * stored. openFan is the shared route: each step waits for its data before clicking on, and follow
 * picks up the activity the previous screen started. Edits happen in a PopupWindow, whose content
 * view is reached through the application shadow rather than through the activity.
 */
package selvania.wk.com.storeboxmerchant.shopfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selvania.wk.com.storeboxmerchant.shopfans.ShopFansOverviewTest.loginToTab;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.Screens;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ConsumptionTrailActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansDetailsNewActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansListActivity;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.TimeDialogActivity;

/** A fan's profile from the fan list, edited and saved; the fan's consumption trail. */
public class FanDetailTest extends AppTestBase {

    /**
     * Waits for the tile count of 3 first, so the tile is clicked only after the figures have
     * loaded. The first fan row is taken, and 顾客D appearing on the details screen confirms which
     * fan it is.
     */
    private static ShopFansDetailsNewActivity openFan() {
        MainActivity main = loginToTab("boss1", "boss1pass", 1);
        waitFor("fan figures", () -> "3".equals(((TextView) main.findViewById(R.id.tv_allShopFans)).getText().toString()));
        main.findViewById(R.id.rl_allShopFans).performClick();
        ShopFansListActivity list = follow(main, ShopFansListActivity.class);
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        waitFor("the fan", () -> rows.findViewById(R.id.rl_shopFansList) != null);
        rows.findViewById(R.id.rl_shopFansList).performClick();
        ShopFansDetailsNewActivity fan = follow(list, ShopFansDetailsNewActivity.class);
        waitFor("the fan's details", () -> Screens.texts(fan).contains("顾客D"));
        return fan;
    }

    @Test
    public void aFansProfileIsEditedWithABirthdayAndSaved() {
        ShopFansDetailsNewActivity fan = openFan();
        assertTrue("the dishes the fan orders", Screens.texts(fan).contains("米饭"));
        fan.findViewById(R.id.iv_editShopFansInfo).performClick();
        // The edit form lives in a popup window, not in the activity's view tree, so it is looked
        // up as the application's latest popup.
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        form.findViewById(R.id.tv_birthday).performClick();
        // The birthday field starts TimeDialogActivity for a result, and the test answers that
        // request itself. The field keeps only month and day, so {"1990","05","20"} shows as
        // 05-20.
        Intent pick = shadowOf(fan).getNextStartedActivityForResult().intent;
        assertEquals(TimeDialogActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(fan).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("time", new String[]{"1990", "05", "20"}));
        assertEquals("05-20", ((TextView) form.findViewById(R.id.tv_birthday)).getText().toString());

        ((EditText) form.findViewById(R.id.et_telPhone)).setText("12345");
        ShadowToast.reset();
        form.findViewById(R.id.btn_save).performClick();
        // A five-digit number is refused with the bad-phone-number toast, and the save does not go
        // through.
        assertEquals("手机号格式不正确", toast());

        // The form view captured above is used again after reopening the editor, so the birthday
        // picked earlier is still in it when this save runs.
        fan.findViewById(R.id.iv_editShopFansInfo).performClick();
        ((EditText) form.findViewById(R.id.et_telPhone)).setText("13900000004");
        ((EditText) form.findViewById(R.id.et_remarks)).setText("爱靠窗的位置");
        ShadowToast.reset();
        // Pending main-looper work is run before the next click so that the save button takes it.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", toast());
        // Fan 4 is the row behind 顾客D. The stored birthday keeps the same month-day form the field
        // showed.
        JsonObject saved = backend.db.find("fans", "id", "4");
        assertEquals("05-20", saved.get("member_birthday").getAsString());
        assertEquals("13900000004", saved.get("member_phone").getAsString());
        assertEquals("爱靠窗的位置", saved.get("member_remark").getAsString());
    }

    @Test
    public void theConsumptionTrailListsTheFansOrdersAndPaymentsLatestFirst() {
        ShopFansDetailsNewActivity fan = openFan();
        shadowOf(Looper.getMainLooper()).idle();
        fan.findViewById(R.id.btn_consumptionTrail).performClick();
        ConsumptionTrailActivity trail = follow(fan, ConsumptionTrailActivity.class);
        // A visit count of 4 is awaited as the sign that the trail has loaded. tv_newConsumption
        // holds the latest amount and tv_totalConsumption the sum of all of them.
        waitFor("the trail", () -> "4".equals(((TextView) trail.findViewById(R.id.tv_consumptionNum)).getText().toString()));
        assertEquals("19.90", ((TextView) trail.findViewById(R.id.tv_newConsumption)).getText().toString());
        assertEquals("130.90", ((TextView) trail.findViewById(R.id.tv_totalConsumption)).getText().toString());
        View decor = trail.getWindow().getDecorView();
        // The window is measured and laid out at an exact 1080 by 4000 pixels so the list creates
        // a row view for each order. Without a layout the RecyclerView has no children to read
        // texts from.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        String shown = Screens.texts(trail);
        // Latest first means 19.90 comes before 30.00, and 30.00 before 66.00, in the order the
        // screen's texts are read.
        assertTrue(shown, shown.indexOf("19.90") < shown.indexOf("30.00") && shown.indexOf("30.00") < shown.indexOf("66.00"));
    }
}
