/*
 * Tests the 分类 tab of the takeout goods screen against the backend's goods_cats table, which
 * starts with 饮料 (2 goods) and 零食 (1 good). Rows are found and dialogs submitted through
 * ClassifyList. The first test adds 熟食, renames it 卤味, then deletes it, checking each step's
 * toast, the list, and the backend row with id 3. The second test checks that an empty name, a
 * name already in use, and deleting a category that still has goods are all refused.
 */
package selvania.wk.com.storeboxmerchant.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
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
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutGoodsRepoActivity;

/** The 分类 tab of the takeout goods screen adds, renames and deletes categories. */
@Config(qualifiers = "h2000dp")
public class GoodsCategoryTest extends AppTestBase {

    private static OutGoodsRepoActivity openCategories() {
        OutGoodsRepoActivity repo = Takeout.goods();
        TabLayout tabs = repo.findViewById(R.id.goods_state_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        waitFor("the categories", () -> ClassifyList.names(repo).equals(Arrays.asList("饮料(共2个)", "零食(共1个)")));
        return repo;
    }

    @Test
    public void addRenameAndDeleteACategory() {
        OutGoodsRepoActivity repo = openCategories();
        ClassifyList.submit(repo.findViewById(R.id.btn_add_goods_classify), "熟食");
        assertEquals("添加成功！", toast());
        // A new category is listed last with a count of 0.
        waitFor("熟食 listed", () -> ClassifyList.names(repo).equals(Arrays.asList("饮料(共2个)", "零食(共1个)", "熟食(共0个)")));

        ClassifyList.submit(ClassifyList.row(repo, "熟食(共0个)").findViewById(R.id.btn_edit_classify), "卤味");
        assertEquals("修改成功！", toast());
        waitFor("卤味 listed", () -> ClassifyList.names(repo).get(2).equals("卤味(共0个)"));
        // The renamed category is stored as the backend row with id 3.
        assertEquals("卤味", backend.db.find("goods_cats", "id", "3").get("name").getAsString());

        // Dialogs and toasts are reset so that the delete confirm dialog and its toast are the
        // latest ones.
        ShadowDialog.reset();
        ShadowToast.reset();
        ClassifyList.row(repo, "卤味(共0个)").findViewById(R.id.btn_delete_classify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("删除成功！", toast());
        waitFor("卤味 gone", () -> ClassifyList.names(repo).size() == 2);
        // Confirming removes the row from the backend, not only from the list.
        assertNull(backend.db.find("goods_cats", "id", "3"));
    }

    @Test
    public void emptyNamesDuplicatesAndCategoriesWithGoodsAreRefused() {
        OutGoodsRepoActivity repo = openCategories();
        Dialog input = ClassifyList.submit(repo.findViewById(R.id.btn_add_goods_classify), "");
        assertEquals("请输入分类名称", toast());
        // An empty name keeps the input dialog open, so the same dialog is reused for the next
        // try.
        assertEquals(true, input.isShowing());

        ShadowToast.reset();
        ((EditText) input.findViewById(R.id.poster_name_edit)).setText("零食");
        input.findViewById(R.id.submit_name_btn).performClick();
        // 零食 already exists, so the name is refused.
        assertEquals("分类名称已存在", toast());

        ShadowDialog.reset();
        ClassifyList.row(repo, "饮料(共2个)").findViewById(R.id.btn_delete_classify).performClick();
        assertEquals("分类下存在商品，请先删除商品",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // A category that still has goods only gets the warning dialog; the backend still holds
        // both categories.
        assertEquals(2, backend.db.table("goods_cats").size());
    }
}
