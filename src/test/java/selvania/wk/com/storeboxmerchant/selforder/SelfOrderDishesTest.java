/*
 * Works the self-order dish screen with its on-sale and off-sale lists. The first test marks a
 * dish sold out, takes one offline, brings one online and deletes one, and checks each change
 * through a toast and the lists' rows. The second test checks that search needs a keyword and only
 * lists off-sale dishes whose names match. button, names and rows read the visible rows of a list
 * by their goods_name text, confirm clicks a button and then the OK of its dialog, and openDishes
 * is also used by DishSortTest.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderGoodsRepoActivity;

/** The self-order dishes: on-sale and off-sale lists; offline, online, sold out and delete change them. */
@Config(qualifiers = "h2000dp")
public class SelfOrderDishesTest extends AppTestBase {

    /**
     * Empties the dashboard's queue of started activities, so follow gets the dish screen and not
     * an earlier start.
     */
    static ShopOrderGoodsRepoActivity openDishes() {
        ShopOrderActivity dashboard = SelfOrder.open();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // nothing else is started from the dashboard before this
        }
        dashboard.findViewById(R.id.rely_commodity).performClick();
        return follow(dashboard, ShopOrderGoodsRepoActivity.class);
    }

    @Test
    public void offlineSoldOutOnlineAndDeleteMoveDishesBetweenTheLists() {
        ShopOrderGoodsRepoActivity repo = openDishes();
        // Shop 21 starts with 牛肉面 and 炒饭 on sale and 豆浆 off sale.
        waitFor("the on-sale list", () -> names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("牛肉面", "炒饭")));
        waitFor("the off-sale list", () -> names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("豆浆")));

        confirm(button(repo, R.id.goods_in_sale_list, "炒饭", R.id.btn_set_sold_out));
        assertEquals("商品已标记售完", toast());
        // Only 炒饭 gains the sold-out marker, and 牛肉面 keeps its sold-out button.
        waitFor("炒饭 sold out", () -> button(repo, R.id.goods_in_sale_list, "炒饭", R.id.foods_is_sold_out).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, button(repo, R.id.goods_in_sale_list, "牛肉面", R.id.btn_set_sold_out).getVisibility());

        confirm(button(repo, R.id.goods_in_sale_list, "牛肉面", R.id.btn_not_selling));
        assertEquals("商品已下架", toast());
        // The dish taken offline goes onto the off-sale list ahead of 豆浆.
        waitFor("牛肉面 offline", () -> names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("炒饭"))
                && names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("牛肉面", "豆浆")));

        confirm(button(repo, R.id.goods_not_sale_list, "豆浆", R.id.btn_to_selling));
        assertEquals("商品已上架", toast());
        // 豆浆 brought back online is added after 炒饭 on the on-sale list.
        waitFor("豆浆 online", () -> names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("炒饭", "豆浆")));

        confirm(button(repo, R.id.goods_not_sale_list, "牛肉面", R.id.btn_delete_goods));
        assertEquals("删除成功", toast());
        waitFor("牛肉面 deleted", () -> names(repo, R.id.goods_not_sale_list).isEmpty());
        // Deleting removes the dish's row from instore_foods, not just from the list.
        assertNull(backend.db.find("instore_foods", "id", "1"));
    }

    @Test
    public void searchNeedsAKeywordAndFindsOffSaleDishesByName() {
        ShopOrderGoodsRepoActivity repo = openDishes();
        waitFor("the off-sale list", () -> names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("豆浆")));
        ShadowToast.reset();
        // Searching with an empty keyword is refused with a toast.
        repo.findViewById(R.id.btn_search_not_selling).performClick();
        assertEquals("请输入搜索关键字", toast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) repo.findViewById(R.id.goods_search_edit)).setText("面");
        // 面 matches no dish on the off-sale list, which holds only 豆浆 at this point, so the list
        // comes back empty.
        repo.findViewById(R.id.btn_search_not_selling).performClick();
        waitFor("no match", () -> names(repo, R.id.goods_not_sale_list).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) repo.findViewById(R.id.goods_search_edit)).setText("豆");
        repo.findViewById(R.id.btn_search_not_selling).performClick();
        // 豆 matches 豆浆, so it is listed again.
        waitFor("豆浆 found", () -> names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("豆浆")));
    }

    /** Clicks the button and the OK of the confirmation it asks for. */
    private static void confirm(View button) {
        // Pending work runs before the dialogs and toasts are cleared, so nothing queued earlier
        // lands after the reset and gets mistaken for this click's result.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        ShadowToast.reset();
        button.performClick();
        // Takes the newest dialog, which is the confirmation raised by the click just before.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /**
     * Finds the row whose goods_name text equals the dish and returns its child with the given id;
     * if no visible row has that name, it fails with an AssertionError.
     */
    static View button(Activity screen, int list, String dish, int button) {
        for (View row : rows(screen, list)) {
            if (dish.contentEquals(((TextView) row.findViewById(R.id.goods_name)).getText())) {
                return row.findViewById(button);
            }
        }
        throw new AssertionError(dish + " not listed");
    }

    static List<String> names(Activity screen, int list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen, list)) {
            names.add(((TextView) row.findViewById(R.id.goods_name)).getText().toString());
        }
        return names;
    }

    /**
     * Only direct children of the list are checked, and only visible ones that hold a goods_name
     * are kept, so any other child is left out.
     */
    private static List<View> rows(Activity screen, int list) {
        List<View> rows = new ArrayList<>();
        ViewGroup recycler = screen.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (row.findViewById(R.id.goods_name) != null && row.getVisibility() == View.VISIBLE) {
                rows.add(row);
            }
        }
        return rows;
    }
}
