package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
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
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderGoodsRepoActivity;

/** S17: the 分类 tab of the self-order dishes adds, renames and deletes dish categories. */
@Config(qualifiers = "h2000dp")
public class DishCategoryTest extends AppTestBase {

    private static ShopOrderGoodsRepoActivity openCategories() {
        ShopOrderGoodsRepoActivity repo = SelfOrderDishesTest.openDishes();
        TabLayout tabs = repo.findViewById(R.id.goods_state_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        waitFor("the categories", () -> names(repo).equals(Arrays.asList("主食(共2个)", "饮品(共1个)")));
        return repo;
    }

    @Test
    public void addRenameAndDeleteACategory() {
        ShopOrderGoodsRepoActivity repo = openCategories();
        submit(repo.findViewById(R.id.btn_add_goods_classify), "凉菜");
        assertEquals("添加成功！", toast());
        waitFor("凉菜 listed", () -> names(repo).equals(Arrays.asList("主食(共2个)", "饮品(共1个)", "凉菜(共0个)")));

        submit(row(repo, "凉菜(共0个)").findViewById(R.id.btn_edit_classify), "小菜");
        // (its toast 修改成功！ is followed by a refresh event that screens left from an earlier test may answer with their own toast)
        waitFor("小菜 listed", () -> names(repo).get(2).equals("小菜(共0个)"));
        assertEquals("小菜", backend.db.find("instore_cats", "id", "3").get("cat_name").getAsString());

        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        ShadowToast.reset();
        row(repo, "小菜(共0个)").findViewById(R.id.btn_delete_classify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("删除成功！", toast());
        waitFor("小菜 gone", () -> names(repo).size() == 2);
        assertNull(backend.db.find("instore_cats", "id", "3"));
    }

    @Test
    public void emptyAndDuplicateNamesAndCategoriesWithDishesAreRefused() {
        ShopOrderGoodsRepoActivity repo = openCategories();
        Dialog input = submit(repo.findViewById(R.id.btn_add_goods_classify), "");
        assertEquals("请输入分类名称", toast());
        assertEquals(true, input.isShowing());

        ShadowToast.reset();
        ((EditText) input.findViewById(R.id.poster_name_edit)).setText("饮品");
        input.findViewById(R.id.submit_name_btn).performClick();
        assertEquals("分类名称已存在", toast());

        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        row(repo, "主食(共2个)").findViewById(R.id.btn_delete_classify).performClick();
        assertEquals("分类下存在商品，请先删除商品",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, backend.db.table("instore_cats").size());
    }

    /** Opens the name dialog with the button, types the name and submits it; returns the dialog. */
    private static Dialog submit(View button, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        ShadowToast.reset();
        button.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.poster_name_edit)).setText(name);
        input.findViewById(R.id.submit_name_btn).performClick();
        return input;
    }

    private static View row(ShopOrderGoodsRepoActivity repo, String label) {
        for (View row : rows(repo)) {
            if (label.contentEquals(((TextView) row.findViewById(R.id.goods_classify_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError(label + " not listed");
    }

    private static List<String> names(ShopOrderGoodsRepoActivity repo) {
        List<String> names = new ArrayList<>();
        for (View row : rows(repo)) {
            names.add(((TextView) row.findViewById(R.id.goods_classify_name)).getText().toString());
        }
        return names;
    }

    private static List<View> rows(ShopOrderGoodsRepoActivity repo) {
        List<View> rows = new ArrayList<>();
        ViewGroup list = repo.findViewById(R.id.goods_classify_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.goods_classify_name) != null && row.getVisibility() == View.VISIBLE) {
                rows.add(row);
            }
        }
        return rows;
    }
}
