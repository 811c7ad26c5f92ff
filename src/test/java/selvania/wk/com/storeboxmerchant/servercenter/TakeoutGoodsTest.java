/*
 * Works the takeout goods screen, whose two lists come from the backend's goods fixture: 可乐 and 薯片
 * on sale, and 矿泉水 unlisted. Every status change goes through a confirmation dialog and is then
 * checked on the lists, on the toast and in backend.db. The static helpers openGoods and names are
 * also used by EditGoodsTest. rows keeps only the visible rows that hold a goods name, so list
 * headers and footers are never counted.
 */
package selvania.wk.com.storeboxmerchant.servercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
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
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutGoodsRepoActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;

/** The takeout goods screen lists on-sale and unlisted goods; shelving, unshelving and deleting change both lists. */
@Config(qualifiers = "h2000dp")
public class TakeoutGoodsTest extends AppTestBase {

    static OutGoodsRepoActivity openGoods() {
        // The path runs from the 外卖 item on the 经営 tab to the takeout screen and on to its goods
        // screen.
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "外卖");
        OutsideCateringActivity takeout = follow(main, OutsideCateringActivity.class);
        takeout.findViewById(R.id.btn_out_goods).performClick();
        return follow(takeout, OutGoodsRepoActivity.class);
    }

    @Test
    public void unshelveShelveAndDeleteMoveGoodsBetweenTheLists() {
        OutGoodsRepoActivity repo = openGoods();
        waitFor("the on-sale list", () -> names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("可乐", "薯片")));
        waitFor("the unlisted list", () -> names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("矿泉水")));

        confirm(button(repo, R.id.goods_in_sale_list, "可乐", R.id.btn_not_selling));
        assertEquals("商品已下架", toast());
        // An unshelved item is added at the top of the unlisted list, ahead of 矿泉水.
        waitFor("可乐 unlisted", () -> names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("薯片"))
                && names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("可乐", "矿泉水")));
        // Unshelving stores goods_status 0 in the backend.
        assertEquals("0", backend.db.find("goods", "id", "1").get("goods_status").getAsString());

        confirm(button(repo, R.id.goods_not_sale_list, "矿泉水", R.id.btn_to_selling));
        assertEquals("商品已上架", toast());
        waitFor("矿泉水 on sale", () -> names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("矿泉水", "薯片")));

        // 可乐 is deleted from the unlisted list, where the first step put it.
        confirm(button(repo, R.id.goods_not_sale_list, "可乐", R.id.btn_delete_goods));
        assertEquals("删除成功", toast());
        waitFor("可乐 deleted", () -> names(repo, R.id.goods_not_sale_list).isEmpty());
        // Deleting removes the goods row from the backend, not just from the list.
        assertNull(backend.db.find("goods", "id", "1"));
    }

    @Test
    public void searchNeedsAKeywordAndFindsTheUnlistedGoodsByName() {
        OutGoodsRepoActivity repo = openGoods();
        waitFor("the unlisted list", () -> names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("矿泉水")));
        repo.findViewById(R.id.btn_search_not_selling).performClick();
        // An empty keyword is refused before any search runs.
        assertEquals("请输入搜索关键字", toast());

        ((EditText) repo.findViewById(R.id.goods_search_edit)).setText("可乐");
        repo.findViewById(R.id.btn_search_not_selling).performClick();
        // 可乐 is on sale, so searching the unlisted goods for it leaves the list empty.
        waitFor("no match", () -> names(repo, R.id.goods_not_sale_list).isEmpty());
        ((EditText) repo.findViewById(R.id.goods_search_edit)).setText("水");
        repo.findViewById(R.id.btn_search_not_selling).performClick();
        // The keyword matches part of a name: 水 finds 矿泉水.
        waitFor("矿泉水 found", () -> names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("矿泉水")));
    }

    /** Clicks the button and the OK of the confirmation it asks for. */
    private static void confirm(View button) {
        // Resetting both first makes the latest dialog and toast belong to this click.
        ShadowDialog.reset();
        ShadowToast.reset();
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    private static View button(Activity screen, int list, String goods, int button) {
        // The first row whose name matches is used.
        for (View row : rows(screen, list)) {
            if (goods.contentEquals(((TextView) row.findViewById(R.id.goods_name)).getText())) {
                return row.findViewById(button);
            }
        }
        // A goods that is not in the list fails the test here instead of with a null click.
        throw new AssertionError(goods + " not listed");
    }

    /** The goods names the list shows, in order. */
    static List<String> names(Activity screen, int list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen, list)) {
            names.add(((TextView) row.findViewById(R.id.goods_name)).getText().toString());
        }
        return names;
    }

    private static List<View> rows(Activity screen, int list) {
        List<View> rows = new ArrayList<>();
        ViewGroup recycler = screen.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // Rows without a goods name, and rows that are not VISIBLE, are left out.
            if (row.findViewById(R.id.goods_name) != null && row.getVisibility() == View.VISIBLE) {
                rows.add(row);
            }
        }
        return rows;
    }
}
