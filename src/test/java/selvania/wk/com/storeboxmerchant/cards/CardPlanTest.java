/*
 * Tests a card plan's recharge records and the stopping of a plan, both reached from the first
 * card in boss1's active list. firstCard waits until the two active plans are listed and lays the
 * list out. It then climbs from the card's description view up to the list's direct child, so
 * later lookups search that one card and not the whole list.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.Screens;
import selvania.wk.com.storeboxmerchant.activity.marketing.ModifyCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.RechargeDetailActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansDetailsNewActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** A card plan's recharging is stopped from its detail, once confirmed; a plan's recharge records and their card holders. */
@Config(qualifiers = "h2000dp")
public class CardPlanTest extends AppTestBase {

    /** The first card of the active list, laid out. */
    private static View firstCard(NewPrepayCardServiceActivity service) {
        RecyclerView list = service.findViewById(R.id.prepay_card_list);
        // Two active plans must be listed before the card is looked for.
        waitFor("the active card plans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View card = list.findViewById(R.id.tv_des);
        // findViewById on the list returns the first match among all its rows. Walking up the
        // parents until the parent is the list gives that row's root view.
        while (card.getParent() != list) {
            card = (View) card.getParent();
        }
        return card;
    }

    @Test
    public void aPlansRechargesAreListed() {
        NewPrepayCardServiceActivity service = Cards.open("boss1", "boss1pass", "储值卡", NewPrepayCardServiceActivity.class);
        Cards.idle();
        firstCard(service).findViewById(R.id.btn_prepay_card_detail).performClick();
        RechargeDetailActivity recharges = follow(service, RechargeDetailActivity.class);
        RecyclerView rows = recharges.findViewById(R.id.xRecyclerView);
        // The first plan's three recharge records must arrive before the list is laid out and its
        // texts are read.
        waitFor("the recharges", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        String shown = Screens.texts(recharges);
        // The masked phones must appear in the order 0103, 0101, 0102, which is the order the
        // records are listed in.
        assertTrue(shown, shown.indexOf("***0103") < shown.indexOf("***0101") && shown.indexOf("***0101") < shown.indexOf("***0102"));

        // each record's phone opens its own card holder's fan details
        for (String[] holder : new String[][]{{"***0101", "顾客D"}, {"***0102", "小李"}, {"***0103", "阿May"}}) {
            // Idling before each click lets the previous screen settle. Each record's phone opens
            // a fan detail screen, whose name must become that holder's name.
            Cards.idle();
            ServerCenter.find(rows, R.id.tell_number, holder[0]).performClick();
            ShopFansDetailsNewActivity fan = follow(recharges, ShopFansDetailsNewActivity.class);
            waitFor(holder[1] + "'s details", () -> holder[1].contentEquals(((TextView) fan.findViewById(R.id.tv_name)).getText()));
        }
    }

    @Test
    public void stoppingAPlanEndsItsRecharging() {
        NewPrepayCardServiceActivity service = Cards.open("boss1", "boss1pass", "储值卡", NewPrepayCardServiceActivity.class);
        Cards.idle();
        firstCard(service).findViewById(R.id.tv_des).performClick();
        ModifyCardActivity plan = follow(service, ModifyCardActivity.class);
        // The plan detail counts as loaded once its face value reads 120.00.
        waitFor("the plan", () -> Screens.texts(plan).contains("面值120.00元"));
        Cards.idle();
        plan.findViewById(R.id.tv_cancel).performClick();
        // The stop goes out only after OK is pressed in the confirmation dialog, and the screen
        // then finishes.
        dialog("您确定要停止该储值卡?").findViewById(R.id.btn_ok).performClick();
        waitFor("the stop", plan::isFinishing);
        // The backend now marks card 1 with stopped set to 1.
        assertEquals("1", backend.db.find("cards", "id", "1").get("stopped").getAsString());
    }
}
