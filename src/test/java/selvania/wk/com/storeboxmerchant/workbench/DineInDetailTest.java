/*
 * Opens a dine-in order's detail screen from its workbench row and drives it against the backend.
 * A paid order is printed over WiFi, gets a coupon, has its diner tagged and is refunded. An
 * unpaid order has its dishes, diners and price changed, and the server refuses to reprice a paid
 * order. The helpers open the detail and wait for its table, idle the main looper before
 * ButterKnife taps, lay out dialogs so their lists bind rows, and find a dish row by its name.
 * Each step asserts both what the screen shows and what the backend row now holds.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import merchantbackend.Db;
import merchantbackend.PrinterStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewDianCanActivity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;
import selvania.wk.com.storeboxmerchant.service.WifiPrintService;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/** A dine-in order's detail, opened from the order stream: print, give a coupon, tag the diner, refund; change dishes and price. */
public class DineInDetailTest extends AppTestBase {

    /**
     * Taps the row, follows the started NewDianCanActivity, and waits until tv_order_num shows the
     * given table, which marks the detail as bound.
     */
    static NewDianCanActivity open(MainActivity main, String orderNo, String table) {
        Workbench.row(main, orderNo).performClick();
        NewDianCanActivity detail = follow(main, NewDianCanActivity.class);
        waitFor("the order detail", () -> table.equals(Workbench.text(detail, R.id.tv_order_num)));
        return detail;
    }

    /** Taps a view bound by ButterKnife, whose guard lets one click through per main-loop pass. */
    static void tap(Activity screen, int id) {
        // Idling first means an earlier tap in the same test no longer blocks this one.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    @Test
    public void aPaidOrderIsPrintedGivesACouponTagsTheDinerAndIsRefunded() throws Exception {
        // printer_status "1" turns printing on; the app copies it into the printer_status
        // preference, which is awaited before printing.
        backend.db.find("print_settings", "shop_id", "21").addProperty("printer_status", "1");
        MainActivity main = Workbench.login();
        PrinterStandIn printer = new PrinterStandIn();
        PrinterSelectEntity wifi = new PrinterSelectEntity();
        wifi.type_name = main.getString(R.string.printer_wifi);
        // The saved connection points at the local printer's host and port, so a WiFi print job
        // reaches it.
        wifi.ip = printer.host();
        wifi.port = String.valueOf(printer.port());
        // Saved under printer_connected_success as JSON before the detail opens.
        SharePreferenceUtil.putString(main, "printer_connected_success", new Gson().toJson(wifi));
        NewDianCanActivity detail = open(main, "DC202106010007", "A3桌");
        assertEquals("已支付", Workbench.text(detail, R.id.tv_order_type));
        waitFor("the print settings", () -> SharePreferenceUtil.getInt(main, "printer_status", 0) == 1);

        tap(detail, R.id.tv_print_receipts);
        waitFor("the printed ticket", () -> {
            // Robolectric does not run started services, so each queued print intent is handed to
            // a WifiPrintService built here, until the printer holds one ticket.
            for (Intent job; (job = shadowOf(main.getApplication()).getNextStartedService()) != null; ) {
                Robolectric.buildIntentService(WifiPrintService.class, job).create().handleIntent();
            }
            return printer.tickets().size() == 1;
        });
        printer.close();
        String ticket = printer.tickets().get(0);
        // The ticket text is used as the failure message, so a failing check shows what was
        // printed.
        assertTrue(ticket, ticket.contains("A3桌") && ticket.contains("DC202106010007") && ticket.contains("宫保鸡丁") && ticket.contains("可乐"));

        tap(detail, R.id.btn_sq);
        // The dialog's message carries the figures: a potential value of 12.00 and a suggested
        // coupon of 1.2 yuan.
        assertEquals("店粉潜在价值12.00元，基于店粉客单价的分析，系统建议本次您向店粉赠送1.2元优惠券", Workbench.text(CommonDialog.confirmDialog.getWindow().getDecorView(), R.id.tv_message));
        CommonDialog.confirmDialog.findViewById(R.id.btn_ok).performClick();
        // The button reads 今日已送券 once the server has accepted the coupon; fan 4 then has a coupon
        // row with money 1.20.
        waitFor("the coupon sent", () -> "今日已送券".equals(Workbench.text(detail, R.id.btn_sq)));
        assertEquals("1.20", Db.str(backend.db.find("fan_coupons", "fan_id", "4"), "money"));

        tap(detail, R.id.iv_ed_like);
        // The tag editor is the latest dialog, the one opened by the tap.
        Dialog tag = ShadowDialog.getLatestDialog();
        ((EditText) tag.findViewById(R.id.poster_name_edit)).setText("爱吃辣");
        tag.findViewById(R.id.submit_name_btn).performClick();
        waitFor("the tag", () -> Workbench.texts(detail.findViewById(R.id.flowtaglayout_like)).contains("爱吃辣"));
        // Tags are stored on fan 4 as a JSON array.
        assertEquals("[\"爱吃辣\"]", Db.str(backend.db.find("fans", "id", "4"), "tags"));

        tap(detail, R.id.btn_refund);
        RefundReasonActivity refund = follow(detail, RefundReasonActivity.class);
        ((EditText) refund.findViewById(R.id.et_refundReason)).setText("上错菜");
        refund.findViewById(R.id.btn_submitRefund).performClick();
        // Reset between submitting and confirming, so the toast read here is the one that follows
        // confirmation.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("退款成功", toast());
        // The whole 66.00 of order 7 is refunded and stored with the typed reason.
        assertEquals("66.00 上错菜", Db.str(backend.db.find("orders", "id", "7"), "refunded") + " "
                + Db.str(backend.db.find("orders", "id", "7"), "refund_reason"));
    }

    @Test
    public void anUnpaidOrderGetsItsDishesDinersAndPriceChanged() {
        // Builds an unpaid in-store order for shop 21. food and add_food list dishes as
        // name:count:price, so the total is 25.00 + 18.00 + 2 × 4.00 = 51.00, matching total_fee.
        JsonObject o = new JsonObject();
        for (String[] kv : new String[][]{{"shop_id", "21"}, {"order_no", "DC-UNPAID"}, {"channel", "instore"}, {"status", "1"},
                {"total_fee", "51.00"}, {"stick_name", "B1桌"}, {"fan_id", "4"}, {"dining_nums", "2"},
                {"food", "牛肉面:1:25.00,炒饭:1:18.00"}, {"add_food", "豆浆:2:4.00"}}) {
            o.addProperty(kv[0], kv[1]);
        }
        // Inserted before login, so the order appears in the order stream.
        backend.db.insert("orders", o);
        NewDianCanActivity detail = open(Workbench.login(), "DC-UNPAID", "B1桌");
        assertEquals("未支付 ￥51.00", Workbench.text(detail, R.id.tv_order_type) + " " + Workbench.text(detail, R.id.tv_no_collection));

        tap(detail, R.id.tv_change_order);
        // The change-order sheet is the dialog holding tv_ok; it is laid out so its dish rows
        // exist.
        View sheet = laidOut(dialog(R.id.tv_ok));
        // One more 牛肉面 and one less 豆浆 gives 2 × 25.00 + 18.00 + 1 × 4.00 = 72.00, the total
        // awaited below.
        dish(sheet, "牛肉面").findViewById(R.id.iv_add).performClick();
        dish(sheet, "豆浆").findViewById(R.id.iv_subtract).performClick();
        View diners = sheet.findViewById(R.id.rely_number_dine);
        // Diners go from 2 to 3.
        diners.findViewById(R.id.iv_add).performClick();
        assertEquals("3", Workbench.text(diners, R.id.tv_shop_order_count));
        sheet.findViewById(R.id.tv_ok).performClick();
        // The changes are sent only after the confirm dialog is accepted.
        CommonDialog.confirmDialog.findViewById(R.id.btn_ok).performClick();
        waitFor("the changed order", () -> "￥72.00".equals(Workbench.text(detail, R.id.tv_no_collection)));
        // The counts change as tapped: 牛肉面 goes to 2 in food, 豆浆 to 1 in add_food, and dining_nums
        // to 3.
        assertEquals("牛肉面:2:25.00,炒饭:1:18.00 豆浆:1:4.00 3", Db.str(o, "food") + " " + Db.str(o, "add_food") + " " + Db.str(o, "dining_nums"));

        tap(detail, R.id.tv_change_price);
        View price = laidOut(ShadowDialog.getLatestDialog());
        assertEquals("当前订单应收72.00元", Workbench.text(price, R.id.tv_title));
        ShadowToast.reset();
        // Submitting without an amount only shows a toast.
        price.findViewById(R.id.submit_name_btn).performClick();
        assertEquals("请输入金额", toast());
        // rb_for_corporate_no makes the amount a reduction; 80 exceeds the 72.00 due and is
        // refused.
        price.findViewById(R.id.rb_for_corporate_no).performClick();
        ((EditText) price.findViewById(R.id.poster_name_edit)).setText("80");
        ShadowToast.reset();
        price.findViewById(R.id.submit_name_btn).performClick();
        assertEquals("改后价格必须小于应收金额", toast());
        ((EditText) price.findViewById(R.id.poster_name_edit)).setText("12");
        price.findViewById(R.id.submit_name_btn).performClick();
        waitFor("the reduced price", () -> "￥60.00".equals(Workbench.text(detail, R.id.tv_no_collection)));
        assertEquals("-￥ 12.00", Workbench.text(detail, R.id.tv_change_price_later));
        assertEquals("60.00", Db.str(o, "total_fee"));
    }

    @Test
    public void aPaidOrderCannotBeRepricedAndTheServerSaysSo() {
        // Order 7 is paid, so the server refuses any new price and its total_fee stays 66.00.
        NewDianCanActivity detail = open(Workbench.login(), "DC202106010007", "A3桌");
        tap(detail, R.id.tv_change_price);
        View price = laidOut(ShadowDialog.getLatestDialog());
        ((EditText) price.findViewById(R.id.poster_name_edit)).setText("5");
        ShadowToast.reset();
        price.findViewById(R.id.submit_name_btn).performClick();
        assertEquals("订单已支付或已失效，不能修改", toast());
        assertEquals("66.00", Db.str(backend.db.find("orders", "id", "7"), "total_fee"));
    }

    /** The content of a dialog, laid out so that its lists bind their rows. */
    static View laidOut(Dialog dialog) {
        View view = dialog.getWindow().getDecorView();
        // 480 pixels wide and at most 4000 high, which is enough for the lists inside to bind the
        // rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
        return view;
    }

    /** The row of the change-order sheet that shows the dish (ordered or added). */
    static View dish(View sheet, String name) {
        // Lays out the latest dialog again, which must be the sheet, so rows rebound after an
        // earlier tap are found.
        laidOut(ShadowDialog.getLatestDialog());
        View found = find(sheet, name);
        if (found == null) {
            throw new AssertionError("no dish " + name + " in " + Workbench.texts(sheet));
        }
        // The name's TextView sits directly in its row, and callers tap that row's iv_add or
        // iv_subtract.
        return (View) found.getParent();
    }

    private static View find(View v, String name) {
        // Only tv_dish_name text views match, so other labels with the same text are skipped.
        if (v instanceof TextView && v.getId() == R.id.tv_dish_name && name.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Depth-first search where the first match wins, so a dish shown twice returns its
            // first row.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), name);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
