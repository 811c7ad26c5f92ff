package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ApplyForCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CardWebActivty;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;

/** K11: boss2's 南山店 has no card service yet; the boss reads the agreement, agrees and opens it. */
@Config(qualifiers = "h2000dp")
public class CardServiceTest extends AppTestBase {

    @Test
    public void bossOpensTheServiceAfterAgreeing() {
        ApplyForCardActivity apply = Cards.open("boss2", "boss2pass", "储值卡", ApplyForCardActivity.class);
        apply.findViewById(R.id.btn_open_card).performClick();
        assertEquals("请先阅读并同意《储值卡服务协议》", toast());
        Cards.idle();
        apply.findViewById(R.id.tv_agreement).performClick();
        CardWebActivty agreement = follow(apply, CardWebActivty.class);
        assertEquals("https://admin.merchant.example/MerchantApp/Down/agree_card.html",
                shadowOf((WebView) agreement.findViewById(R.id.home_webview)).getLastLoadedUrl());
        ((CheckBox) apply.findViewById(R.id.cb_agree)).setChecked(true);
        ShadowToast.reset();
        Cards.idle();
        apply.findViewById(R.id.btn_open_card).performClick();
        assertEquals("开通成功", toast());
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(NewPrepayCardServiceActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(backend.db.find("card_open", "shop_id", "11"));
    }
}
