/*
 * Covers the card service for a store without it. boss2's 南山店 opens the apply screen. The first
 * click is refused until the agreement box is ticked; the agreement link opens a web screen with
 * the agreement page; and a second click opens the service, moves on to the card service screen
 * and stores a card_open row for shop 11. A clerk whose store has no plans gets a notice screen
 * whose back button closes it.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.Screens;
import selvania.wk.com.storeboxmerchant.activity.marketing.ApplyForCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CardWebActivty;
import selvania.wk.com.storeboxmerchant.activity.marketing.EmployeeCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;

/** boss2's 南山店 has no card service yet; the boss reads the agreement, agrees and opens it, a clerk is told the boss does. */
@Config(qualifiers = "h2000dp")
public class CardServiceTest extends AppTestBase {

    @Test
    public void bossOpensTheServiceAfterAgreeing() {
        ApplyForCardActivity apply = Cards.open("boss2", "boss2pass", "储值卡", ApplyForCardActivity.class);
        // Opening before ticking the agreement is refused with a toast.
        apply.findViewById(R.id.btn_open_card).performClick();
        assertEquals("请先阅读并同意《储值卡服务协议》", toast());
        Cards.idle();
        apply.findViewById(R.id.tv_agreement).performClick();
        CardWebActivty agreement = follow(apply, CardWebActivty.class);
        // The agreement screen's web view must have loaded the card agreement page.
        assertEquals("https://admin.merchant.example/MerchantApp/Down/agree_card.html",
                shadowOf((WebView) agreement.findViewById(R.id.home_webview)).getLastLoadedUrl());
        ((CheckBox) apply.findViewById(R.id.cb_agree)).setChecked(true);
        ShadowToast.reset();
        Cards.idle();
        apply.findViewById(R.id.btn_open_card).performClick();
        assertEquals("开通成功", toast());
        // The screen started after success must be the card service screen.
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(NewPrepayCardServiceActivity.class.getName(), next.getComponent().getClassName());
        // The opened service is recorded against shop 11.
        assertNotNull(backend.db.find("card_open", "shop_id", "11"));
    }

    @Test
    public void aClerkIsToldThatTheBossOpensTheService() {
        // Removing every plan of shop 21 makes clerk21's card entry open the notice screen instead
        // of the plan list.
        for (JsonObject plan : backend.db.where("cards", "shop_id", "21")) {
            backend.db.table("cards").remove(plan);
        }
        EmployeeCardActivity notice = Cards.open("clerk21", "clerk21pass", "储值卡", EmployeeCardActivity.class);
        String shown = Screens.texts(notice);
        assertTrue(shown, shown.contains("共享储值卡") && shown.contains("门店还未开通共享储值卡服务") && shown.contains("返回"));
        notice.findViewById(R.id.btn_back).performClick();
        // The back button closes the notice screen.
        assertTrue(notice.isFinishing());
        Cards.idle(); // ButterKnife takes clicks again once the main looper has run
    }
}
