/*
 * Checks the summary screen opened from Main's order stream. It shows the paid order count and
 * amounts for the day tab selected in Main when it is opened: first today's, then yesterday's
 * after switching the bottom tab.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.TabulateStatisticsActivity;

/** The summary (汇总统计) of the order stream for the day and channel it shows. */
public class StatisticsTest extends AppTestBase {

    /**
     * Clicks the statistics entry on Main and follows the screen it starts. It then waits until
     * the order count line starts with 订单数, so that the reply has filled the screen before any
     * assertion reads it.
     */
    static TabulateStatisticsActivity open(MainActivity main) {
        main.findViewById(R.id.tv_statistics).performClick();
        TabulateStatisticsActivity summary = follow(main, TabulateStatisticsActivity.class);
        waitFor("the summary", () -> Workbench.text(summary, R.id.tv_order_number).startsWith("订单数"));
        return summary;
    }

    @Test
    public void todayAllAndYesterdayAll() {
        MainActivity main = Workbench.login();
        TabulateStatisticsActivity today = open(main);
        assertEquals("今日—全部", Workbench.text(today, R.id.tv_type));
        assertEquals("订单数(已支付):3", Workbench.text(today, R.id.tv_order_number));
        assertEquals("123.00", Workbench.text(today, R.id.tv_received));
        assertEquals("20.00", Workbench.text(today, R.id.tv_card));

        ((TabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(1).select();
        Workbench.dismissPopup();
        waitFor("yesterday's orders", () -> Workbench.rows(main).size() == 1);
        TabulateStatisticsActivity yesterday = open(main);
        assertEquals("昨日—全部", Workbench.text(yesterday, R.id.tv_type));
        assertEquals("订单数(已支付):1", Workbench.text(yesterday, R.id.tv_order_number));
        assertEquals("28.00", Workbench.text(yesterday, R.id.tv_received));
    }
}
