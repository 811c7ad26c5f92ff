/*
 * Checks that the 推广 page reached from the self-order dashboard leads to the right screens. It
 * opens the page, waits for the card and event entries to show their texts, then clicks the card,
 * full-reduction and coupon entries in turn. Each click must start its screen, and the event
 * screen must get page_type 0; the main looper runs between clicks, so one start is settled before
 * the next.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.CouponActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.MarketActiveActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.DianCanGeneralizeActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderActivity;

/** The 推广 page of self-order: its card, full-reduction and coupon entries open their screens. */
@Config(qualifiers = "h2000dp")
public class SelfOrderPromotionTest extends AppTestBase {

    @Test
    public void eachPromotionEntryOpensItsScreen() {
        ShopOrderActivity dashboard = SelfOrder.open();
        // Empties the dashboard's queue of started activities, so follow finds the promotion page.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // nothing else is started from the dashboard before this
        }
        dashboard.findViewById(R.id.rely_generalize).performClick();
        DianCanGeneralizeActivity promote = follow(dashboard, DianCanGeneralizeActivity.class);
        // shop 21 has card plans (so 去创建) and no running full-reduction event (so 去开启)
        waitFor("the promotions", () -> "去创建".equals(SelfOrder.text(promote, R.id.tv_card))
                && "去开启".equals(SelfOrder.text(promote, R.id.tv_event)));

        promote.findViewById(R.id.tv_card).performClick();
        follow(promote, NewPrepayCardServiceActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        promote.findViewById(R.id.tv_event).performClick();
        // The extra's -1 default means a missing page_type fails the check instead of passing as
        // 0.
        assertEquals(0, follow(promote, MarketActiveActivity.class).getIntent().getIntExtra("page_type", -1));
        shadowOf(Looper.getMainLooper()).idle();
        promote.findViewById(R.id.tv_coupon).performClick();
        // The coupon entry opens CouponActivity from the same page.
        follow(promote, CouponActivity.class);
    }
}
