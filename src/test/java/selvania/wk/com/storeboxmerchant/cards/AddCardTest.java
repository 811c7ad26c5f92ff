/*
 * Tests the add-card form reached from the menu on the card service screen. addCard opens the
 * service as boss1, picks the add entry from the popup, follows to AddCardActivity and ticks the
 * only store listed. submit fills the recharge and cash-back amounts, clears old toasts and
 * presses submit. Each test then checks the toast, whether the form finished, and the cards rows
 * the backend stored, found by a money value of 200. The h2000dp qualifier gives the screens a
 * tall window.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import merchantbackend.Db;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.AddCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;

/** boss1 adds a cash-back card plan for 小王便利店 from the card service's menu. */
@Config(qualifiers = "h2000dp")
public class AddCardTest extends AppTestBase {

    private NewPrepayCardServiceActivity service;

    private AddCardActivity addCard() {
        service = Cards.open("boss1", "boss1pass", "储值卡", NewPrepayCardServiceActivity.class);
        Cards.idle();
        service.findViewById(R.id.tv_right).performClick();
        Cards.popup(R.id.tv_add_refill_card).performClick();
        AddCardActivity add = follow(service, AddCardActivity.class);
        RecyclerView stores = add.findViewById(R.id.recyclerview);
        // The test waits for exactly one store row, so the box at child 0 is that store. A stored
        // plan's shop_ids should then be its id, 21.
        waitFor("the stores", () -> stores.getChildCount() == 1);
        ((CheckBox) stores.getChildAt(0).findViewById(R.id.cb_item)).setChecked(true);
        return add;
    }

    private static void submit(AddCardActivity add, String fee, String back) {
        Cards.type(add, R.id.ed_recharge_amount, fee);
        Cards.type(add, R.id.ed_reverse_amount, back);
        // Toasts are reset before the click, so a toast from an earlier submit cannot answer the
        // next toast() call. Idling first lets pending main-thread work run before the click.
        ShadowToast.reset();
        Cards.idle();
        add.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void cashBackPlanIsAddedForTheChosenStore() {
        AddCardActivity add = addCard();
        Cards.type(add, R.id.ed_rule, "周末可用");
        submit(add, "200", "30");
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // The plan is looked up by its recharge of 200. Only one row may match, and it must carry
        // store 21, cash back of 30 and the typed rule.
        List<JsonObject> plans = backend.db.where("cards", "money", "200");
        assertEquals(1, plans.size());
        assertEquals("21", Db.str(plans.get(0), "shop_ids"));
        assertEquals("30", Db.str(plans.get(0), "back"));
        assertEquals("周末可用", Db.str(plans.get(0), "use_rule"));
    }

    @Test
    public void aStoreUncheckedStaysUncheckedWhenItsRowIsBoundAgain() {
        AddCardActivity add = addCard();
        RecyclerView stores = add.findViewById(R.id.recyclerview);
        ((CheckBox) stores.getChildAt(0).findViewById(R.id.cb_item)).setChecked(false);
        // the list binds its rows again, as it does for a row scrolled off screen and back
        stores.getAdapter().notifyDataSetChanged();
        // Idling for 100 ms lets the rebinding run before the box is read again. If the row kept
        // an old checked state, the box would read checked here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(((CheckBox) stores.getChildAt(0).findViewById(R.id.cb_item)).isChecked());
        // With no store ticked, the submit is refused before anything reaches the backend, so no
        // plan of 200 is stored.
        submit(add, "200", "30");
        assertEquals("请选择使用门店", toast());
        assertFalse(add.isFinishing());
        assertTrue(backend.db.where("cards", "money", "200").isEmpty());
    }

    @Test
    public void backAboveTheRechargeOrAnExistingAmountIsRefused() {
        AddCardActivity add = addCard();
        // Three refusals come in turn: an empty recharge, cash back of 80 against a recharge of
        // 50, and a recharge of 100 that the store already has a card for. The form stays open
        // after each one.
        submit(add, "", "20");
        assertEquals("请输入1~9999范围的整数返现金额", toast());
        submit(add, "50", "80");
        assertEquals("返现金额不可大于充值金额", toast());
        submit(add, "100", "10");
        assertEquals("小王便利店已有充100元的储值卡", toast());
        assertFalse(add.isFinishing());
    }
}
