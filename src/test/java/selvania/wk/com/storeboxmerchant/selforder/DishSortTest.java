/*
 * Checks that dishes on the on-sale list can be put in a new order and that the order is saved.
 * The test opens the dish screen through SelfOrderDishesTest.openDishes and then opens its sort
 * screen. It moves one row by calling the RecyclerView's ItemTouchHelper callback directly,
 * submits, and then checks both the stored sort_ids and the on-sale list back on the first screen.
 * The h2000dp qualifier gives Robolectric a tall screen, so the few rows fit and are all laid out
 * as children.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderGoodsRepoActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderGoodsSortActivity;

/** Dragging on-sale dishes into a new order (through the screen's ItemTouchHelper callback) and saving it. */
@Config(qualifiers = "h2000dp")
public class DishSortTest extends AppTestBase {

    @Test
    public void dragADishUpAndSaveTheOrder() throws Exception {
        ShopOrderGoodsRepoActivity repo = SelfOrderDishesTest.openDishes();
        waitFor("the on-sale list", () -> SelfOrderDishesTest.names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("牛肉面", "炒饭")));
        // Runs the work still queued on the main looper, so the list has settled before the sort
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        repo.findViewById(R.id.btn_sort_goods).performClick();
        ShopOrderGoodsSortActivity sort = follow(repo, ShopOrderGoodsSortActivity.class);
        RecyclerView dishes = sort.findViewById(R.id.goods_sort_list);
        // The sort screen loads the same two dishes, in the same order as the on-sale list.
        waitFor("the dishes of 主食", () -> names(dishes).equals(Arrays.asList("牛肉面", "炒饭")));

        // Moves the row at adapter position 1 onto position 0, so [牛肉面, 炒饭] becomes [炒饭, 牛肉面].
        drag(dishes, 1, 0);
        assertEquals(Arrays.asList("炒饭", "牛肉面"), names(dishes));
        sort.findViewById(R.id.btn_submit_sort_result).performClick();
        // The dish ids in their new order: 炒饭 is id 2 and 牛肉面 is id 1 (the dishes test shows that
        // deleting 牛肉面 removes instore_foods id 1), so sort_ids must read "2,1".
        waitFor("the order saved", () -> "2,1".equals(backend.db.find("instore_cats", "id", "1").get("sort_ids").getAsString()));
        // The first dish screen is still alive and must reload its on-sale list in the saved
        // order.
        waitFor("the on-sale list in the new order",
                () -> SelfOrderDishesTest.names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("炒饭", "牛肉面")));
    }

    /** One drag step as ItemTouchHelper makes it: its callback's onMove from one row's holder onto another's. */
    static void drag(RecyclerView list, int from, int to) throws Exception {
        // Relies on the ItemTouchHelper being the list's first item decoration; attaching a helper
        // to a RecyclerView registers it as a decoration.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The callback is kept in a private field of the support library's ItemTouchHelper, so it
        // is read by reflection; renaming that field in the library would break this lookup.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        RecyclerView.ViewHolder source = list.findViewHolderForAdapterPosition(from);
        callback.onMove(list, source, list.findViewHolderForAdapterPosition(to));
        // clearView is what the helper calls when a drag ends, so the screen gets the same
        // end-of-gesture signal as after a real drag.
        callback.clearView(list, source);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks adapter positions 0 to childCount-1 through the layout manager rather than child
     * indexes, so the names come out in adapter order after a move.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = ((ViewGroup) list.getLayoutManager().findViewByPosition(i)).findViewById(R.id.sort_goods_name);
            names.add(name.getText().toString());
        }
        return names;
    }
}
