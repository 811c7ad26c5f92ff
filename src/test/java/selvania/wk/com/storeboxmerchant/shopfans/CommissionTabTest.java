/*
 * Logs in as boss1, opens bottom tab 3 through the helpers shared from ShopFansOverviewTest, and
 * checks the commission figures the tab draws from backend.db. The second test changes backend.db
 * while the screen is live, then leaves the tab and comes back to it. This shows that the figures
 * and the tips entry are loaded again on each visit rather than kept from the first.
 */
package selvania.wk.com.storeboxmerchant.shopfans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static selvania.wk.com.storeboxmerchant.shopfans.ShopFansOverviewTest.clickTab;
import static selvania.wk.com.storeboxmerchant.shopfans.ShopFansOverviewTest.loginToTab;
import static selvania.wk.com.storeboxmerchant.shopfans.ShopFansOverviewTest.text;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.EarnMethodActivity;

/** The 佣金 tab sums the store's commissions by day, settlement and source, and opens the money-making tips. */
public class CommissionTabTest extends AppTestBase {

    @Test
    public void showsTheStoreCommissionSummary() {
        MainActivity main = loginToTab("boss1", "boss1pass", 3);
        // The total is awaited because it arrives after the screen is up. It is the four source
        // lines below added up: 12.50 + 3.20 + 0.00 + 1.80 = 17.50.
        waitFor("commission summary", () -> "17.50".equals(text(main, R.id.tv_total_fee)));
        assertEquals("昨日佣金：15.70", text(main, R.id.tv_yesterday_fee));
        assertEquals("已结算：12.50", text(main, R.id.tv_complete_fee));
        assertEquals("服务贴佣金：12.50", text(main, R.id.tv_stick_fee));
        assertEquals("店粉佣金：3.20", text(main, R.id.tv_follow_fee));
        assertEquals("店员佣金：0.00", text(main, R.id.tv_clerk_fee));
        assertEquals("支付尾页佣金：1.80", text(main, R.id.tv_pay_tail_fee));

        waitFor("money-making tips entry", () -> main.findViewById(R.id.rl_earn_method).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rl_earn_method).performClick();
        assertEquals(EarnMethodActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackToTheTabRecountsAndHidesTheTipsWhenThereAreNone() {
        MainActivity main = loginToTab("boss1", "boss1pass", 3);
        waitFor("money-making tips entry", () -> main.findViewById(R.id.rl_earn_method).getVisibility() == View.VISIBLE);
        // Both edits are made while holding the db's lock, so no request is answered from a
        // half-changed table.
        synchronized (backend.db) {
            JsonObject paid = new JsonObject();
            paid.addProperty("shop_id", "21");
            paid.addProperty("source", "clerk");
            paid.addProperty("fee", "4.00");
            paid.addProperty("days_ago", 0);
            backend.db.insert("commissions", paid);
            backend.db.table("earn_methods").remove(0);
        }
        // Switching to tab 0 and back is what makes the tab load again. A clerk commission of 4.00
        // added today takes the total from 17.50 to 21.50 and the clerk line from 0.00 to 4.00.
        clickTab(main, 0);
        clickTab(main, 3);
        waitFor("the recount", () -> "21.50".equals(text(main, R.id.tv_total_fee)));
        assertEquals("店员佣金：4.00", text(main, R.id.tv_clerk_fee));
        waitFor("tips entry hidden", () -> main.findViewById(R.id.rl_earn_method).getVisibility() == View.GONE);
    }
}
