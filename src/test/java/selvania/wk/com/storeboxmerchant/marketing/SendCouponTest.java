/*
 * Logs in as boss1, opens the full fan list from the 店粉 tab, and follows the marketing popup to
 * the coupon sender. It then checks which fans each coupon can still go to. The setup adds a
 * fourth fan and gives all four fans coupon 5, so that coupon has nobody left: choosing it shows a
 * notice instead of opening the push list. Coupon 2 can go to all four fans, and sending it lowers
 * its remaining stock and writes four grants.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PushListFansActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.SendCouponActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansListActivity;

/** From the fan list (全部店粉) > 营销 > 发优惠券: the granting coupons, the fans a chosen coupon can still go to, sending it to them. */
public class SendCouponTest extends AppTestBase {

    /** Shop 21 gets a fourth fan; all hold 午市立减5元 (coupon 5) unused. */
    @Before
    public void fansAndGrants() {
        JsonObject f = new JsonObject();
        f.addProperty("shop_id", "21");
        f.addProperty("name", "赵六");
        f.addProperty("visits", 3);
        f.addProperty("spend", 90);
        f.addProperty("joined_days_ago", 20);
        f.addProperty("last_visit_days_ago", 10);
        // The generated id returned by insert is needed to give 赵六 the same coupon as the others.
        String id = backend.db.insert("fans", f).get("id").getAsString();
        // Fans 4, 5 and 6, plus 赵六, each get one grant of coupon 5 with nothing marking it used,
        // so every fan holds it unused.
        for (String fan : new String[]{"4", "5", "6", id}) {
            JsonObject g = new JsonObject();
            g.addProperty("coupon_id", "5");
            g.addProperty("fan_id", fan);
            backend.db.insert("coupon_grants", g);
        }
    }

    private SendCouponActivity sendCoupon() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("boss1");
        ((EditText) login.findViewById(R.id.et_password)).setText("boss1pass");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = follow(login, MainActivity.class);
        ((View) Marketing.find(main.getWindow().getDecorView(), R.id.tab_text, "店粉").getParent().getParent()).performClick();
        // Waits for a total of 4 fans (the three existing ones plus 赵六), so the figures on the tab
        // reflect the seeded row.
        waitFor("fan figures", () -> "4".equals(((TextView) main.findViewById(R.id.tv_allShopFans)).getText().toString()));
        Marketing.drain(main);
        main.findViewById(R.id.rl_allShopFans).performClick();
        ShopFansListActivity list = follow(main, ShopFansListActivity.class);
        list.findViewById(R.id.iv_doMarketing).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_red_marketing).performClick();
        SendCouponActivity send = follow(list, SendCouponActivity.class);
        // Two coupons are being granted: 新客立减10元 and 午市立减5元.
        waitFor("the granting coupons", () -> Marketing.column(send, R.id.send_coupon_name).size() == 2);
        return send;
    }

    @Test
    public void sendsACouponToTheFansItCanStillGoTo() {
        SendCouponActivity send = sendCoupon();
        assertEquals(Arrays.asList("新客立减10元", "午市立减5元"), Marketing.column(send, R.id.send_coupon_name));
        Marketing.row(send, R.id.send_coupon_name, "新客立减10元").findViewById(R.id.btn_select_shop_fans).performClick();
        PushListFansActivity push = follow(send, PushListFansActivity.class);
        // The push screen receives the coupon id as promotionID and the coupon's remaining stock,
        // 40, as nums.
        assertEquals("2", push.getIntent().getStringExtra("promotionID"));
        assertEquals(40, push.getIntent().getIntExtra("nums", 0));
        waitFor("the fans", () -> Arrays.asList("顾客D", "赵六", "小李", "阿May").equals(Marketing.column(push, R.id.tv_info)));

        assertEquals("发放(4)", ((TextView) push.findViewById(R.id.btn_submit)).getText().toString());
        // All four start selected (发放(4)), so the first tap on select-all clears them. The submit
        // that follows is refused with a toast and sends nothing, and the second tap selects all
        // four again.
        push.findViewById(R.id.cb_all_select).performClick();
        Marketing.idle();
        ShadowToast.reset();
        push.findViewById(R.id.btn_submit).performClick();
        assertEquals("至少选择一个店粉进行推送", toast());
        Marketing.idle();
        push.findViewById(R.id.cb_all_select).performClick();
        Marketing.idle();
        ShadowToast.reset();
        push.findViewById(R.id.btn_submit).performClick();
        assertEquals("推送成功", toast());
        // Stock drops by the number of fans pushed: 40 - 4 = 36, and one grant row is written per
        // fan.
        assertEquals("36", backend.db.find("coupons", "id", "2").get("left").getAsString());
        assertEquals(4, backend.db.where("coupon_grants", "coupon_id", "2").size());
    }

    @Test
    public void aCouponEveryFanAlreadyHoldsSaysSo() {
        SendCouponActivity send = sendCoupon();
        Marketing.row(send, R.id.send_coupon_name, "午市立减5元").findViewById(R.id.btn_select_shop_fans).performClick();
        dialog("所有店粉已有此优惠券\n且暂未使用");
        // The notice replaces navigation, so no push screen is started for coupon 5.
        assertNull(shadowOf(send).getNextStartedActivity());
    }
}
