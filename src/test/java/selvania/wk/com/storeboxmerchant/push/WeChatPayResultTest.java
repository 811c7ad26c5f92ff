/*
 * Hands WXPayEntryActivity two payment responses the way the WeChat SDK delivers them, one paid
 * and one cancelled. It checks the text each screen shows, that both screens finish, and which
 * OrderEvent codes reach the default EventBus. Orders is the subscriber for the test. It is
 * unregistered in finally because the default bus outlives the test and would otherwise keep a
 * stale listener.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.eventMessage.OrderEvent;
import selvania.wk.com.storeboxmerchant.wxapi.WXPayEntryActivity;

/** WeChat hands a payment's result to WXPayEntryActivity, which shows it, tells the order screens, and closes. */
public class WeChatPayResultTest extends AppTestBase {

    /** What the order screens hear: OrderEvent codes. */
    public static class Orders {
        /**
         * Both writes and reads lock on the list itself, since events can arrive on a different
         * thread from the one running the assertions.
         */
        public final List<Integer> heard = new ArrayList<>();

        /**
         * EventBus 2 finds subscriber methods by the name onEvent, so renaming this method
         * silently stops delivery.
         */
        public void onEvent(OrderEvent event) {
            synchronized (heard) {
                heard.add(event.getType());
            }
        }
    }

    /** WeChat answers a payment the way its SDK channel does: to <package>.wxapi.WXPayEntryActivity. */
    private static WXPayEntryActivity replyFromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        // The activity is driven with a PayResp carrying only errCode and prepayId; the screen
        // text and event depend on errCode.
        return WeChat.answer(resp, WXPayEntryActivity.class);
    }

    @Test
    public void aPaidAndACancelledPaymentAreShownAndReportedThenTheScreenCloses() {
        Orders orders = new Orders();
        EventBus.getDefault().register(orders);
        try {
            WXPayEntryActivity paid = replyFromWeChat(BaseResp.ErrCode.ERR_OK);
            // The paid screen shows its success text while it waits to close. The cancelled screen
            // below must show its own cancellation text.
            assertEquals("支付成功\n自动跳转中...", ((TextView) paid.findViewById(R.id.pay_result_text)).getText().toString());
            WXPayEntryActivity cancelled = replyFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
            assertEquals("用户取消，支付失败", ((TextView) cancelled.findViewById(R.id.pay_result_text)).getText().toString());
            // Both screens must close on their own after showing the result; the test never
            // presses anything on them.
            waitFor("both screens closed", () -> paid.isFinishing() && cancelled.isFinishing());
            synchronized (orders.heard) {
                assertEquals(2, orders.heard.size());
                // The codes heard are the responses' errCodes passed through: ERR_OK is 0 and
                // ERR_USER_CANCEL is -2. Both are accepted in either order, and the size check
                // rules out duplicates.
                assertTrue(orders.heard.toString(), orders.heard.contains(0) && orders.heard.contains(-2));
            }
        } finally {
            EventBus.getDefault().unregister(orders);
        }
    }
}
