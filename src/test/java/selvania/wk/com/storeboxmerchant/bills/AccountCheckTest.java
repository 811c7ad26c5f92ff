package selvania.wk.com.storeboxmerchant.bills;

import static org.junit.Assert.assertEquals;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.NewAccountCheckActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** S27: 盒子对账 sums the shop's collections and takeout/dine-in orders of a period, less refunds. */
@Config(qualifiers = "h2000dp")
public class AccountCheckTest extends AppTestBase {

    @Test
    public void theLastSevenDaysOfTheShop() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "盒子对账");
        NewAccountCheckActivity check = follow(main, NewAccountCheckActivity.class);
        assertEquals("小王便利店", text(check, R.id.tv_check_shop));
        assertEquals(LocalDate.now().toString(), text(check, R.id.tv_time_scope));
        waitFor("today's figures", () -> !text(check, R.id.tv_actual_fee).isEmpty());

        check.findViewById(R.id.tv_week).performClick();
        assertEquals(LocalDate.now().minusDays(6) + " 至 " + LocalDate.now(), text(check, R.id.tv_time_scope));
        waitFor("the week's figures", () -> "235.90".equals(text(check, R.id.tv_actual_fee)));
        assertEquals("普通收款：42.50", text(check, R.id.tv_common_fee));
        assertEquals("外卖/点餐收入：195.90", text(check, R.id.tv_business_fee));
        assertEquals("储值卡收款：20.00", text(check, R.id.tv_card_fee));
        assertEquals("退款：2.50（1笔）", text(check, R.id.tv_refund_fee));

        // a refund made meanwhile counts on the next look
        backend.db.find("payments", "id", "1").addProperty("refunded", "10.00");
        check.findViewById(R.id.tv_week).performClick();
        waitFor("the new figures", () -> "225.90".equals(text(check, R.id.tv_actual_fee)));
        assertEquals("退款：12.50（2笔）", text(check, R.id.tv_refund_fee));
    }

    private static String text(NewAccountCheckActivity check, int id) {
        return ((TextView) check.findViewById(id)).getText().toString();
    }
}
