/*
 * Checks the workbench order stream. It covers today's rows and income after login, yesterday's
 * rows from the second day tab, and takeout filtered by status in the popup with its counts. It
 * also covers reloading the filtered list when a new-order event is posted, and a custom time
 * range from the third tab that refuses an end before the start. Rows and popup texts are compared
 * as joined strings through Workbench helpers, and pickTime turns the LoopView wheels of the time
 * picker dialog, found by walking its views.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;

import android.app.Dialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.eventMessage.ReceiverOrderEvent;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;

/** The order stream (水单) on the workbench, by day, channel and status, with its counts and income. */
public class OrderStreamTest extends AppTestBase {

    @Test
    public void todayYesterdayAndTakeoutByStatusWithCountsAndIncome() {
        MainActivity main = Workbench.login();
        // Each row reads "channel status number amount", in the order shown on screen.
        assertEquals(Arrays.asList("外卖 待接单 WM202106010010 ¥25.00", "外卖 待接单 WM202106010005 ¥19.90",
                "外卖 进行中 WM202106010006 ¥42.00", "点单 已支付 DC202106010007 ¥66.00", "扫码 已支付 SM202106010008 ¥15.00"),
                Workbench.rows(main));
        // 123.00 matches 42.00 + 66.00 + 15.00, the rows other than the two 待接单 orders.
        assertEquals("营业收入:123.00", Workbench.text(main, R.id.tv_receivable));
        // No row accounts for this 20.00; it is a separate figure from the business income.
        assertEquals("储值卡现金收入:20.00", Workbench.text(main, R.id.tv_official_receipts));

        TabLayout days = (TabLayout) main.findViewById(R.id.main_bottom_tab);
        days.getTabAt(1).select();
        // Selecting a day tab opens the filter popup, which must be closed before the rows are
        // read.
        Workbench.dismissPopup();
        waitFor("yesterday's orders", () -> Workbench.rows(main).equals(Arrays.asList("外卖 已送达 WM202105310009 ¥28.00")));

        days.getTabAt(0).select();
        // Selecting tab 0 again reopens the popup; rb_out limits it to takeout.
        Workbench.popup().findViewById(R.id.rb_out).performClick();
        waitFor("the takeout counts", () -> statuses().startsWith("全部(3)"));
        // Counts appear only on statuses that have orders; today 已送达 and 其他 have none.
        assertEquals("全部(3) 待接单(2) 进行中(1) 已送达 其他 ", statuses());
        Workbench.tapText(Workbench.popup(), "进行中(1)");
        Workbench.dismissPopup();
        waitFor("takeout in progress", () -> Workbench.rows(main).equals(Arrays.asList("外卖 进行中 WM202106010006 ¥42.00")));

        // a new order comes in (what MyReceiver posts for it): the filtered list is loaded again, not left blank
        EventBus.getDefault().post(new ReceiverOrderEvent("DC202106010011", "刷新", "4"));
        waitFor("takeout in progress again", () -> Workbench.rows(main).equals(Arrays.asList("外卖 进行中 WM202106010006 ¥42.00")));
    }

    @Test
    public void customRangeRefusesAnEndBeforeTheStartThenShowsTheRange() {
        MainActivity main = Workbench.login();
        ((TabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(2).select();
        // Start 23:00 and end 00:00 on the same day puts the end first, so the range is refused.
        pickTime(R.id.tv_filter_start_time, 23, 0);
        pickTime(R.id.tv_filter_end_time, 0, 0);
        int calls = backend.calls.size();
        Workbench.popup().findViewById(R.id.tv_btn_sure).performClick();
        assertEquals("结束时间不能早于开始时间", toast());
        // The popup stays open and no request is sent, so the range can be corrected.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(calls, backend.calls.size());

        pickTime(R.id.tv_filter_start_time, 0, 0);
        pickTime(R.id.tv_filter_end_time, 23, 59);
        Workbench.popup().findViewById(R.id.tv_btn_sure).performClick();
        waitFor("the orders of the range", () -> Workbench.rows(main).size() == 5);
        // The tab shows today's MM/dd on both ends of the range, each followed by its time.
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd"));
        assertTrue(Workbench.texts(main.findViewById(R.id.main_bottom_tab)).contains(day + " 00:00 ~ " + day + " 23:59"));
    }

    /** Opens the time picker of a filter field, turns its hour and minute wheels and confirms. */
    static void pickTime(int field, int hour, int minute) {
        Workbench.popup().findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<LoopView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The first wheel found is taken as hours and the second as minutes; positions are
        // indexes, so hour 23 selects the 24th item.
        wheels.get(0).setCurrentPosition(hour);
        wheels.get(1).setCurrentPosition(minute);
        Workbench.tapText(picker.getWindow().getDecorView(), "确定");
    }

    static void collect(View v, List<LoopView> into) {
        // A LoopView's own children are not searched, and wheels are collected in view-tree order.
        if (v instanceof LoopView) {
            into.add((LoopView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** The status choices of the filter popup, with their counts. */
    static String statuses() {
        // The joined text ends with a space, which is why the assertions expect "其他 " with a
        // trailing space.
        return Workbench.texts(Workbench.popup().findViewById(R.id.rv_water_order_pop));
    }
}
