/*
 * Walks from the takeout screen through the 蜂鸟 status page into the delivery account, then moves
 * money between the merchant wallet and that account. Shop 21's delivery account starts at 8.00,
 * and the wallet's withdrawable amount at 164.50. The move-in test types 12 on the keypad,
 * confirms, and checks both backend balances, then checks the transfer and delivery record lists.
 * The move-out test asks for more than the account holds and checks that nothing changes. The main
 * looper is idled before each new screen is opened from the account screen.
 */
package selvania.wk.com.storeboxmerchant.takeout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.DeliveryDetailActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MineAccountActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MoneyInOrOutActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MoneyInOutDetailActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.TransferDetailActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoStatusActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;

/** The delivery (consumer) account behind the 蜂鸟 status page: balance, moving wallet money in, the records. */
@Config(qualifiers = "h2000dp")
public class DeliveryAccountTest extends AppTestBase {

    /**
     * The takeout counts are waited for and the replies settled before the 蜂鸟 entry is tapped, so
     * its click works on a screen that has finished loading.
     */
    private MineAccountActivity openAccount() {
        OutsideCateringActivity takeout = Takeout.open();
        waitFor("today's counts", () -> "3".contentEquals(((TextView) takeout.findViewById(R.id.today_out_order_form)).getText()));
        Takeout.settle();
        takeout.findViewById(R.id.ll_fengniao_delivery).performClick();
        FengniaoStatusActivity status = follow(takeout, FengniaoStatusActivity.class);
        // The shop has already joined 蜂鸟 here, so the entry opens the status page, which shows the
        // 8.00 account balance.
        assertEquals("已开通 您的消费账户金额为:8.00元", FengniaoTest.text(status, R.id.title) + " " + FengniaoTest.text(status, R.id.tv_money));
        status.findViewById(R.id.btn_go).performClick();
        MineAccountActivity account = follow(status, MineAccountActivity.class);
        waitFor("the account", () -> "8.00".equals(FengniaoTest.text(account, R.id.tv_account)));
        // the wallet's balance is asked for after the account is shown, and kept for the move-in screen (nothing shows it)
        waitFor("the wallet's balance", () -> ReflectionHelpers.getField(account, "mBalanceMoney") != null);
        // Settled again so that no loading dialog from the wallet request is still up when the
        // tests start clicking.
        Takeout.settle();
        return account;
    }

    @Test
    public void moveWalletMoneyInAndSeeTheRecords() {
        MineAccountActivity account = openAccount();
        // The account screen's totals for money moved in, money moved out, and money spent on
        // dispatching.
        assertEquals("30.00元 11.00元 11.00元", FengniaoTest.text(account, R.id.tv_in_money) + " "
                + FengniaoTest.text(account, R.id.tv_out_money) + " " + FengniaoTest.text(account, R.id.tv_dispatching_money));

        account.findViewById(R.id.tv_money_in).performClick();
        MoneyInOrOutActivity in = follow(account, MoneyInOrOutActivity.class);
        // The move-in screen shows the wallet's withdrawable amount, 164.50.
        assertEquals("164.50元", FengniaoTest.text(in, R.id.tv_balance));
        // The keys one then two type the amount 12.
        for (int key : new int[]{R.id.one, R.id.two}) {
            in.findViewById(key).performClick();
        }
        // Dialogs are reset so that the confirm dialog opened by btn_out is the latest one.
        ShadowDialog.reset();
        in.findViewById(R.id.btn_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        follow(in, MoneyInOutDetailActivity.class);
        // The account grows from 8.00 + 12 = 20.00, and the wallet drops from 164.50 - 12 =
        // 152.50.
        assertEquals("20.00", backend.db.find("delivery_accounts", "shop_id", "21").get("balance").getAsString());
        assertEquals("152.50", backend.db.find("merchants", "id", "2").get("withdrawals_amount").getAsString());

        // Pending main-thread work is run before the account screen is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        account.findViewById(R.id.rl_change_in).performClick();
        TransferDetailActivity transfers = follow(account, TransferDetailActivity.class);
        // The new +12.00 transfer is listed before the earlier +30.00, which matches the 30.00元
        // moved-in total shown before.
        waitFor("the transfers in", () -> amounts(transfers).equals(Arrays.asList("+12.00", "+30.00")));

        shadowOf(Looper.getMainLooper()).idle();
        account.findViewById(R.id.rl_dispatching).performClick();
        DeliveryDetailActivity deliveries = follow(account, DeliveryDetailActivity.class);
        // The delivery list must contain both order numbers. The texts are searched as one string,
        // so their order is not checked.
        waitFor("the two deliveries", () -> Takeout.texts(deliveries.findViewById(R.id.xRecyclerView)).contains("WM202106020008")
                && Takeout.texts(deliveries.findViewById(R.id.xRecyclerView)).contains("WM202106010005"));
    }

    @Test
    public void movingOutMoreThanTheAccountHoldsIsRefused() {
        MineAccountActivity account = openAccount();
        account.findViewById(R.id.tv_money_out).performClick();
        MoneyInOrOutActivity out = follow(account, MoneyInOrOutActivity.class);
        assertEquals("转出至可提现金额", FengniaoTest.text(out, R.id.title));
        // Typing 9 asks for more than the 8.00 balance; the move is refused with a toast and the
        // backend balance is unchanged.
        out.findViewById(R.id.nine).performClick();
        out.findViewById(R.id.btn_out).performClick();
        assertEquals("您转出的金额大于可转出总金额", toast());
        assertEquals("8.00", backend.db.find("delivery_accounts", "shop_id", "21").get("balance").getAsString());
    }

    private static List<String> amounts(Activity screen) {
        List<String> out = new ArrayList<>();
        // Rows with no tv_money are skipped; the remaining amounts are collected in list order.
        ViewGroup list = screen.findViewById(R.id.xRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView money = list.getChildAt(i).findViewById(R.id.tv_money);
            if (money != null) {
                out.add(money.getText().toString());
            }
        }
        return out;
    }
}
