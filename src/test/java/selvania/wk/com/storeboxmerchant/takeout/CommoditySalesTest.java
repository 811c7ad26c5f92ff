/*
 * Opens the takeout 商品销量 screen and checks each period tab's totals and day rows, which come from
 * the test backend's orders. Tabs are switched by clicking the TabLayout's tab views. Each tab's
 * page is found through its fragment tag. Values arrive asynchronously, so reads poll with waitFor
 * until the expected number shows. The custom tab is driven through its two time pickers: the
 * query must refuse a missing start time, then a missing end time, before it shows the range.
 */
package selvania.wk.com.storeboxmerchant.takeout;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.CommoditySalesActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;

/** 商品销量 shows the takeout goods sold per day for today, yesterday, all time and a picked range. */
@Config(qualifiers = "h2000dp")
public class CommoditySalesTest extends AppTestBase {
    /**
     * Indexed by tab position: 0 today, 1 yesterday, 2 this week, 3 all time, 4 custom. view()
     * looks up each page's fragment by these tags.
     */
    private static final String[] TAGS = {"todayfragment", "yesterdayfragment", "thisweekfragment", "alltimefragment", "customfragment"};

    private static CommoditySalesActivity openSales() {
        OutsideCateringActivity takeout = Takeout.open();
        takeout.findViewById(R.id.btn_commodity_sales).performClick();
        return follow(takeout, CommoditySalesActivity.class);
    }

    @Test
    public void salesPerPeriodListTheGoodsSoldEachDay() {
        CommoditySalesActivity sales = openSales();
        // Today's figures: 5 items sold, worth 83.9. They are polled because the reply arrives
        // after the screen opens.
        waitFor("today's totals", () -> "5".equals(text(sales, 0, R.id.tv_sales_volume)));
        assertEquals("83.9", text(sales, 0, R.id.tv_total_value));
        // A single day row for today lists its four goods in display order.
        assertEquals(Arrays.asList(LocalDate.now() + " 黄焖鸡米饭 酸菜鱼 米饭 麻辣烫"), days(sales, 0));

        tab(sales, 1);
        waitFor("yesterday's totals", () -> "1".equals(text(sales, 1, R.id.tv_sales_volume)));
        assertEquals("28.0", text(sales, 1, R.id.tv_total_value));

        tab(sales, 3);
        // All time adds today's and yesterday's figures: 5 + 1 = 6 items and 83.9 + 28.0 = 111.9.
        waitFor("all-time totals", () -> "6".equals(text(sales, 3, R.id.tv_sales_volume)));
        assertEquals("111.9", text(sales, 3, R.id.tv_total_value));
        assertEquals(Arrays.asList(LocalDate.now() + " 黄焖鸡米饭 酸菜鱼 米饭 麻辣烫", LocalDate.now().minusDays(1) + " 牛肉面"),
                days(sales, 3));
    }

    @Test
    public void customRangeNeedsBothTimesAndAnEmptyDayShowsNoData() {
        // With order 9 removed from the backend before the screen opens, the yesterday tab has no
        // data, as the asserts below expect.
        backend.db.table("orders").remove(backend.db.find("orders", "id", "9"));
        CommoditySalesActivity sales = openSales();
        waitFor("today's totals", () -> "5".equals(text(sales, 0, R.id.tv_sales_volume)));
        ShadowToast.reset();
        tab(sales, 1);
        // The no-data toast is raised by the tab switch itself, before the no-data view becomes
        // visible.
        assertEquals("暂无数据", toast());
        waitFor("the no-data view", () -> view(sales, 1, R.id.rl_noData).getVisibility() == View.VISIBLE);

        tab(sales, 4);
        // Pending replies are allowed to arrive before toasts are reset, so that a late toast
        // cannot be taken for the query's validation message.
        Takeout.settle();
        ShadowToast.reset();
        view(sales, 4, R.id.btn_customQuery).performClick();
        assertEquals("请选择开始时间", toast());
        // Picking only the start time moves the refusal on to the missing end time.
        pick(view(sales, 4, R.id.tv_startTime));
        ShadowToast.reset();
        view(sales, 4, R.id.btn_customQuery).performClick();
        assertEquals("请选择结束时间", toast());
        pick(view(sales, 4, R.id.tv_endTime));
        view(sales, 4, R.id.btn_customQuery).performClick();
        waitFor("today's totals in the range", () -> "5".equals(text(sales, 4, R.id.tv_sales_volume)));
        // The range label joins the picked start and end times. Here both fall on today, from
        // 00:00:00 to 23:59:00, and the sales for that range match today's 5 items.
        assertEquals(LocalDate.now() + " 00:00:00 - " + LocalDate.now() + " 23:59:00", text(sales, 4, R.id.tv_time));
        assertEquals(View.VISIBLE, view(sales, 4, R.id.rl_sells).getVisibility());
    }

    /** Opens the time picker and takes the time it offers. */
    private static void pick(View field) {
        // Dialogs are reset so that getLatestDialog returns the time picker this click opens.
        ShadowDialog.reset();
        field.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /**
     * Searches the tree depth-first for a TextView with exactly this text and clicks it.
     * performClick is true only when a click listener ran, so a matching label with no listener
     * does not stop the search. The method returns false when nothing matched.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void tab(CommoditySalesActivity sales, int position) {
        TabLayout tabs = sales.findViewById(R.id.period_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    private static View view(CommoditySalesActivity sales, int tab, int id) {
        View page = sales.getSupportFragmentManager().findFragmentByTag(TAGS[tab]).getView();
        // Returns null while the fragment's view has not been created yet, so the waitFor
        // conditions can keep polling instead of failing at once.
        return page == null ? null : page.findViewById(id);
    }

    private static String text(CommoditySalesActivity sales, int tab, int id) {
        View v = view(sales, tab, id);
        // A null result keeps "5".equals(...) false until the page exists.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Each day row as "date goods goods ...". */
    private static List<String> days(CommoditySalesActivity sales, int tab) {
        List<String> days = new ArrayList<>();
        ViewGroup list = (ViewGroup) view(sales, tab, R.id.xrecyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without a tv_date are not day rows and are skipped.
            if (row.findViewById(R.id.tv_date) != null) {
                StringBuilder day = new StringBuilder(((TextView) row.findViewById(R.id.tv_date)).getText());
                ViewGroup goods = row.findViewById(R.id.recyclerview_item);
                for (int j = 0; j < goods.getChildCount(); j++) {
                    // Each day row holds a nested goods list; every product_name is appended after
                    // the date, separated by spaces.
                    day.append(' ').append(((TextView) goods.getChildAt(j).findViewById(R.id.product_name)).getText());
                }
                days.add(day.toString());
            }
        }
        return days;
    }
}
