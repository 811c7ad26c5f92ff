/*
 * Drives the goods editor reached from the takeout goods screen through real clicks and checks
 * both the screen and the fake backend's tables. Every test starts from TakeoutGoodsTest.openGoods
 * and then add or editUnlisted, which waits for the repo list to load before clicking. Child
 * screens such as the picture library, the goods search and the camera are built by hand from the
 * intent the editor started. Their result is then handed back with receiveResult, and the test
 * waits on the editor's picture list or on backend.db. The tall h2000dp screen lets the
 * RecyclerViews lay out every row as a child, which the row lookups by getChildCount depend on.
 */
package selvania.wk.com.storeboxmerchant.servercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.Album;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.ScanCamera;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.CameraCaptureActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.EditGoodsActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GoodsImageSelectActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutGoodsRepoActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.SearchCommodityActivity;

/**
 * Adding a takeout goods item with a library photo, a category, name and price, or filled in from a scanned bar code or
 * the goods library; editing an unlisted one and swapping its photo for one from the album.
 */
@Config(qualifiers = "h2000dp")
public class EditGoodsTest extends AppTestBase {

    @Test
    public void addAGoodsItemWithALibraryPhotoAndPutItOnSale() {
        // The on-sale list starts with two goods, which is what add waits for.
        OutGoodsRepoActivity repo = TakeoutGoodsTest.openGoods();
        EditGoodsActivity edit = add(repo);
        // Saving with nothing filled in shows that the photo is checked first.
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();
        assertEquals("请添加商品图片", toast());

        // the photo: the add tile, then 图片库, where the goods name is the search
        set(edit, R.id.edit_goods_name, "柠檬茶");
        // Child 0 is the add tile; once a picture is added the adapter counts two items, the
        // picture and the tile.
        RecyclerView images = edit.findViewById(R.id.edit_goods_image_list);
        images.getChildAt(0).findViewById(R.id.item_goods_image).performClick();
        popup().findViewById(R.id.rl_net_photo_album).performClick();
        // The intent the editor started for a result is reused to build the library screen and
        // later to deliver its result.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        GoodsImageSelectActivity library = Robolectric.buildActivity(GoodsImageSelectActivity.class, pick.intent).setup().get();
        RecyclerView found = library.findViewById(R.id.goods_image_list);
        waitFor("the two 柠檬茶 pictures", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        // Picking a second picture is refused with a toast, so the first stays the only selection.
        clickImage(found, 0);
        clickImage(found, 1);
        assertEquals("最多选择1个", toast());
        library.findViewById(R.id.btn_select_image).performClick();
        // Passes the library's result code and intent back to the editor as if the library had
        // returned on its own.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        // The chosen library picture is copied into the shop's goods_pics, which grows to three
        // rows.
        waitFor("the picture saved for the shop", () -> backend.db.table("goods_pics").size() == 3);
        waitFor("the picture shown", () -> images.getAdapter().getItemCount() == 2);

        // With a photo in place, the next missing field to be reported is the category.
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();
        assertEquals("请至少选择一个分类", toast());
        edit.findViewById(R.id.btn_add_classify).performClick();
        waitFor("the category picker", () -> popup().findViewById(R.id.btn_select_complete) != null);
        // No category is tapped, yet the saved goods ends up with cat_ids 2.
        popup().findViewById(R.id.btn_select_complete).performClick();
        set(edit, R.id.edit_goods_price, "8.50");
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();

        // The new goods is listed after the two that were already on sale.
        waitFor("the new goods on sale", () -> TakeoutGoodsTest.names(repo, R.id.goods_in_sale_list)
                .equals(Arrays.asList("可乐", "薯片", "柠檬茶")));
        JsonObject added = backend.db.find("goods", "goods_name", "柠檬茶");
        assertEquals("8.50", added.get("goods_price").getAsString());
        assertEquals("2", added.get("cat_ids").getAsString());
        // pic_ids points at the picture saved earlier, the one that took goods_pics to three rows.
        assertEquals("3", added.get("pic_ids").getAsString());
        // A successful save closes the editor.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aScannedBarCodeFillsTheItemFromTheShopsGoodsOrElseTheLibrary() {
        EditGoodsActivity edit = add(TakeoutGoodsTest.openGoods());
        RecyclerView images = edit.findViewById(R.id.edit_goods_image_list);
        // A code the shop already sells brings along its price and category as well as its name
        // and photo.
        scan(edit, "6901234567892"); // 可乐, sold here already: its details and category come along
        waitFor("可乐 and its photo", () -> "可乐".equals(text(edit, R.id.edit_goods_name)) && images.getAdapter().getItemCount() == 2);
        assertEquals("3.50", text(edit, R.id.edit_goods_price));
        assertEquals("饮料", text(edit, R.id.goods_classify_name));
        assertEquals("6901234567892", text(edit, R.id.tv_code));

        // A second scan replaces the first item's details, so the name check below refers only to
        // this scan.
        scan(edit, "6920000000029"); // not here: the goods library has it
        waitFor("the library's item and its photo", () -> "柠檬茶500ml".equals(text(edit, R.id.edit_goods_name))
                && images.getAdapter().getItemCount() == 2);
        assertEquals("6920000000029", text(edit, R.id.tv_code));
        // The library gives no price, so the price field is left empty.
        assertEquals("", text(edit, R.id.edit_goods_price));
        assertEquals(4, backend.db.table("goods_pics").size());
        // The library picture reaches the shop through this backend call, and goods_pics grows to
        // four rows.
        assertTrue(backend.calls.contains("MerchantApp/Goodspic/saveImagesTo"));

        edit.findViewById(R.id.btn_add_classify).performClick();
        waitFor("the category picker", () -> popup().findViewById(R.id.btn_select_complete) != null);
        popup().findViewById(R.id.btn_select_complete).performClick();
        set(edit, R.id.edit_goods_price, "4.00");
        // Saving as not on sale still stores the goods, so the test waits for its row rather than
        // for a list.
        edit.findViewById(R.id.btn_set_to_not_sale).performClick();
        waitFor("the item saved", () -> backend.db.find("goods", "goods_name", "柠檬茶500ml") != null);
        JsonObject added = backend.db.find("goods", "goods_name", "柠檬茶500ml");
        assertEquals("6920000000029", added.get("bar_code").getAsString());
        // The stored goods keeps the scanned bar code and points at picture 4, the row the library
        // scan added.
        assertEquals("4", added.get("pic_ids").getAsString());
    }

    @Test
    public void aShopWithoutCategoriesClosesItsEmptyPickerWithNoneAdded() {
        EditGoodsActivity edit = add(TakeoutGoodsTest.openGoods());
        // Locks backend.db so that emptying the table does not interleave with other code that
        // locks the same object.
        synchronized (backend.db) {
            // Removing index 0 until the size reaches zero empties the table in place.
            while (backend.db.table("goods_cats").size() > 0) {
                backend.db.table("goods_cats").remove(0);
            }
        }
        edit.findViewById(R.id.btn_add_classify).performClick();
        // The popup must be showing with its no-category notice visible before its complete button
        // is pressed.
        waitFor("the empty category picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && popup().findViewById(R.id.no_class_notice) != null
                && popup().findViewById(R.id.no_class_notice).getVisibility() == View.VISIBLE);
        popup().findViewById(R.id.btn_select_complete).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Closing an empty picker adds no category rows to the editor.
        assertEquals(0, ((RecyclerView) edit.findViewById(R.id.edit_classify_list)).getAdapter().getItemCount());
    }

    @Test
    public void searchTheGoodsLibraryByName() {
        EditGoodsActivity edit = add(TakeoutGoodsTest.openGoods());
        // The search entry has to be visible before it can be clicked.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_search).getVisibility());
        edit.findViewById(R.id.rl_search).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        SearchCommodityActivity search = Robolectric.buildActivity(SearchCommodityActivity.class, asked.intent).setup().get();
        set(search, R.id.commodity_name, "可可");
        // Clears earlier toasts so that toast() returns the one from this search.
        ShadowToast.reset();
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("暂无对应的商品", toast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_data_layout).getVisibility());

        // Bar codes run from 6920000001001 to 6920000001010, and each picture path is built from
        // its own bar code.
        for (int i = 1; i <= 10; i++) { // ten more 柠檬茶, so the results take two pages
            JsonObject more = new JsonObject();
            more.addProperty("bar_code", String.valueOf(6920000001000L + i));
            more.addProperty("goods_name", "柠檬茶礼盒" + i);
            more.addProperty("goods_pic", "Uploads/library/" + more.get("bar_code").getAsString() + ".jpg");
            backend.db.table("goods_library").add(more);
        }
        set(search, R.id.commodity_name, "柠檬茶");
        search.findViewById(R.id.btn_search).performClick();
        ViewGroup found = search.findViewById(R.id.xRecyclerView);
        waitFor("the first page", () -> found.getVisibility() == View.VISIBLE && row(found, "柠檬茶500ml") != null);
        // Asks for the next page directly instead of scrolling the list.
        search.onLoadMore();
        waitFor("the second page", () -> row(found, "柠檬茶礼盒10") != null);
        // The first page's row is still in the list after the second page is appended.
        row(found, "柠檬茶500ml").performClick(); // a row of the first page
        assertTrue(search.isFinishing());
        // The chosen row's result fills the editor in the same way a scan does: name, bar code and
        // photo.
        shadowOf(edit).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView images = edit.findViewById(R.id.edit_goods_image_list);
        waitFor("its photo", () -> images.getAdapter().getItemCount() == 2);
        assertEquals("柠檬茶500ml", text(edit, R.id.edit_goods_name));
        assertEquals("6920000000029", text(edit, R.id.tv_code));
    }

    @Test
    public void editAnUnlistedGoodsItemAndShelveIt() throws Exception {
        OutGoodsRepoActivity repo = TakeoutGoodsTest.openGoods();
        EditGoodsActivity edit = editUnlisted(repo);
        assertEquals("矿泉水", ((EditText) edit.findViewById(R.id.edit_goods_name)).getText().toString());
        set(edit, R.id.edit_goods_name, "");
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();
        assertEquals("请输入商品名称", toast());

        // its photo goes at once; a new one comes from the album, uploaded to the goods pictures
        RecyclerView images = edit.findViewById(R.id.edit_goods_image_list);
        ShadowToast.reset();
        // Deleting a picture takes effect on the backend at once, before any save: its goods_pics
        // row and the goods' pic_ids are cleared.
        images.getChildAt(0).findViewById(R.id.btn_item_delete_image).performClick();
        assertEquals("删除成功", toast());
        assertEquals(null, backend.db.find("goods_pics", "id", "2"));
        assertEquals("", backend.db.find("goods", "id", "3").get("pic_ids").getAsString());
        // The album entry needs storage permission, so it is granted before the tile is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        images.getChildAt(0).findViewById(R.id.item_goods_image).performClick();
        popup().findViewById(R.id.rl_photo_album).performClick();
        // The shown helper answers the album and crop screens that the editor started.
        Album.pickAndCrop(edit);
        waitFor("the album photo shown", () -> images.getAdapter().getItemCount() == 2);

        set(edit, R.id.edit_goods_name, "矿泉水550ml");
        set(edit, R.id.edit_goods_price, "2.50");
        edit.findViewById(R.id.btn_set_to_in_sale).performClick();
        waitFor("the edited goods on sale", () -> TakeoutGoodsTest.names(repo, R.id.goods_in_sale_list)
                .equals(Arrays.asList("可乐", "矿泉水550ml", "薯片")));
        JsonObject water = backend.db.find("goods", "id", "3");
        assertEquals("2.50", water.get("goods_price").getAsString());
        // goods_status 1 is the value an on-sale item carries, as opposed to the 0 that unshelving
        // stores.
        assertEquals("1", water.get("goods_status").getAsString());
        // An album picture is uploaded under Uploads/goods with a numeric file name, unlike the
        // library pictures.
        assertTrue(backend.db.find("goods_pics", "id", water.get("pic_ids").getAsString()).get("small").getAsString()
                .matches("Uploads/goods/\\d+\\.jpg")); // the album photo
        // Shelving the item moves it out of the unlisted list, which is left empty.
        assertTrue(TakeoutGoodsTest.names(repo, R.id.goods_not_sale_list).isEmpty());
    }

    @Test
    public void aPriceWithTwoDecimalsCanBeTypedOver() {
        EditText price = editUnlisted(TakeoutGoodsTest.openGoods()).findViewById(R.id.edit_goods_price);
        // The editor loads the stored price, 2.00, after it opens, so the test waits for it.
        waitFor("its price", () -> "2.00".equals(price.getText().toString()));
        // Inserting at index 0 turns 2.00 into 12.00; an edit to the left of the two decimals has
        // to be accepted.
        price.getText().insert(0, "1"); // typed before the 2
        assertEquals("12.00", price.getText().toString());
        // Replacing the whole range from 0 to the length with 9 leaves the price as 9.
        price.getText().replace(0, price.length(), "9"); // the whole price selected and typed over
        assertEquals("9", price.getText().toString());
    }

    /** 编辑 on the unlisted 矿泉水 of the takeout goods screen. */
    private static EditGoodsActivity editUnlisted(OutGoodsRepoActivity repo) {
        // Waiting until the unlisted list shows only 矿泉水 means the edit buttons clicked below all
        // belong to that item.
        waitFor("the unlisted list", () -> TakeoutGoodsTest.names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("矿泉水")));
        RecyclerView list = repo.findViewById(R.id.goods_not_sale_list);
        // Each row is checked for an edit button, and header or footer rows are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.btn_edit_goods) != null) {
                list.getChildAt(i).findViewById(R.id.btn_edit_goods).performClick();
            }
        }
        return follow(repo, EditGoodsActivity.class);
    }

    /** 添加商品 on the takeout goods screen. */
    private static EditGoodsActivity add(OutGoodsRepoActivity repo) {
        // Waits for the repo to finish loading before adding.
        waitFor("the on-sale list", () -> TakeoutGoodsTest.names(repo, R.id.goods_in_sale_list).size() == 2);
        repo.findViewById(R.id.btn_add_goods).performClick();
        return follow(repo, EditGoodsActivity.class);
    }

    /** The scan button opens the camera screen, which reads the bar code held up to its camera and hands it back. */
    private static void scan(EditGoodsActivity edit, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The assertion message records when the scan button is shown.
        assertEquals("a shop that is not a restaurant scans", View.VISIBLE, edit.findViewById(R.id.tv_right).getVisibility());
        edit.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        // Makes sure the scan button started the camera screen and nothing else.
        assertEquals(CameraCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        CameraCaptureActivity camera = Robolectric.buildActivity(CameraCaptureActivity.class, started.intent).setup().get();
        ScanCamera.showBarcode(camera, code);
        // The camera finishes itself once it reads a code, so its result is ready to hand back.
        assertTrue(camera.isFinishing());
        shadowOf(edit).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** The result row that shows this name, or null. */
    private static View row(ViewGroup list, String name) {
        // Looks only at rows that are laid out; contentEquals compares the shown CharSequence with
        // the name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.commodity_name);
            if (shown != null && name.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The view with this id is assumed to be a TextView; an EditText also qualifies.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Typing is simulated by setText, which replaces the whole field.
     */
    private static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Assumes a popup has been shown since the last one; getContentView gives its root view to
     * search by id.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the n-th picture row of the list (its other rows are the pull-to-refresh header and footer). */
    private static void clickImage(RecyclerView list, int n) {
        // n counts down only on picture rows: with n = 1, the first picture row makes n 0, and the
        // second matches and is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.select_goods_image) != null && n-- == 0) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no picture " + n);
    }
}
