/*
 * Exercises the 分类 tab of ShopOrderGoodsRepoActivity against seeded categories: 主食 with two dishes
 * and 饮品 with one. The name dialog and rows are handled through ClassifyList's helpers. Assertions
 * pair the toast or dialog text with the backend's instore_cats table. Adding, renaming and
 * deleting an empty category succeed, while an empty name, a name already in use and deleting a
 * category that still has dishes are refused.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.ClassifyList;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderGoodsRepoActivity;

/** The 分类 tab of the self-order dishes adds, renames and deletes dish categories. */
@Config(qualifiers = "h2000dp")
public class DishCategoryTest extends AppTestBase {

    private static ShopOrderGoodsRepoActivity openCategories() {
        ShopOrderGoodsRepoActivity repo = SelfOrderDishesTest.openDishes();
        TabLayout tabs = repo.findViewById(R.id.goods_state_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Each listed name carries its dish count, for example 主食(共2个) for the two seeded dishes.
        waitFor("the categories", () -> ClassifyList.names(repo).equals(Arrays.asList("主食(共2个)", "饮品(共1个)")));
        return repo;
    }

    @Test
    public void addRenameAndDeleteACategory() {
        ShopOrderGoodsRepoActivity repo = openCategories();
        ClassifyList.submit(repo.findViewById(R.id.btn_add_goods_classify), "凉菜");
        assertEquals("添加成功！", toast());
        waitFor("凉菜 listed", () -> ClassifyList.names(repo).equals(Arrays.asList("主食(共2个)", "饮品(共1个)", "凉菜(共0个)")));

        // The rename goes through the same name dialog, opened from the row's edit button instead
        // of the add button.
        ClassifyList.submit(ClassifyList.row(repo, "凉菜(共0个)").findViewById(R.id.btn_edit_classify), "小菜");
        waitFor("小菜 listed", () -> ClassifyList.names(repo).get(2).equals("小菜(共0个)"));
        // The new category is expected under id 3, after the two seeded ones, and the rename must
        // reach that row.
        assertEquals("小菜", backend.db.find("instore_cats", "id", "3").get("cat_name").getAsString());

        // The same idle-and-reset step as before a save, so that getLatestDialog and toast() refer
        // to this delete only.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        ShadowToast.reset();
        ClassifyList.row(repo, "小菜(共0个)").findViewById(R.id.btn_delete_classify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("删除成功！", toast());
        waitFor("小菜 gone", () -> ClassifyList.names(repo).size() == 2);
        assertNull(backend.db.find("instore_cats", "id", "3"));
    }

    @Test
    public void emptyAndDuplicateNamesAndCategoriesWithDishesAreRefused() {
        ShopOrderGoodsRepoActivity repo = openCategories();
        // An empty name is refused, and the input dialog stays open for another try.
        Dialog input = ClassifyList.submit(repo.findViewById(R.id.btn_add_goods_classify), "");
        assertEquals("请输入分类名称", toast());
        assertEquals(true, input.isShowing());

        // The open dialog is reused; clearing toasts lets the duplicate-name message be read on
        // its own.
        ShadowToast.reset();
        ((EditText) input.findViewById(R.id.poster_name_edit)).setText("饮品");
        input.findViewById(R.id.submit_name_btn).performClick();
        assertEquals("分类名称已存在", toast());

        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        // Because 主食 still has dishes, the delete click opens a dialog whose title refuses the
        // delete instead of asking for confirmation. No button is pressed, and the table keeps
        // both rows.
        ClassifyList.row(repo, "主食(共2个)").findViewById(R.id.btn_delete_classify).performClick();
        assertEquals("分类下存在商品，请先删除商品",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, backend.db.table("instore_cats").size());
    }
}
