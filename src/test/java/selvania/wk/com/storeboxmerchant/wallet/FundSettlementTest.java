/*
 * Checks the wallet screen's balance texts and its short settlement list, then the full records
 * screen and its paging. Both tests reach the wallet through Mine.wallet, which waits for the
 * balances. rows lays out a RecyclerView so its children exist, and reads each settlement row as
 * one string. Paging is driven by calling onLoadMore directly rather than by scrolling.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.AutoClearActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;

/** 我的钱包 shows the merchant's balances and its latest automatic settlements; the records page pages through them. */
public class FundSettlementTest extends AppTestBase {

    @Test
    public void theWalletShowsBalancesAndTheLatestSettlements() {
        FundSettlementActivity wallet = Mine.wallet();
        // the commission that boss1's store can move out: its settled 12.50
        assertEquals("佣金金额: 12.50", Mine.text(wallet, R.id.tv_commission));
        assertEquals("拼团活动金额: 36.00", Mine.text(wallet, R.id.tv_pin));
        assertEquals("可提现金额: 164.50", Mine.text(wallet, R.id.tv_can_money));
        assertTrue(wallet.findViewById(R.id.tv_withdraw_deposit).isEnabled());
        // settlements waiting (45.00) and in progress (30.50)
        assertEquals("待结算75.50", Mine.text(wallet, R.id.tv_for_the_money));
        assertEquals(List.of("2021-05-31 45.00 结算中", "2021-05-30 30.50 结算中", "2021-05-29 12.00 已结算"),
                rows(wallet.findViewById(R.id.recyclerview)));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void theRecordsPageLoadsTheNextPageAndSaysWhenThereIsNoMore() {
        FundSettlementActivity wallet = Mine.wallet();
        Mine.click(wallet.findViewById(R.id.tv_more));
        AutoClearActivity records = follow(wallet, AutoClearActivity.class);
        View list = records.findViewById(R.id.recyclerview);
        // The records screen fetches its first page by itself; ten rows mark that page as loaded.
        waitFor("the first page", () -> rows(list).size() == 10);
        // The same pending total as on the wallet: 45.00 + 30.50.
        assertEquals("75.50", Mine.text(records, R.id.tv_for_the_money));
        assertEquals("2021-05-27 20.00 结算失败", rows(list).get(4));
        // Each onLoadMore asks for the next page. The second page adds two rows for 12, and a
        // third call finds nothing, shows a toast and leaves the count at 12.
        records.onLoadMore();
        waitFor("the second page", () -> rows(list).size() == 12);
        ShadowToast.reset();
        records.onLoadMore();
        assertEquals("暂无更多数据", toast());
        assertEquals(12, rows(list).size());
    }

    /** The shown settlement rows, each as "time amount status". */
    private static List<String> rows(View view) {
        RecyclerView list = (RecyclerView) view;
        // An exact 480 by 8000 measure and layout make the RecyclerView create children for every
        // row that fits, which covers the twelve the tests expect. A list that was never laid out
        // has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children lacking the date view are skipped, so only settlement rows are counted.
            if (row.findViewById(R.id.tv_settlement_data) != null) {
                out.add(text(row, R.id.tv_settlement_data) + " " + text(row, R.id.tv_settlement_amount) + " " + text(row, R.id.tv_type));
            }
        }
        return out;
    }

    private static String text(View row, int id) {
        // The id must exist in the row and be a TextView; a missing view throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
