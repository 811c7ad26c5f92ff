/*
 * Logs in as the boss and as a store manager of store 21 and checks where the workbench's entries
 * lead. It checks the three shortcut cells, reading their texts and tapping one, then the
 * withdraw, daily report, store site and 客满满 entries. Each check takes the next screen Main starts
 * through next() and compares its class and extras.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.DailyEarningsWapActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.NewAccountCheckActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.StorePreviewActivity;

/**
 * The workbench's shortcut functions (the first three of the account's business functions) and its withdraw,
 * daily report, store-site and 客满满 entries, each opening the screen the business centre opens for it.
 */
public class WorkbenchEntriesTest extends AppTestBase {

    @Test
    public void shortcutsAndEntriesOpenTheirScreens() {
        MainActivity main = Workbench.login();
        RecyclerView shortcuts = shortcuts(main);
        // boss1's functions without 收款 (cashier), as the business centre lists them
        assertEquals("手机POS 盒子支付 提现 ", Workbench.texts(shortcuts));
        Workbench.tapText(shortcuts, "手机POS");
        // Each next() call consumes one started screen, so each check sees only the screen started
        // by the click before it.
        assertEquals(MakeMoneyActivity.class.getName(), next(main).getComponent().getClassName());

        main.findViewById(R.id.tv_home_withdraw).performClick();
        Intent withdraw = next(main);
        assertEquals(WithdrawDepositActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen gets hint 1 as an int extra.
        assertEquals(1, withdraw.getIntExtra("hint", 0));
        main.findViewById(R.id.tv_home_daily_report).performClick();
        Intent report = next(main);
        assertEquals(DailyEarningsWapActivity.class.getName(), report.getComponent().getClassName());
        // The daily report is a web page whose loadUrl ends with store 21's report path.
        assertEquals(true, report.getStringExtra("loadUrl").endsWith("/MerchantApp/Wap/daily_report?shop_id=21"));
        // store 21 has no site yet: the editor opens
        main.findViewById(R.id.tv_home_store_site).performClick();
        assertEquals(StorePreviewActivity.class.getName(), next(main).getComponent().getClassName());
        // merchant 2 has a running 客满满 activity: its orders
        main.findViewById(R.id.tv_home_keman).performClick();
        assertEquals(KeManActOrderActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** A 店长's shortcuts are the first three functions of the role (提现 is the boss's): 盒子对账 opens what the 经营 tab opens. */
    @Test
    public void aStoreManagersStatementShortcutOpensTheStatement() {
        MainActivity main = Workbench.login("manager21", "manager21pass");
        RecyclerView shortcuts = shortcuts(main);
        // The manager's third cell is 盒子对账, where the boss has 提现.
        assertEquals("手机POS 盒子支付 盒子对账 ", Workbench.texts(shortcuts));
        Workbench.tapText(shortcuts, "盒子对账");
        assertEquals(NewAccountCheckActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** The workbench's shortcut functions, once its three cells are laid out. */
    private static RecyclerView shortcuts(MainActivity main) {
        RecyclerView shortcuts = (RecyclerView) main.findViewById(R.id.rv_home_server);
        // Measured and laid out on every poll, because the cells appear only after the functions'
        // reply has arrived and a layout has run. The wait ends once three cells exist.
        waitFor("the shortcut functions", () -> {
            shortcuts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            shortcuts.layout(0, 0, 480, 400);
            return shortcuts.getChildCount() == 3;
        });
        return shortcuts;
    }

    /** The next screen Main starts (after its reply lands), past the day's advert popup. */
    private static Intent next(MainActivity main) {
        Intent[] got = new Intent[1];
        waitFor("the next screen", () -> {
            // Each poll takes one screen off Main's queue. An AdvNoticeActivity start is dropped
            // and polling goes on, so a pending advert cannot pass for the screen under test.
            got[0] = shadowOf(main).getNextStartedActivity();
            return got[0] != null && !got[0].getComponent().getClassName().endsWith("AdvNoticeActivity");
        });
        return got[0];
    }
}
