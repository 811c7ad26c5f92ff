/*
 * Drives the store's shift screen the way a user does: it opens it from 门店管理, reads the list rows,
 * fills the add/edit popup, and turns the time picker's wheels. It then checks both the screen and
 * the backend's schedules table. Each test starts from the two seeded shifts, 早班 08:00-14:00 and
 * 晚班 14:00-22:00. Row positions are fixed by that order, so later steps address rows by index. The
 * time picker's result never comes back on its own here, so pick hands it to the shift screen
 * itself.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.ClassesSettingActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.OnTimeSelectActivity;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;

/** The store's work shifts (班次) listed, added, edited and deleted; the screen's and the backend's time checks. */
public class ShiftsTest extends AppTestBase {

    /**
     * Waits for exactly the two seeded rows, so every test starts from the same list and the same
     * row indexes.
     */
    private ClassesSettingActivity open() {
        MerchantManageActivity manage = StoreManage.open("boss1", "boss1pass");
        StoreManage.drainStarted(manage);
        StoreManage.click(manage.findViewById(R.id.set_scheduling_manage));
        ClassesSettingActivity shifts = follow(manage, ClassesSettingActivity.class);
        waitFor("the shifts", () -> rows(shifts).size() == 2);
        return shifts;
    }

    /** The rows as shown: "name start-end". */
    private static List<String> rows(ClassesSettingActivity shifts) {
        // Measuring and laying out are needed because the RecyclerView creates no child views
        // until it is laid out, so getChildCount would stay 0. The 4000-pixel height is enough to
        // bind every row at once.
        RecyclerView rv = (RecyclerView) shifts.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Each row becomes, for example, "早班 08:00-14:00", which lets whole lists be compared
            // as strings.
            out.add(text(row, R.id.tv_classesName) + " " + text(row, R.id.tv_startTime) + "-" + text(row, R.id.tv_endTime));
        }
        return out;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View popup() {
        // The add/edit form is a popup window, not part of the activity's views, so it is found
        // through the application's latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a time of the popup and turns the picker's wheels to hour:minute, then 确定. */
    private static void pick(ClassesSettingActivity shifts, int id, int hour, int minute) {
        // The popup's time field starts the picker activity, which follow then returns.
        StoreManage.click(popup().findViewById(id));
        OnTimeSelectActivity picker = follow(shifts, OnTimeSelectActivity.class);
        List<View> found = new ArrayList<>();
        // Walks the whole picker window and relies on traversal order: the hour wheel comes first,
        // the minute wheel second and 确定 last.
        collect(picker.getWindow().getDecorView(), found);
        ((LoopView) found.get(0)).setCurrentPosition(hour);
        ((LoopView) found.get(1)).setCurrentPosition(minute);
        // The last view found is 确定, which records the picked time as the picker's result.
        found.get(found.size() - 1).performClick();
        // Delivers the picker's result code and intent to the shift screen, as the system would
        // when the picker finishes. Without this the popup never shows the time.
        shadowOf(shifts).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The wheels, then the 确定 button last. */
    private static void collect(View view, List<View> found) {
        // Matches the wheels by type and the confirm button by its text, so no ids of the picker's
        // layout are needed.
        if (view instanceof LoopView || (view instanceof TextView && "确定".contentEquals(((TextView) view).getText()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Reads a schedules row by title straight from the backend's table, or returns null when no
     * row has that title.
     */
    private JsonObject shift(String title) {
        // Locked on the table so the read does not interleave with the backend handling a request.
        synchronized (backend.db) {
            JsonObject row = backend.db.find("schedules", "title", title);
            // A deep copy, so the assertions look at a snapshot and not at a row the backend may
            // still change.
            return row == null ? null : row.deepCopy();
        }
    }

    @Test
    public void aShiftIsAddedEditedAndDeleted() {
        // Adds 夜班 22:00-23:30, renames 晚班 to 中班, is refused 早班's exact times, saves new ones, and
        // deletes 早班.
        ClassesSettingActivity shifts = open();
        assertEquals("[早班 08:00-14:00, 晚班 14:00-22:00]", rows(shifts).toString());

        StoreManage.click(shifts.findViewById(R.id.rl_add));
        ((EditText) popup().findViewById(R.id.et_classesName)).setText("夜班");
        pick(shifts, R.id.tv_startTime, 22, 0);
        pick(shifts, R.id.tv_endTime, 23, 30);
        StoreManage.click(popup().findViewById(R.id.btn_submit));
        StoreManage.toastShown("添加成功");
        waitFor("the new shift in the list", () -> rows(shifts).size() == 3);
        assertEquals("夜班 22:00-23:30", rows(shifts).get(2));
        // The backend stores times with seconds, so the picked 23:30 is kept as "23:30:00".
        assertEquals("23:30:00", shift("夜班").get("end_time").getAsString());

        // renamed alone, keeping its own times
        StoreManage.click(shifts.findViewById(R.id.tv_cancel));
        RecyclerView rv = (RecyclerView) shifts.findViewById(R.id.recyclerView);
        // Row 1 is 晚班, second in the seeded order; tapping its item opens the popup filled with
        // that shift.
        StoreManage.click(rv.getChildAt(1).findViewById(R.id.ll_item));
        assertEquals("晚班", ((EditText) popup().findViewById(R.id.et_classesName)).getText().toString());
        ((EditText) popup().findViewById(R.id.et_classesName)).setText("中班");
        StoreManage.click(popup().findViewById(R.id.btn_submit));
        StoreManage.toastShown("修改成功");
        waitFor("the renamed shift", () -> rows(shifts).contains("中班 14:00-22:00"));
        // The rename changed the existing row rather than adding one, so no schedule is titled 晚班
        // any more.
        assertEquals(null, shift("晚班"));

        // another shift's very times are refused on the screen; new times are saved
        StoreManage.click(rv.getChildAt(1).findViewById(R.id.ll_item));
        // 08:00-14:00 are exactly 早班's times, which the screen refuses before saving.
        pick(shifts, R.id.tv_startTime, 8, 0);
        pick(shifts, R.id.tv_endTime, 14, 0);
        StoreManage.click(popup().findViewById(R.id.btn_submit));
        // The refusal is a dialog with this message; it is closed so the row can be tapped again.
        dialog("所选时间段与已有时间段重复").dismiss();
        // Reopened from the saved row, so its start is 14:00 again, not the refused 08:00. Only
        // the end is changed, to 21:00.
        StoreManage.click(rv.getChildAt(1).findViewById(R.id.ll_item));
        pick(shifts, R.id.tv_endTime, 21, 0);
        // "修改成功" was already shown by the rename, and the toast check counts any toast since the
        // last reset. Without the reset the wait below would pass at once.
        ShadowToast.reset();
        StoreManage.click(popup().findViewById(R.id.btn_submit));
        StoreManage.toastShown("修改成功");
        waitFor("the edited shift", () -> rows(shifts).contains("中班 14:00-21:00"));
        // The start time comes from the row, not from the refused pick, so 14:00 is stored as
        // "14:00:00".
        assertEquals("14:00:00", shift("中班").get("begin_time").getAsString());

        // Lays the list out again so the rows are bound before row 0 is read.
        rows(shifts);
        // Row 0 is 早班. Deleting it asks for confirmation, and the dialog's OK sends the delete.
        StoreManage.click(rv.getChildAt(0).findViewById(R.id.ib_del));
        StoreManage.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        StoreManage.toastShown("删除成功");
        assertEquals("[中班 14:00-21:00, 夜班 22:00-23:30]", rows(shifts).toString());
        assertEquals(null, shift("早班"));
    }

    @Test
    public void timesAreCheckedByTheScreenAndOverlapsByTheBackend() {
        // The screen catches a missing start time and a start after the end itself. An overlap is
        // sent on and refused by the backend.
        ClassesSettingActivity shifts = open();
        StoreManage.click(shifts.findViewById(R.id.rl_add));
        ((EditText) popup().findViewById(R.id.et_classesName)).setText("夜班");
        // Clears toasts left from logging in, so only this submit's message can satisfy the check.
        ShadowToast.reset();
        StoreManage.click(popup().findViewById(R.id.btn_submit));
        StoreManage.toastShown("请选择开始时间");

        pick(shifts, R.id.tv_startTime, 23, 0);
        pick(shifts, R.id.tv_endTime, 22, 0);
        StoreManage.click(popup().findViewById(R.id.btn_submit));
        StoreManage.toastShown("开始时间不能大于结束时间");
        // 23:00 after 22:00 is caught on the screen, so no create request reaches the backend.
        assertFalse(backend.calls.contains("MerchantApp/Bill/createScheduling"));

        pick(shifts, R.id.tv_startTime, 21, 0);
        pick(shifts, R.id.tv_endTime, 23, 0);
        StoreManage.click(popup().findViewById(R.id.btn_submit));
        // 21:00-23:00 overlaps 晚班's 14:00-22:00. The screen lets it through, and the backend's
        // refusal shows as this dialog.
        dialog("所选时间不能在别的时间段内");
        assertTrue(backend.calls.contains("MerchantApp/Bill/createScheduling"));
        // The refused shift left no row behind.
        assertEquals(null, shift("夜班"));
    }
}
