package selvania.wk.com.storeboxmerchant.servercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.EditGoodsActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GoodsImageSelectActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutGoodsRepoActivity;

/** S4: adding a takeout goods item with a library photo, a category, name and price; editing an unlisted one. */
@Config(qualifiers = "h2000dp")
public class EditGoodsTest extends AppTestBase {

    @Test
    public void addAGoodsItemWithALibraryPhotoAndPutItOnSale() {
        OutGoodsRepoActivity repo = TakeoutGoodsTest.openGoods();
        waitFor("the on-sale list", () -> TakeoutGoodsTest.names(repo, R.id.goods_in_sale_list).size() == 2);
        repo.findViewById(R.id.btn_add_goods).performClick();
        EditGoodsActivity edit = follow(repo, EditGoodsActivity.class);
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();
        assertEquals("请添加商品图片", toast());

        // the photo: the add tile, then 图片库, where the goods name is the search
        set(edit, R.id.edit_goods_name, "柠檬茶");
        RecyclerView images = edit.findViewById(R.id.edit_goods_image_list);
        images.getChildAt(0).findViewById(R.id.item_goods_image).performClick();
        popup().findViewById(R.id.rl_net_photo_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        GoodsImageSelectActivity library = Robolectric.buildActivity(GoodsImageSelectActivity.class, pick.intent).setup().get();
        RecyclerView found = library.findViewById(R.id.goods_image_list);
        waitFor("the two 柠檬茶 pictures", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        clickImage(found, 0);
        clickImage(found, 1);
        assertEquals("最多选择1个", toast());
        library.findViewById(R.id.btn_select_image).performClick();
        shadowOf(edit).receiveResult(pick.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        waitFor("the picture saved for the shop", () -> backend.db.table("goods_pics").size() == 3);
        waitFor("the picture shown", () -> images.getAdapter().getItemCount() == 2);

        edit.findViewById(R.id.btn_set_to_in_sale).performClick();
        assertEquals("请至少选择一个分类", toast());
        edit.findViewById(R.id.btn_add_classify).performClick();
        waitFor("the category picker", () -> popup().findViewById(R.id.btn_select_complete) != null);
        popup().findViewById(R.id.btn_select_complete).performClick();
        set(edit, R.id.edit_goods_price, "8.50");
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();

        waitFor("the new goods on sale", () -> TakeoutGoodsTest.names(repo, R.id.goods_in_sale_list)
                .equals(Arrays.asList("可乐", "薯片", "柠檬茶")));
        JsonObject added = backend.db.find("goods", "goods_name", "柠檬茶");
        assertEquals("8.50", added.get("goods_price").getAsString());
        assertEquals("2", added.get("cat_ids").getAsString());
        assertEquals("3", added.get("pic_ids").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editAnUnlistedGoodsItemAndShelveIt() {
        OutGoodsRepoActivity repo = TakeoutGoodsTest.openGoods();
        waitFor("the unlisted list", () -> TakeoutGoodsTest.names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("矿泉水")));
        RecyclerView list = repo.findViewById(R.id.goods_not_sale_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.btn_edit_goods) != null) {
                list.getChildAt(i).findViewById(R.id.btn_edit_goods).performClick();
            }
        }
        EditGoodsActivity edit = follow(repo, EditGoodsActivity.class);
        assertEquals("矿泉水", ((EditText) edit.findViewById(R.id.edit_goods_name)).getText().toString());
        set(edit, R.id.edit_goods_name, "");
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();
        assertEquals("请输入商品名称", toast());

        set(edit, R.id.edit_goods_name, "矿泉水550ml");
        set(edit, R.id.edit_goods_price, "2.50");
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();
        waitFor("the edited goods on sale", () -> TakeoutGoodsTest.names(repo, R.id.goods_in_sale_list)
                .equals(Arrays.asList("可乐", "矿泉水550ml", "薯片")));
        JsonObject water = backend.db.find("goods", "id", "3");
        assertEquals("2.50", water.get("goods_price").getAsString());
        assertEquals("1", water.get("goods_status").getAsString());
        assertTrue(TakeoutGoodsTest.names(repo, R.id.goods_not_sale_list).isEmpty());
    }

    private static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the n-th picture row of the list (its other rows are the pull-to-refresh header and footer). */
    private static void clickImage(RecyclerView list, int n) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.select_goods_image) != null && n-- == 0) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no picture " + n);
    }
}
