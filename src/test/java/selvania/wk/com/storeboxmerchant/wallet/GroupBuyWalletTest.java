/*
 * Checks the group-buy wallet: its balance, total and transferred-out amounts, the transfer-out
 * button, and the transfer log screen. openGroupBuyWallet goes from the 我的 tab through the main
 * wallet to this screen and waits for the balance. The second test first edits the backend's
 * merchant row and log table, so the screen opens on an empty wallet.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FightGroupActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FightGroupOutActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;

/** 钱包 > 拼团活动金额 shows the group-buy wallet, transfers its balance out, and lists the transfers. */
public class GroupBuyWalletTest extends AppTestBase {

    private FightGroupActivity openGroupBuyWallet() {
        MainActivity main = Mine.open("boss1", "boss1pass");
        Mine.click(main.findViewById(R.id.set_my_wallet));
        FundSettlementActivity wallet = follow(main, FundSettlementActivity.class);
        Mine.click(wallet.findViewById(R.id.tv_pin_out));
        FightGroupActivity group = follow(wallet, FightGroupActivity.class);
        waitFor("the balance", () -> Mine.text(group, R.id.tv_balance).length() > 0);
        return group;
    }

    @Test
    public void theBalanceIsTransferredOutAndLogged() {
        FightGroupActivity group = openGroupBuyWallet();
        // Before the transfer the balance is 36.00 and the total is 56.00, of which 20.00 has
        // already been transferred.
        assertEquals("36.00 56.00 20.00", Mine.text(group, R.id.tv_balance) + " " + Mine.text(group, R.id.tv_total_amount)
                + " " + Mine.text(group, R.id.tv_transfer_out));
        ShadowToast.reset();
        Mine.click(group.findViewById(R.id.tv_money_out));
        assertEquals("转出成功", toast());
        // The toast comes before the screen reloads its figures, so the test has to wait for the
        // new balance.
        waitFor("the new balance", () -> Mine.text(group, R.id.tv_balance).equals("0.00"));
        // The transferred amount grows from 20.00 to 56.00 by the 36.00 just moved, and now equals
        // the total.
        assertEquals("56.00 56.00", Mine.text(group, R.id.tv_total_amount) + " " + Mine.text(group, R.id.tv_transfer_out));
        assertFalse(group.findViewById(R.id.tv_money_out).isEnabled());
        assertEquals("128.50", backend.db.find("merchants", "id", "2").get("withdrawals_amount").getAsString());

        Mine.click(group.findViewById(R.id.tv_cancel));
        FightGroupOutActivity log = follow(group, FightGroupOutActivity.class);
        waitFor("the transfers", () -> rows(log).size() == 3);
        // The newest transfer is listed first. Its time is the moment of the test, so only its
        // status and amount are checked.
        assertTrue(rows(log).get(0).startsWith("转出成功 -36.00 "));
        assertEquals(List.of("转出失败 -15.00 2021-05-25 09:30:00", "转出成功 -20.00 2021-05-20 10:00:00"), rows(log).subList(1, 3));
    }

    @Test
    public void anEmptyWalletCannotTransferAndHasNoTransfers() {
        backend.db.find("merchants", "id", "2").addProperty("teambuy_wallet", "0.00");
        // Index 1 is removed before index 0 so both indices stay valid. The other order would
        // shift the second log down to index 0, and remove(1) would run past the end of the
        // two-entry table.
        backend.db.table("teambuy_wallet_logs").remove(1);
        backend.db.table("teambuy_wallet_logs").remove(0);
        FightGroupActivity group = openGroupBuyWallet();
        assertEquals("0.00 0.00", Mine.text(group, R.id.tv_balance) + " " + Mine.text(group, R.id.tv_total_amount));
        assertFalse(group.findViewById(R.id.tv_money_out).isEnabled());
        Mine.click(group.findViewById(R.id.tv_cancel));
        FightGroupOutActivity log = follow(group, FightGroupOutActivity.class);
        // The empty view appears only once the log request returns with no entries, so the test
        // waits for it.
        waitFor("the empty view", () -> log.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(log).size());
    }

    /** The shown transfers, each as "status money time". */
    private static List<String> rows(FightGroupOutActivity log) {
        return Mine.rows(log.findViewById(R.id.recyclerview), R.id.tv_status, R.id.tv_money, R.id.tv_time);
    }
}
