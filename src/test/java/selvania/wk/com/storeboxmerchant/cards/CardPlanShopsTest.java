/*
 * Covers two actions on card plans from the card service screen: adding a store to a plan through
 * its detail screen, and sending a plan to the store's fans from its share popup. plans opens the
 * service from Main's service centre and waits until the adapter holds the expected number of
 * active plans. It then lays the list out so its rows exist to be searched. The service field
 * keeps the opened screen, so a test can follow on from it and read its reloaded list later.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ModifyCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** A card plan gets another store of the merchant from its detail; a plan is sent to the store's fans. */
@Config(qualifiers = "h2000dp")
public class CardPlanShopsTest extends AppTestBase {

    private NewPrepayCardServiceActivity service;

    /** The active plans of the store, laid out once {@code count} are listed. */
    private RecyclerView plans(MainActivity main, int count) {
        ServerCenter.click(main, "储值卡");
        service = follow(main, NewPrepayCardServiceActivity.class);
        Cards.idle();
        RecyclerView list = service.findViewById(R.id.prepay_card_list);
        waitFor("the active card plans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layout(list);
        return list;
    }

    /**
     * An exact measure and layout at 1080 by 4000 makes the list create its rows, so findViewById
     * can reach views inside them.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aPlanGetsAnotherStoreOnceOneIsTicked() {
        RecyclerView list = plans(Cards.main("boss2", "boss2pass", "悦来餐厅（福田店）"), 1);
        list.findViewById(R.id.tv_des).performClick();
        ModifyCardActivity plan = follow(service, ModifyCardActivity.class);
        RecyclerView stores = plan.findViewById(R.id.recyclerview);
        // The plan screen must first list both of boss2's stores.
        waitFor("the merchant's stores", () -> stores.getAdapter().getItemCount() == 2);
        layout(stores);
        View submit = plan.findViewById(R.id.btn_submit);
        // Submit stays unclickable until a store the plan lacks is ticked.
        assertFalse("nothing new ticked yet", submit.isClickable());
        CheckBox nanshan = null;
        // Only rows whose checkbox is visible can still be added. The loop keeps the last visible
        // box, which must be the second store, since the first is already in the plan.
        for (int i = 0; i < stores.getChildCount(); i++) {
            CheckBox box = stores.getChildAt(i).findViewById(R.id.cb_item);
            nanshan = box.getVisibility() == View.VISIBLE ? box : nanshan;
        }
        assertEquals("悦来餐厅（南山店）", nanshan.getText().toString()); // 福田店 is already in the plan
        nanshan.setChecked(true);
        assertTrue(submit.isClickable());
        Cards.idle();
        submit.performClick();
        waitFor("the change", plan::isFinishing);
        // Plan 4 now holds both store ids, 12 and 11, comma-separated.
        assertEquals("12,11", backend.db.find("cards", "id", "4").get("shop_ids").getAsString());
        // The service screen reloads after the detail finishes, and the plan then names both
        // stores as taking part.
        waitFor("the reloaded plan", () -> Cards.column(service, R.id.tv_join_stores).contains("参与门店:悦来餐厅（福田店）、悦来餐厅（南山店）"));
    }

    @Test
    public void aPlanIsSentToTheStoresFans() {
        RecyclerView list = plans(Cards.main("boss1", "boss1pass"), 2);
        list.findViewById(R.id.btn_share_prepay_card).performClick(); // the first plan: 充100返20, store 21
        // The share button opens a popup window, which is taken as the application's latest popup.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        window.findViewById(R.id.btn_share_fans).performClick();
        assertEquals("已发送给3位店粉", toast());
        com.google.gson.JsonObject sent = backend.db.find("card_sends", "card_id", "1");
        // Card 1's send record holds store 21 and a fan count of 3, the same count the toast
        // reports.
        assertEquals("21 3", sent.get("shop_id").getAsString() + " " + sent.get("fans").getAsString());
    }
}
