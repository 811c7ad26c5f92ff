/*
 * Holds the login and tab helpers that the other fan and commission tests import, and checks tab
 * 1's fan figures. login walks the start screen and login form to MainActivity. clickTab then
 * selects a bottom tab, waits until it is selected, and drops the starts MainActivity queued. The
 * first test uses the shop's three seeded fans. The second adds sixty fans to pass the fifty-fan
 * threshold for the consumption graph, whose coupon links carry the idle hours and weekdays.
 */
package selvania.wk.com.storeboxmerchant.shopfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansListActivity;

/** The 店粉 tab shows the fan figures and, above 50 fans, the consumption graph with its idle-time hint. */
public class ShopFansOverviewTest extends AppTestBase {

    static MainActivity loginToTab(String account, String password, int position) {
        MainActivity main = login(account, password);
        clickTab(main, position);
        return main;
    }

    static MainActivity login(String account, String password) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_enter).performClick();
        LoginActivity login = follow(start, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The phone-state permission is granted before the tap, so the login runs with it already
        // held.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login.findViewById(R.id.btn_login).performClick();
        return follow(login, MainActivity.class);
    }

    /** Taps a bottom tab as a finger does, then drops the screens Main itself started (its permission prompt). */
    static void clickTab(MainActivity main, int position) {
        // The workbench's order list has a TabLayout with the same id: take the bar beside the content.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.layout_content).getParent();
        // The bottom bar is the sibling placed right after layout_content in their shared parent.
        TabLayout tabs = (TabLayout) root.getChildAt(root.indexOfChild(main.findViewById(R.id.layout_content)) + 1);
        ((View) tabs.getTabAt(position).getCustomView().getParent()).performClick();
        waitFor("tab " + position, () -> tabs.getSelectedTabPosition() == position);
        // Each call removes one recorded start, so the loop empties the queue and later checks see
        // only what the test starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // not the tab's
        }
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void smallShopShowsFiguresWithoutGraphAndOnlyNonEmptyTilesOpenTheList() {
        MainActivity main = loginToTab("boss1", "boss1pass", 1);
        waitFor("fan figures", () -> "3".equals(text(main, R.id.tv_allShopFans)));
        // Of the three fans, one visited within the week and none today. None has more than one
        // visit, hence 0 returning customers.
        assertEquals("1", text(main, R.id.tv_weekToStore));
        assertEquals("0", text(main, R.id.tv_todayToStore));
        assertEquals("0", text(main, R.id.tv_todayNewAdd));
        assertEquals("您的门店共有店粉3人，其中回头客0人", text(main, R.id.tv_returnCustomNum));
        assertEquals(View.GONE, main.findViewById(R.id.rl_shopFansConsumeTimeCharts).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_shopfansFootInfo).getVisibility());
        // Below the threshold the graph's data request is never sent.
        assertFalse(backend.calls.contains("MerchantApp/ShopMember/unionData"));

        main.findViewById(R.id.rl_todayNewAdd).performClick();
        // A tile whose count is 0 starts nothing, while the weekly tile opens the list with flag
        // 1.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.rl_weekToStore).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopFansListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("flag", -1));
    }

    @Test
    public void aboveFiftyFansTheGraphShowsThePeakAndSuggestsTheIdleHours() {
        for (int i = 0; i < 60; i++) {
            JsonObject fan = new JsonObject();
            fan.addProperty("shop_id", "21");
            fan.addProperty("name", "店粉" + i);
            fan.addProperty("visits", 1);
            // Forty of the sixty visit at 12 and twenty at 19, which makes 12 the peak hour.
            fan.addProperty("visit_hour", i < 40 ? 12 : 19);
            backend.db.insert("fans", fan);
        }
        MainActivity main = loginToTab("boss1", "boss1pass", 1);
        waitFor("graph hint", () -> text(main, R.id.tv_consumeTimeInfo).contains("峰值"));
        // 3 seeded fans plus 60 added gives 63, which is over the fifty that turns the graph on.
        assertEquals("63", text(main, R.id.tv_allShopFans));
        // The suggested hours 13 to 18 are those between the 12 o'clock peak and 19, the next hour
        // with visits.
        assertEquals("店粉的消费峰值发生在 12 点,建议13、14、15、16、17、18 尝试错峰优惠券拉动店粉闲时消费",
                text(main, R.id.tv_consumeTimeInfo));
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        assertTrue(text(main, R.id.tv_consumeCycleInfo).startsWith(
                "店粉的消费峰值发生在 " + week[LocalDate.now().getDayOfWeek().getValue() - 1] + ",建议"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_shopFansConsumeTimeCharts).getVisibility());

        main.findViewById(R.id.rl_goCreateTimeRed).performClick();
        Intent coupon = shadowOf(main).getNextStartedActivity();
        assertEquals(ActiveWebActivity.class.getName(), coupon.getComponent().getClassName());
        // The time coupon's edit link ends with the first and last idle hours, 13,18.
        assertTrue(coupon.getStringExtra("editUrl").endsWith("/periodStr/13,18"));

        // every fan came today: the other six weekdays are idle, and the idle-day coupon is made for them
        StringBuilder idle = new StringBuilder();
        // Today's number is skipped and the rest are appended with leading commas. On a Wednesday
        // (3) this builds ",1,2,4,5,6,7", and substring(1) drops the first comma.
        for (int day = 1; day <= 7; day++) {
            idle.append(day == LocalDate.now().getDayOfWeek().getValue() ? "" : "," + day);
        }
        main.findViewById(R.id.rl_goCreateCycleRed).performClick();
        Intent idleDays = shadowOf(main).getNextStartedActivity();
        assertTrue(idleDays.getStringExtra("editUrl"), idleDays.getStringExtra("editUrl").endsWith("/weekStr/" + idle.substring(1)));
    }
}
