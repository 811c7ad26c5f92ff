/*
 * Tests the export-bills screen, whose pager holds a manual-export fragment and a daily-mail
 * fragment; tab finds each by class and works on its view. Dates are set through the
 * DatePickerDialog each date field opens. Results are read from toasts, CommonDialog titles and
 * two backend tables: bill_mails for the mail sent, and bill_email for the daily switch, with
 * status 1 for on and 2 for off. The last test opens the screen again while holding the backend.db
 * lock. The saved setting then arrives only after the fragment's views exist, and the test checks
 * that the screen shows it switched on.
 */
package selvania.wk.com.storeboxmerchant.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.LeadingOutBillActivity;
import selvania.wk.com.storeboxmerchant.fragment.itemmerchant.LeadCheckFragment;
import selvania.wk.com.storeboxmerchant.fragment.itemmerchant.OnTimeSendFragment;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/** 导出账单 mails the bills of a date range now (手动导出), or switches the daily mail of yesterday's orders (定时发送). */
@Config(qualifiers = "h2000dp")
public class ExportBillTest extends AppTestBase {

    @Test
    public void mailTheBillsOfADateRange() {
        View form = tab(open(ServerCenter.open().get()), LeadCheckFragment.class);
        ((EditText) form.findViewById(R.id.et_email)).setText("boss1@shop.example");
        // Start and end are the same day, yesterday, which passes the start-not-after-end check.
        pick(form, R.id.tv_start_time, LocalDate.now().minusDays(1));
        pick(form, R.id.tv_end_time, LocalDate.now().minusDays(1));
        ShadowToast.reset();
        form.findViewById(R.id.btn_affirm).performClick();
        assertEquals("发送成功", toast());
        // The mail row is found by the shop id of the account the service centre opened as.
        JsonObject mail = backend.db.find("bill_mails", "shop_id", "21");
        assertEquals("boss1@shop.example", mail.get("email").getAsString());
        assertEquals(LocalDate.now().minusDays(1).toString(), mail.get("from").getAsString());
        assertEquals(1, mail.get("orders").getAsInt()); // shop 21's one order of yesterday in the seed
    }

    @Test
    public void theFormIsCheckedOnThePhoneAndByTheServer() {
        View form = tab(open(ServerCenter.open().get()), LeadCheckFragment.class);
        // The checks run in a fixed order, so each step fills one more field to reach the next
        // message: email, start, end, date order, then email format.
        assertEquals("邮箱不能为空", send(form));
        ((EditText) form.findViewById(R.id.et_email)).setText("boss1@shop.example");
        assertEquals("开始时间不能为空", send(form));
        pick(form, R.id.tv_start_time, LocalDate.now());
        assertEquals("结束时间不能为空", send(form));
        pick(form, R.id.tv_end_time, LocalDate.now().minusDays(2));
        // Start today and end two days back, so the start is after the end and is refused.
        assertEquals("开始时间不能大于结束时间", send(form));
        pick(form, R.id.tv_end_time, LocalDate.now());
        ((EditText) form.findViewById(R.id.et_email)).setText("boss1#shop.example");
        // The format is refused only once the dates are valid.
        assertEquals("邮箱格式不正确", send(form));
        // None of the five attempts left a row in bill_mails.
        assertNull(backend.db.find("bill_mails", "shop_id", "21"));
    }

    @Test
    public void switchTheDailyMailOnAndLaterOff() {
        MainActivity main = ServerCenter.open().get();
        View daily = tab(open(main), OnTimeSendFragment.class);
        TextView button = daily.findViewById(R.id.btn_affirm);
        assertEquals("开启", button.getText().toString());
        assertEquals("每日09:30发送前一日的全部交易订单", ((TextView) daily.findViewById(R.id.tv_char3)).getText().toString());
        ((EditText) daily.findViewById(R.id.et_email)).setText("boss1@shop.example");
        // Reset so that getLatestDialog can only be the dialog this click brings up.
        ShadowDialog.reset();
        button.performClick();
        // The dialog appears after the server replies, so it is polled for.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("每日09:30发送前一日的全部交易订单至boss1@shop.example", dialogTitle());
        // Once switched on, the button offers off and the address can no longer be edited.
        assertEquals("关闭", button.getText().toString());
        assertFalse(daily.findViewById(R.id.et_email).isEnabled());
        assertEquals("1", backend.db.find("bill_email", "shop_id", "21").get("status").getAsString());

        // off and on again on the same screen
        toggle(button, "已关闭定时发送服务");
        // Status 2 is off, and switching off frees the address for editing again.
        assertEquals("2", backend.db.find("bill_email", "shop_id", "21").get("status").getAsString());
        assertTrue(daily.findViewById(R.id.et_email).isEnabled());
        toggle(button, "每日09:30发送前一日的全部交易订单至boss1@shop.example");
        assertEquals("1", backend.db.find("bill_email", "shop_id", "21").get("status").getAsString());

        // another day: the screen shows the server's setting and turns it off
        ServerCenter.drainStarted(main);
        LeadingOutBillActivity second;
        synchronized (backend.db) { // the reply lands after the tabs are drawn, as on a phone
            second = open(main);
        }
        View again = tab(second, OnTimeSendFragment.class);
        TextView off = again.findViewById(R.id.btn_affirm);
        // Polls because the saved setting arrives once the synchronized block releases the lock.
        waitFor("the saved setting", () -> "关闭".contentEquals(off.getText()));
        // The address saved earlier comes back from the server into the field.
        assertEquals("boss1@shop.example", ((TextView) again.findViewById(R.id.et_email)).getText().toString());
        ShadowDialog.reset();
        off.performClick();
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("已关闭定时发送服务", dialogTitle());
        assertEquals("2", backend.db.find("bill_email", "shop_id", "21").get("status").getAsString());
        assertTrue(again.findViewById(R.id.et_email).isEnabled());
    }

    private static LeadingOutBillActivity open(MainActivity main) {
        ServerCenter.click(main, "导出账单");
        return follow(main, LeadingOutBillActivity.class);
    }

    /** The view of the tab's fragment (the pager holds both). */
    private static View tab(LeadingOutBillActivity bills, Class<? extends Fragment> type) {
        // Matches with isInstance and returns the first such fragment; the test fails here if no
        // fragment of that type exists.
        for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a date field and sets the date in the picker it opens. */
    private static void pick(View form, int id, LocalDate date) {
        ShadowDialog.reset();
        form.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1 to 12 and the picker's run 0 to 11, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing OK fires the date listener; idling the main looper lets the field update before
        // it is read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows the picked date in ISO form, year-month-day, just as LocalDate prints
        // it.
        assertEquals(date.toString(), ((TextView) form.findViewById(id)).getText().toString());
    }

    private static String send(View form) {
        // Resetting first means each press is judged by its own toast, not one left from an
        // earlier step.
        ShadowToast.reset();
        form.findViewById(R.id.btn_affirm).performClick();
        return toast();
    }

    /** Taps the switch and waits for the notice with this title. */
    private static void toggle(TextView button, String notice) {
        ShadowDialog.reset();
        button.performClick();
        // Waiting on the title as well as the type tells the on and off notices apart.
        waitFor(notice, () -> ShadowDialog.getLatestDialog() instanceof CommonDialog && notice.equals(dialogTitle()));
    }

    private static String dialogTitle() {
        // Reads tv_title from the latest dialog; the callers first make sure it is a CommonDialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }
}
