/*
 * Opens scan-to-pay order SM202106010008, which is orders row 8, from the workbench and exercises
 * its detail: a coupon offer, the tag dialog, a print ticket sent over EventBus, and a full
 * refund. It also checks the refusals when a coupon was already sent that day or the tag already
 * exists. open() waits for the 微信支付 channel label so the fields are loaded. tag() fills the tag
 * dialog and clears toasts before submitting.
 */
package selvania.wk.com.storeboxmerchant.checkstand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.time.LocalDate;

import merchantbackend.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewScanCodeActivity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;

/** A scan-to-pay order opened from the workbench order stream: its payer, a coupon, a tag, a ticket, a refund. */
public class ScanOrderDetailTest extends AppTestBase {

    /** Catches the print request the ticket button posts for MainActivity. */
    public static class PrintCatcher {
        /**
         * The last event is kept as its type, order number and flag, separated by spaces; it stays
         * null until an event arrives.
         */
        String ticket;

        /**
         * The de.greenrobot EventBus finds subscriber methods by this name, so it must not be
         * renamed.
         */
        public void onEventMainThread(PrintOrderEvent event) {
            ticket = event.getOrderType() + " " + event.getOrderNum() + " " + event.getFlag();
        }
    }

    private static NewScanCodeActivity open(MainActivity main) {
        Checkstand.tapOrder(main, "SM202106010008");
        NewScanCodeActivity detail = follow(main, NewScanCodeActivity.class);
        waitFor("the detail", () -> "微信支付".equals(Checkstand.text(detail, R.id.tv_channel)));
        return detail;
    }

    private static void tag(NewScanCodeActivity detail, String title) {
        Checkstand.tap(detail, R.id.iv_ed_like);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.poster_name_edit)).setText(title);
        ShadowToast.reset();
        dialog.findViewById(R.id.submit_name_btn).performClick();
    }

    @Test
    public void givesThePayerACouponAndATagAndPrintsTheTicket() {
        NewScanCodeActivity detail = open(Checkstand.login("boss1", "boss1pass"));
        // 15.00 is the order's amount, and 456789 is the displayed payment code.
        assertEquals("已支付 顾客D 15.00 456789", Checkstand.text(detail, R.id.tv_type) + " " + Checkstand.text(detail, R.id.tv_member_name)
                + " " + Checkstand.text(detail, R.id.tv_accounts) + " " + Checkstand.text(detail, R.id.tv_payment_code));

        Checkstand.tap(detail, R.id.btn_sq);
        Dialog offer = ShadowDialog.getLatestDialog();
        // For this order the suggestion is 1.2, which is stored below as 1.20.
        assertEquals("店粉潜在价值12.00元，基于店粉客单价的分析，系统建议本次您向店粉赠送1.2元优惠券", Checkstand.text(offer, R.id.tv_message));
        ShadowToast.reset();
        offer.findViewById(R.id.btn_ok).performClick();
        assertEquals("发送成功", toast());
        assertEquals("今日已送券", Checkstand.text(detail, R.id.btn_sq));
        JsonObject sent = backend.db.find("fan_coupons", "fan_id", "4");
        assertEquals("1.20 " + LocalDate.now(), Db.str(sent, "money") + " " + Db.str(sent, "day"));

        tag(detail, "爱吃辣");
        assertEquals("添加成功", toast());
        // The new tag appears as a visible label in the flow layout, and the fan row stores its
        // tags as a JSON array.
        assertNotNull(Checkstand.find(detail.findViewById(R.id.flowtaglayout_like), R.id.tv_likeLabel, "爱吃辣"));
        assertEquals("[\"爱吃辣\"]", Db.str(backend.db.find("fans", "id", "4"), "tags"));

        PrintCatcher printed = new PrintCatcher();
        // The catcher is registered only around the click; tap idles the main looper, so a
        // main-thread delivery has run before unregister.
        EventBus.getDefault().register(printed);
        Checkstand.tap(detail, R.id.btn_invoice);
        EventBus.getDefault().unregister(printed);
        // The expected ticket is order type 2, order 8, flag 200.
        assertEquals("scan ticket of order 8", "2 8 200", printed.ticket);
    }

    @Test
    public void aFullRefundClosesTheDetailWhichThenShowsItRefunded() {
        MainActivity main = Checkstand.login("boss1", "boss1pass");
        NewScanCodeActivity detail = open(main);
        Checkstand.tap(detail, R.id.btn_refund);
        RefundReasonActivity refund = follow(detail, RefundReasonActivity.class);
        // The refund screen receives order 8 and its full 15.00.
        assertEquals("8 15.00", refund.getOrderId() + " " + refund.getRefundPrice());
        ((EditText) refund.findViewById(R.id.et_refundReason)).setText("顾客不要了");
        refund.findViewById(R.id.btn_submitRefund).performClick();
        // Toasts are cleared between submit and OK, so toast() reads the refund's result.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("退款成功", toast());
        // After the refund the detail screen closes itself.
        waitFor("the detail to close", detail::isFinishing);
        assertEquals("15.00", Db.str(backend.db.find("orders", "id", "8"), "refunded"));

        // Reopening the same order shows it as 全部退款 with the refund button hidden.
        Checkstand.tapOrder(main, "SM202106010008");
        NewScanCodeActivity again = follow(main, NewScanCodeActivity.class);
        waitFor("the refunded detail", () -> "全部退款".equals(Checkstand.text(again, R.id.tv_type)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_refund).getVisibility());
    }

    @Test
    public void aCouponSentMeanwhileAndATagThePayerHasAreRefused() {
        NewScanCodeActivity detail = open(Checkstand.login("boss1", "boss1pass"));
        backend.db.find("fans", "id", "4").addProperty("coupon_day", LocalDate.now().toString()); // sent from the till meanwhile
        Checkstand.tap(detail, R.id.btn_sq);
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("今日已送券", toast());
        // No coupon row is written when the backend refuses.
        assertEquals(null, backend.db.find("fan_coupons", "fan_id", "4"));

        tag(detail, "爱吃辣");
        assertEquals("添加成功", toast());
        // A second identical tag is refused, and the stored list still holds it once.
        tag(detail, "爱吃辣");
        assertEquals("标签已存在", toast());
        assertEquals("[\"爱吃辣\"]", Db.str(backend.db.find("fans", "id", "4"), "tags"));
    }
}
