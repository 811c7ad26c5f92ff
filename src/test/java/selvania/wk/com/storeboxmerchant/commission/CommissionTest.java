package selvania.wk.com.storeboxmerchant.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.CommissionStaffActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.EarnMethodActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.LastPageCommissActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.StorePowderCommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.TableCommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.CommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MoneyInOrOutActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MoneyInOutDetailActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.HomeWebActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** P3-P8: the commission screens behind the 佣金 tab's sources, each from the store's commissions, the money-making tips and the commission account. */
public class CommissionTest extends AppTestBase {

    private void commission(String source, String fee, boolean settled, String who, String name, int fanDays) {
        JsonObject c = new JsonObject();
        c.addProperty("shop_id", "21");
        c.addProperty("source", source);
        c.addProperty("fee", fee);
        c.addProperty("days_ago", 0);
        c.addProperty("settled", settled ? "1" : "0");
        c.addProperty(who, name);
        c.addProperty("fan_days", fanDays);
        synchronized (backend.db) {
            backend.db.insert("commissions", c);
        }
    }

    /** Logs in as boss1, opens the 佣金 tab and taps the source's figure. */
    private static <T extends Activity> T open(int figure, Class<T> screen) {
        MainActivity main = ServerCenter.open().get();
        ViewGroup root = (ViewGroup) main.findViewById(R.id.layout_content).getParent();
        TabLayout tabs = (TabLayout) root.getChildAt(root.indexOfChild(main.findViewById(R.id.layout_content)) + 1);
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        waitFor("the commission tab", () -> ((TextView) main.findViewById(R.id.tv_total_fee)).getText().length() > 0);
        ServerCenter.drainStarted(main);
        main.findViewById(figure).performClick();
        return follow(main, screen);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts shown on the screen once laid out, " | " between them. */
    private static String shown(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return selvania.wk.com.storeboxmerchant.Screens.texts(a);
    }

    @Test
    public void staffCommissionSumsEachClerkBestFirst() {
        commission("clerk", "4.00", true, "staff", "店员小周", 0);
        commission("clerk", "2.50", false, "staff", "店员小周", 0);
        commission("clerk", "8.00", false, "staff", "店员小李", 0);
        CommissionStaffActivity staff = open(R.id.tv_clerk_fee, CommissionStaffActivity.class);
        waitFor("the staff totals", () -> "14.50".equals(text(staff, R.id.tv_staff_commission)));
        assertEquals("已结算:4.00", text(staff, R.id.tv_withdraw_commission));
        waitFor("the staff list", () -> shown(staff).contains("店员小周"));
        String shown = shown(staff);
        assertTrue(shown, shown.indexOf("店员小李") < shown.indexOf("店员小周"));
        assertTrue(shown, shown.contains("6.50"));
    }

    @Test
    public void fanCommissionListsTheFansByRecencyOrByContribution() {
        commission("follow", "1.00", false, "fan", "小王", 1);
        StorePowderCommissionActivity fans = open(R.id.tv_follow_fee, StorePowderCommissionActivity.class);
        waitFor("the fan totals", () -> "4.20".equals(text(fans, R.id.tv_store_powder_commission)));
        assertEquals("已结算:0.00", text(fans, R.id.tv_clear_store_powder_commission));
        assertEquals("2", text(fans, R.id.tv_my_store_powder_commission));
        waitFor("the recent fans", () -> shown(fans).contains("小王"));
        assertTrue(shown(fans).indexOf("小王") < shown(fans).indexOf("顾客D"));

        fans.findViewById(R.id.lily_contribution).performClick();
        waitFor("the fans by contribution", () -> shown(fans).contains("小王") && shown(fans).indexOf("顾客D") < shown(fans).indexOf("小王"));
    }

    @Test
    public void stickerCommissionShowsVisitsStickersAndItsOrders() {
        TableCommissionActivity table = open(R.id.tv_stick_fee, TableCommissionActivity.class);
        waitFor("the sticker totals", () -> "12.50".equals(text(table, R.id.tv_staff_commission)));
        assertEquals("已结算:12.50", text(table, R.id.tv_withdraw_commission));
        assertEquals("55", text(table, R.id.tv_table_num));
        assertEquals("2", text(table, R.id.tv_shop_num));
        assertEquals("1", text(table, R.id.tv_sales_num));
        waitFor("the sticker orders", () -> shown(table).contains("服务贴点单"));
    }

    @Test
    public void paymentPageCommissionListsItsOrders() {
        LastPageCommissActivity tail = open(R.id.tv_pay_tail_fee, LastPageCommissActivity.class);
        waitFor("the payment-page totals", () -> "1.80".equals(text(tail, R.id.tv_staff_commission)));
        assertEquals("已结算:0.00", text(tail, R.id.tv_withdraw_commission));
        waitFor("its orders", () -> shown(tail).contains("支付尾页广告"));
    }

    @Test
    public void theMoneyMakingTipsOpenTheirArticle() {
        EarnMethodActivity tips = open(R.id.rl_earn_method, EarnMethodActivity.class);
        RecyclerView list = tips.findViewById(R.id.recyclerview_name);
        waitFor("the tips", () -> shown(tips).contains("桌贴引流三步法"));
        View row = ServerCenter.find(list, R.id.tv_text_des, "桌贴引流三步法");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        HomeWebActivity article = follow(tips, HomeWebActivity.class);
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/earn?id=1",
                shadowOf((WebView) article.findViewById(R.id.home_webview)).getLastLoadedUrl());
    }

    @Test
    public void theCommissionAccountShowsItsCommissionAndMovesTheSettledPartToTheBalance() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.tab(main, "我的");
        waitFor("the 我的 tab", () -> main.findViewById(R.id.set_my_wallet) != null);
        ServerCenter.drainStarted(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.set_my_wallet).performClick();
        FundSettlementActivity wallet = follow(main, FundSettlementActivity.class);
        ServerCenter.settle();
        ServerCenter.drainStarted(wallet);
        wallet.findViewById(R.id.tv_roll_out).performClick();
        CommissionActivity account = follow(wallet, CommissionActivity.class);
        waitFor("the commission account", () -> "12.50".equals(text(account, R.id.tv_commission_finish)));
        assertEquals("5.00", text(account, R.id.tv_commission_wait));
        assertEquals("12.50", text(account, R.id.tv_commission_out));
        assertEquals(View.GONE, account.findViewById(R.id.ll_no_stick).getVisibility());
        waitFor("its orders", () -> shown(account).contains("服务贴点单") && shown(account).contains("支付尾页广告"));

        ServerCenter.drainStarted(account);
        account.findViewById(R.id.tv_roll_out).performClick();
        MoneyInOrOutActivity out = follow(account, MoneyInOrOutActivity.class);
        for (int key : new int[]{R.id.one, R.id.three}) {
            out.findViewById(key).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        org.robolectric.shadows.ShadowToast.reset();
        out.findViewById(R.id.btn_out).performClick();
        assertEquals("您转出的金额大于可转出总金额", toast());
        out.findViewById(R.id.delete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        out.findViewById(R.id.zero).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        out.findViewById(R.id.btn_out).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        follow(out, MoneyInOutDetailActivity.class);
        assertEquals("174.50", backend.db.find("merchants", "id", "2").get("withdrawals_amount").getAsString());
    }
}
