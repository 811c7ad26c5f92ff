/*
 * Seeds two extra fans for shop 21, then goes from a poster's share window through 发放 to the fan
 * push list. It checks which fans are offered and what a push writes to promotion_pushes. A fan
 * who was pushed anything today is left off the list, which is why 钱七 never shows. The second test
 * marks every remaining fan as served today and checks that the screen announces it and closes
 * without writing a push for promotion 101.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CharacterPostersActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PushListFansActivity;

/** A poster's share window > 发放 > 推送给店粉: the fans who may still get it, pushing it to the chosen ones. */
@Config(qualifiers = "h2000dp")
public class PushFansTest extends AppTestBase {

    /** Shop 21 gets 赵六 and 钱七; 钱七 was pushed another promotion today. */
    @Before
    public void fans() {
        // insert returns the stored row with its generated id. That id links 钱七's push record, and
        // days_ago 0 means today, which is what keeps 钱七 out of the push list.
        for (String name : new String[]{"赵六", "钱七"}) {
            JsonObject f = new JsonObject();
            f.addProperty("shop_id", "21");
            f.addProperty("name", name);
            f.addProperty("visits", 2);
            f.addProperty("last_visit_days_ago", 3);
            String id = backend.db.insert("fans", f).get("id").getAsString();
            if (name.equals("钱七")) {
                JsonObject p = new JsonObject();
                p.addProperty("promotion_id", "1");
                p.addProperty("fan_id", id);
                p.addProperty("days_ago", 0);
                backend.db.insert("promotion_pushes", p);
            }
        }
    }

    /**
     * Shared path to the push list. The intent extras are what the push screen is started with:
     * shopway 2 for the shop-fan route, and promotionID "101" for 夏日新品海报.
     */
    private PushListFansActivity pushPoster() {
        CharacterPostersActivity posters = Marketing.open("商家海报", CharacterPostersActivity.class);
        ActiveWebActivity web = CharacterPosterTest.openPoster(posters, "夏日新品海报");
        web.findViewById(R.id.grant_poster).performClick();
        View share = CouponEditorTest.popup();
        share.findViewById(R.id.btn_grant).performClick();
        // The grant_to_shop_fans button sits inside grant_layout, which btn_grant must reveal
        // first.
        assertEquals(View.VISIBLE, share.findViewById(R.id.grant_layout).getVisibility());
        share.findViewById(R.id.grant_to_shop_fans).performClick();
        PushListFansActivity push = follow(web, PushListFansActivity.class);
        assertEquals(2, push.getIntent().getIntExtra("shopway", 0));
        assertEquals("101", push.getIntent().getStringExtra("promotionID"));
        return push;
    }

    @Test
    public void pushesThePosterToTheChosenFans() {
        PushListFansActivity push = pushPoster();
        // Four rows appear: 顾客D, the seeded 赵六, 小李 and 阿May. 钱七 is filtered out by today's push.
        waitFor("the fans", () -> Marketing.column(push, R.id.tv_info).size() == 4);
        assertEquals(Arrays.asList("顾客D", "赵六", "小李", "阿May"), Marketing.column(push, R.id.tv_info));
        // Every fan starts selected, so the button count matches the row count.
        assertEquals("发放(4)", ((TextView) push.findViewById(R.id.btn_submit)).getText().toString());
        // Each click on a selected row clears it. Clearing three of the four leaves only 顾客D,
        // which is why the button reads 发放(1).
        for (String name : new String[]{"赵六", "小李", "阿May"}) {
            Marketing.row(push, R.id.tv_info, name).performClick();
        }
        assertEquals("发放(1)", ((TextView) push.findViewById(R.id.btn_submit)).getText().toString());
        Marketing.idle();
        ShadowToast.reset();
        push.findViewById(R.id.btn_submit).performClick();
        assertEquals("推送成功", toast());
        assertEquals(1, backend.db.where("promotion_pushes", "promotion_id", "101").size());
        // Only the one remaining choice is stored: a single push for promotion 101, with fan_id
        // "4".
        assertEquals("4", backend.db.find("promotion_pushes", "promotion_id", "101").get("fan_id").getAsString());
    }

    @Test
    public void withEveryFanServedTodayItSaysSoAndCloses() {
        // Together with 钱七's earlier push, these same-day pushes for another promotion cover fans
        // 4, 5, 6 and 赵六, so no fan is left to offer.
        for (String fan : new String[]{"4", "5", "6", backend.db.find("fans", "name", "赵六").get("id").getAsString()}) {
            JsonObject p = new JsonObject();
            p.addProperty("promotion_id", "2");
            p.addProperty("fan_id", fan);
            p.addProperty("days_ago", 0);
            backend.db.insert("promotion_pushes", p);
        }
        PushListFansActivity push = pushPoster();
        waitFor("the notice", () -> "店粉已接收过此海报\n或今天已接收过其他海报".equals(ShadowToast.getTextOfLatestToast()));
        // The close comes after the notice, so the main looper is advanced one second before
        // finishing is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(push.isFinishing());
        assertTrue(backend.db.where("promotion_pushes", "promotion_id", "101").isEmpty());
    }
}
