/*
 * Reorders the takeout categories by calling the drag callback of the sort screen's
 * ItemTouchHelper directly, then saves the order. Saving writes each category's new position to
 * goods_cats.sort. The goods screen it started from then lists its on-sale goods in the new
 * category order. The names helper reads row texts in the order the rows appear on screen, so the
 * same helper checks both screens.
 */
package selvania.wk.com.storeboxmerchant.takeout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GoodsSortActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutGoodsRepoActivity;

/** Dragging a takeout category above another (through the screen's ItemTouchHelper callback) and saving the order. */
@Config(qualifiers = "h2000dp")
public class GoodsSortTest extends AppTestBase {

    @Test
    public void dragACategoryUpAndSaveTheOrder() throws Exception {
        OutGoodsRepoActivity repo = Takeout.goods();
        waitFor("the on-sale list", () -> names(repo, R.id.goods_in_sale_list, R.id.goods_name).equals(Arrays.asList("可乐", "薯片")));
        // Pending main-thread work is run before the sort button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        repo.findViewById(R.id.btn_sort_goods).performClick();
        GoodsSortActivity sort = follow(repo, GoodsSortActivity.class);
        waitFor("the categories", () -> names(sort, R.id.goods_classify_sort_list, R.id.cla_text).equals(Arrays.asList("饮料", "零食")));

        RecyclerView categories = sort.findViewById(R.id.goods_classify_sort_list);
        // The ItemTouchHelper is attached to the list as its first item decoration, and it is
        // reached that way.
        ItemTouchHelper helper = (ItemTouchHelper) categories.getItemDecorationAt(0);
        // The callback is held in ItemTouchHelper's private mCallback field and is read by
        // reflection, so the drag can be driven without touch events.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        RecyclerView.ViewHolder snacks = categories.findViewHolderForAdapterPosition(1);
        // onMove drops row 1 (零食) onto row 0, and clearView ends the drag the way lifting a finger
        // would.
        callback.onMove(categories, snacks, categories.findViewHolderForAdapterPosition(0));
        callback.clearView(categories, snacks);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("零食", "饮料"), names(sort, R.id.goods_classify_sort_list, R.id.cla_text));

        ShadowToast.reset();
        sort.findViewById(R.id.btn_submit_sort_result).performClick();
        // The saved order gives 零食 (id 2) sort 1 and 饮料 (id 1) sort 2.
        waitFor("the order saved", () -> "1".equals(backend.db.find("goods_cats", "id", "2").get("sort").getAsString()));
        assertEquals("2", backend.db.find("goods_cats", "id", "1").get("sort").getAsString());
        waitFor("the on-sale list in the new order",
                () -> names(repo, R.id.goods_in_sale_list, R.id.goods_name).equals(Arrays.asList("薯片", "可乐")));
    }

    /** The texts of the rows' text views with this id, in list order. */
    private static List<String> names(Activity screen, int list, int text) {
        List<String> names = new ArrayList<>();
        ViewGroup recycler = screen.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // Rows that are not VISIBLE are left out, as are rows with no text view of that id.
            if (row.findViewById(text) != null && row.getVisibility() == View.VISIBLE) {
                names.add(((TextView) row.findViewById(text)).getText().toString());
            }
        }
        return names;
    }
}
