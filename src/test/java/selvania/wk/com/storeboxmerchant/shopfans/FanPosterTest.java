/*
 * Walks from tab 1 through the fan list's marketing popup to the poster gallery and checks what a
 * poster's send button does. openGallery builds the gallery itself from the intent the list
 * started for a result, waits for both posters, then discards every start the gallery recorded on
 * the way. That way later getNextStartedActivity calls see only what the test's own click started.
 * The second test seeds today's pushes first, so the same path ends in a refusal dialog.
 */
package selvania.wk.com.storeboxmerchant.shopfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selvania.wk.com.storeboxmerchant.shopfans.ShopFansOverviewTest.loginToTab;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.Screens;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PushListFansActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.GeneralizeActiveActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansListActivity;

/** 全部店粉 > 营销 > 推广: the shop's posters one a page, each sent on to the fans who have had no poster today. */
public class FanPosterTest extends AppTestBase {

    private static GeneralizeActiveActivity openGallery() {
        MainActivity main = loginToTab("boss1", "boss1pass", 1);
        waitFor("fan figures", () -> "3".equals(((TextView) main.findViewById(R.id.tv_allShopFans)).getText().toString()));
        main.findViewById(R.id.rl_allShopFans).performClick();
        ShopFansListActivity list = follow(main, ShopFansListActivity.class);
        list.findViewById(R.id.iv_doMarketing).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_generalize).performClick();
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(GeneralizeActiveActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the intent of startActivityForResult, so setup() runs the
        // gallery through create, start and resume with that intent.
        GeneralizeActiveActivity gallery = org.robolectric.Robolectric.buildActivity(GeneralizeActiveActivity.class, next).setup().get();
        ViewPager pages = gallery.findViewById(R.id.viewpager);
        waitFor("the posters", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes one recorded intent, so the empty loop runs until none are left.
        while (shadowOf(gallery).getNextStartedActivity() != null) {
            // the screens opened on the way here
        }
        return gallery;
    }

    @Test
    public void aPosterGoesOnToTheFansWhoHaveNotHadIt() {
        GeneralizeActiveActivity gallery = openGallery();
        assertTrue(Screens.texts(gallery), Screens.texts(gallery).contains("新客立减10元"));
        gallery.findViewById(R.id.btn_image).performClick();
        PushListFansActivity push = follow(gallery, PushListFansActivity.class);
        // The send screen receives shopway 2, shoptype 0 and promotion id 102, the poster shown on
        // the first page.
        assertEquals(2, push.getIntent().getIntExtra("shopway", 0));
        assertEquals(0, push.getIntent().getIntExtra("shoptype", -1));
        assertEquals("102", push.getIntent().getStringExtra("promotionID"));
    }

    @Test
    public void noPosterGoesToFansWhoHadOneToday() {
        // Fans 4, 5 and 6 each get a push of promotion 101 dated today. The gallery opens on
        // promotion 102, so a push of any poster today counts as having had one.
        for (String fan : new String[]{"4", "5", "6"}) {
            JsonObject sent = new JsonObject();
            sent.addProperty("fan_id", fan);
            sent.addProperty("promotion_id", "101");
            sent.addProperty("days_ago", 0);
            synchronized (backend.db) {
                backend.db.insert("promotion_pushes", sent);
            }
        }
        GeneralizeActiveActivity gallery = openGallery();
        ShadowDialog.reset();
        gallery.findViewById(R.id.btn_image).performClick();
        dialog("店粉已接收过此海报");
        // Nothing is started after the dialog, so the send screen never opens.
        assertEquals(null, shadowOf(gallery).getNextStartedActivity());
    }
}
