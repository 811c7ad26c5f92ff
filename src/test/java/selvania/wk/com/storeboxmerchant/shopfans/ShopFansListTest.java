/*
 * Robolectric tests of the shop's fan list, reached by logging in as boss1, opening tab 1 and
 * tapping the all-fans figure once it shows the expected count. Before each test, fan() adds three
 * fans to shop 21. names() and row() read back the rows the RecyclerView has laid out, and
 * expect() polls until they appear in an exact order. search() drives SearchActivity by hand and
 * passes its result back to the list, so the list's own response to a search can be checked.
 */
package selvania.wk.com.storeboxmerchant.shopfans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static selvania.wk.com.storeboxmerchant.shopfans.ShopFansOverviewTest.loginToTab;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.SearchActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansListActivity;

/** The fan list from the 店粉 tab, sorted, filtered from its drawer and searched through SearchActivity. */
public class ShopFansListTest extends AppTestBase {

    /** Shop 21 has 顾客D (1 visit, 12 yuan, yesterday), 小李 (1, 10, 12 days ago) and 阿May (1, 8, 20 days ago); these join them. */
    @Before
    public void moreFans() {
        fan("张三", 5, 300, 2);
        fan("李四", 2, 50, 0);
        fan("王五", 1, 20, 3);
    }

    /**
     * Every seeded fan belongs to shop 21 and joined 30 days ago, so only visits, spend and last
     * visit differ; the sorts and the returning-customer filter below depend on these three
     * values.
     */
    private void fan(String name, int visits, int spend, int lastVisitDaysAgo) {
        JsonObject f = new JsonObject();
        f.addProperty("shop_id", "21");
        f.addProperty("name", name);
        f.addProperty("visits", visits);
        f.addProperty("spend", spend);
        f.addProperty("joined_days_ago", 30);
        f.addProperty("last_visit_days_ago", lastVisitDaysAgo);
        backend.db.insert("fans", f);
    }

    /**
     * Reads only the children currently attached to the RecyclerView, so rows scrolled out of view
     * are missed; children without tv_name, such as the refresh header, are skipped.
     */
    private static List<String> names(ShopFansListActivity list) {
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Returns the texts of the given views, in the order of ids, from the row whose name matches;
     * a name with no visible row gives an empty list.
     */
    private static List<String> row(ShopFansListActivity list, String name, int... ids) {
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView tv = rows.getChildAt(i).findViewById(R.id.tv_name);
            for (int id = 0; tv != null && name.equals(tv.getText().toString()) && id < ids.length; id++) {
                texts.add(((TextView) rows.getChildAt(i).findViewById(ids[id])).getText().toString());
            }
        }
        return texts;
    }

    private static void expect(ShopFansListActivity list, String... names) {
        // Polls until the visible names equal the given list exactly, order included, so a subset
        // or a different order keeps waiting.
        waitFor("rows " + Arrays.toString(names), () -> names(list).equals(Arrays.asList(names)));
    }

    private static ShopFansListActivity openList() {
        // Six fans: the three already stored for shop 21 plus the three added in moreFans.
        return openList("6");
    }

    private static ShopFansListActivity openList(String fans) {
        MainActivity main = loginToTab("boss1", "boss1pass", 1);
        // Waiting for the count first means the overview has loaded before the list is opened.
        waitFor("fan figures", () -> fans.equals(((TextView) main.findViewById(R.id.tv_allShopFans)).getText().toString()));
        main.findViewById(R.id.rl_allShopFans).performClick();
        return follow(main, ShopFansListActivity.class);
    }

    /** rl_search > SearchActivity: types the word (or taps a preset) and hands its result back to the list. */
    private static void search(ShopFansListActivity list, String word) {
        list.findViewById(R.id.rl_search).performClick();
        // The list starts SearchActivity for a result; the same intent builds SearchActivity and
        // later routes its result back.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, request).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        search.findViewById(R.id.btn_search).performClick();
        // Robolectric does not deliver activity results by itself, so the result code and intent
        // SearchActivity set are handed to the list explicitly.
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void sortsFiltersAndSearchesTheStoresFans() {
        ShopFansListActivity list = openList();
        // The default order is by most recent visit: 0, 1, 2, 3, 12 and 20 days ago.
        expect(list, "李四", "顾客D", "张三", "王五", "小李", "阿May");
        // Spend is shown with two decimals, so 300 becomes 300.00.
        assertEquals(Arrays.asList("5", "300.00"), row(list, "张三", R.id.tv_toStoreNumber, R.id.tv_consumptionAmount));

        list.findViewById(R.id.rl_consumptionAmount).performClick();
        // The first tap sorts by spend, highest first: 300, 50, 20, 12, 10, 8; the second tap
        // reverses it.
        expect(list, "张三", "李四", "王五", "顾客D", "小李", "阿May");
        list.findViewById(R.id.rl_consumptionAmount).performClick();
        expect(list, "阿May", "小李", "顾客D", "王五", "李四", "张三");

        list.findViewById(R.id.tv_fansFilter).performClick();
        list.findViewById(R.id.tv_returningCustomer).performClick();
        assertEquals("回头客", ((TextView) list.findViewById(R.id.tv_fansFilter)).getText().toString());
        // Only fans with more than one visit remain: 张三 with 5 and 李四 with 2.
        expect(list, "李四", "张三");

        search(list, "张");
        expect(list, "张三");
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyState() {
        ShopFansListActivity list = openList();
        expect(list, "李四", "顾客D", "张三", "王五", "小李", "阿May");
        search(list, "赵");
        waitFor("empty state", () -> list.findViewById(R.id.rl_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.rl_listData).getVisibility());
        assertEquals("无店粉数据", ((TextView) list.findViewById(R.id.no_data_text)).getText().toString());
    }

    @Test
    public void aLoadMoreThatFailedAsksForItsPageAgain() throws Exception {
        for (int i = 1; i <= 8; i++) {
            // Eight more fans last seen 31 to 38 days ago sort after 阿May and raise the total to
            // 14, more than the first page of 10 holds.
            fan("粉丝" + i, 1, 5, 30 + i);
        }
        ShopFansListActivity list = openList("14");
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        waitFor("page 1's rows", () -> rows.getAdapter().getItemCount() == 10);
        backend.stop(); // the next page's request finds no server
        // Clears earlier toasts so the check reads the one raised by this failed request.
        ShadowToast.reset();
        list.onLoadMore();
        assertEquals("服务异常，请重新登录", toast());
        System.setProperty("http.proxyPort", String.valueOf(backend.start())); // back, with its fans, on new ports
        System.setProperty("https.proxyPort", String.valueOf(backend.httpsPort));
        // The retry must ask for page 2 again; had the failed call moved the page on, the last
        // four fans would not load and the count would not reach 14.
        list.onLoadMore();
        waitFor("page 2's rows", () -> rows.getAdapter().getItemCount() == 14);
        rows.scrollToPosition(14); // after the refresh header: the 14th row
        // 粉丝8 was seen longest ago, 38 days, so it is the last row and appears only once scrolled
        // into view.
        waitFor("粉丝8's row", () -> names(list).contains("粉丝8"));
    }
}
