/*
 * Opens 顾客评价 through ServerCenter and checks its list against the test backend's evaluations rows.
 * rows() keeps only the list children that hold a review, and texts() reads a row's four fields.
 * The tests cover the badge, paging and the empty state.
 */
package selvania.wk.com.storeboxmerchant.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.EvaluateActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** 顾客评价 lists the shop's reviews newest first; reading them clears the badge for good; the end of the list and an empty shop say so. */
@Config(qualifiers = "h2000dp")
public class EvaluateTest extends AppTestBase {

    private EvaluateActivity openReviews(MainActivity main) {
        ServerCenter.click(main, "顾客评价");
        return follow(main, EvaluateActivity.class);
    }

    @Test
    public void readingTheReviewsClearsTheBadge() {
        MainActivity main = ServerCenter.open().get();
        assertEquals(View.VISIBLE, ServerCenter.badge(main, "顾客评价"));
        EvaluateActivity reviews = openReviews(main);
        waitFor("two reviews", () -> rows(reviews).size() == 2);
        // The newest review comes first, with its name, label, text and time.
        assertEquals(Arrays.asList("小王", "超赞", "东西齐全", "2021-06-02 18:20"), texts(rows(reviews).get(0)));
        View anonymous = rows(reviews).get(1);
        // The anonymous row hides its name with INVISIBLE, which keeps the name's space in the
        // layout.
        assertEquals(View.INVISIBLE, anonymous.findViewById(R.id.tv_name).getVisibility());
        // subList(1, 3) takes the label and the text, skipping the hidden name.
        assertEquals(Arrays.asList("一般", "排队有点久"), texts(anonymous).subList(1, 3));

        // back to the tab later: the server no longer counts them as new
        ServerCenter.tab(main, "我的");
        // Clearing the call log before coming back means the wait below sees the count request
        // made by this return, not an earlier one.
        backend.calls.clear();
        ServerCenter.tab(main, "经营");
        waitFor("the review count", () -> backend.calls.contains("MerchantApp/EvaluateCall/getEvaluateNewCount"));
        ServerCenter.settle();
        assertEquals(View.GONE, ServerCenter.badge(main, "顾客评价"));
    }

    @Test
    public void loadingPastTheLastPageSaysAllIsLoaded() {
        EvaluateActivity reviews = openReviews(ServerCenter.open().get());
        waitFor("two reviews", () -> rows(reviews).size() == 2);
        ShadowToast.reset();
        // onLoadMore is called directly rather than by scrolling; with both reviews already shown,
        // it only toasts and adds no row.
        reviews.onLoadMore();
        assertEquals("数据已全部加载", toast());
        assertEquals(2, rows(reviews).size());
    }

    @Test
    public void aShopWithoutReviewsShowsNoData() {
        // Removing ids 3 and 4, the two reviews the other tests show, leaves the shop with none.
        backend.db.table("evaluations").remove(backend.db.find("evaluations", "id", "3"));
        backend.db.table("evaluations").remove(backend.db.find("evaluations", "id", "4"));
        EvaluateActivity reviews = openReviews(ServerCenter.open().get());
        waitFor("the empty view", () -> reviews.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) reviews.findViewById(R.id.no_data_text)).getText().toString());
        assertEquals(View.GONE, reviews.findViewById(R.id.recyclerview).getVisibility());
        // The empty view follows a real list request, not a skipped one.
        assertTrue(backend.calls.contains("MerchantApp/EvaluateCall/getEvaluateList"));
    }

    /** The review rows of the list (its other children are the refresh header and footer). */
    private static List<View> rows(EvaluateActivity reviews) {
        List<View> rows = new ArrayList<>();
        ViewGroup list = reviews.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Checking for tv_content is what separates review items from the header and footer.
            if (list.getChildAt(i).findViewById(R.id.tv_content) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Name, label, text and time of a row. */
    private static List<String> texts(View row) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_name, R.id.tv_type, R.id.tv_content, R.id.tv_time}) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
