/*
 * Adds a dish end to end and edits an off-sale one on ShopOrderEditFoodsActivity. The test submits
 * early at each step to check the validation toast, then supplies the missing piece. The photo is
 * provided by answer, which takes the camera and crop intents that TakePhoto starts for a result,
 * writes PHOTO to each EXTRA_OUTPUT file and returns RESULT_OK. Afterwards the backend's
 * instore_foods and uploads tables are read to check the stored category and group ids, prices,
 * specifications and image.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderEditFoodsActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderGoodsRepoActivity;

/** Adding a dish with a camera photo, a category, two specifications and an attribute group; editing an off-sale one. */
@Config(qualifiers = "h2000dp")
public class DishEditTest extends AppTestBase {
    /**
     * Written to both the camera and the crop output files. The test then only checks that the
     * upload is recorded with extension jpg.
     */
    private static final byte[] PHOTO = "a photo of 酸辣粉".getBytes(StandardCharsets.UTF_8);

    @Test
    public void addADishWithACameraPhotoSpecificationsAndAGroupAndPutItOnSale() throws Exception {
        ShopOrderGoodsRepoActivity repo = SelfOrderDishesTest.openDishes();
        // Waits for the seeded on-sale dishes first, so the final list comparison starts from a
        // known state.
        waitFor("the on-sale list", () -> SelfOrderDishesTest.names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("牛肉面", "炒饭")));
        repo.findViewById(R.id.btn_add_goods).performClick();
        ShopOrderEditFoodsActivity edit = follow(repo, ShopOrderEditFoodsActivity.class);
        assertEquals("添加商品", SelfOrder.text(edit, R.id.title));
        // The first submit on an empty form must stop at the missing image.
        submit(edit, R.id.btn_set_to_in_sale);
        assertEquals("请添加商品图片", toast());

        // the photo: the add tile, 拍照, the camera's shot, then the crop, through TakePhoto
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = edit.findViewById(R.id.edit_goods_image_list);
        // The first cell of the image list is the add tile.
        images.getChildAt(0).findViewById(R.id.item_goods_image).performClick();
        popup().findViewById(R.id.rl_take_picture).performClick();
        answer(edit, MediaStore.ACTION_IMAGE_CAPTURE);
        // Toasts are cleared between the two answers, so the toast read next is the one from the
        // upload after cropping.
        ShadowToast.reset();
        answer(edit, "com.android.camera.action.CROP");
        assertEquals("上传成功", toast());
        // Two items: the uploaded photo plus the add tile that was there before it.
        waitFor("the photo shown", () -> images.getAdapter().getItemCount() == 2);

        ((EditText) edit.findViewById(R.id.edit_goods_name)).setText("酸辣粉");
        submit(edit, R.id.btn_set_to_in_sale);
        assertEquals("请至少选择一个分类", toast());
        edit.findViewById(R.id.btn_add_classify).performClick();
        waitFor("the category picker", () -> popup().findViewById(R.id.btn_select_complete) != null);
        // The picker is completed without choosing anything by hand, and 饮品 ends up chosen; it is
        // stored below as cat_ids 2.
        popup().findViewById(R.id.btn_select_complete).performClick();
        waitFor("饮品 chosen", () -> SelfOrder.texts(edit.findViewById(R.id.edit_classify_list)).contains("饮品"));

        // two specifications with the same name first, then 小份 and 大份
        edit.findViewById(R.id.out_specification_switch).performClick();
        // Turning the specification switch on shows the area for adding specifications.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.lily_add_specification).getVisibility());
        edit.findViewById(R.id.tv_add_specification).performClick();
        RecyclerView specs = edit.findViewById(R.id.recyclerview);
        // After the add click the list must hold two specification rows to fill in.
        waitFor("two specification rows", () -> specs.getChildCount() == 2);
        spec(specs, 0, "小份", "12");
        spec(specs, 1, "小份", "15");
        submit(edit, R.id.btn_set_to_in_sale);
        // Two rows both named 小份 are refused; renaming the second row to 大份 clears the clash.
        assertEquals("规格名称不可重复，请修改", toast());
        spec(specs, 1, "大份", "15");

        // the attribute group: the row is titled by the word the dashboard saved (规格)
        assertEquals("选择规格", SelfOrder.text(edit, R.id.tv_taste_group));
        edit.findViewById(R.id.sv_taste_group_switch).performClick();
        GridView groups = edit.findViewById(R.id.rl_store_list);
        waitFor("the group 辣度", () -> groups.getVisibility() == View.VISIBLE && groups.getChildCount() == 1);
        assertEquals("辣度", ((TextView) groups.getChildAt(0).findViewById(R.id.cb_store)).getText().toString());
        // Selects 辣度, which is stored below as attribute_ids 1.
        groups.performItemClick(groups.getChildAt(0), 0, 0);

        submit(edit, R.id.btn_set_to_in_sale);
        waitFor("the dish on sale", () -> SelfOrderDishesTest.names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("牛肉面", "炒饭", "酸辣粉")));
        // A successful submit closes the edit screen as well as listing the dish.
        assertTrue(edit.isFinishing());
        JsonObject dish = backend.db.find("instore_foods", "food_name", "酸辣粉");
        assertEquals("2", dish.get("cat_ids").getAsString());
        assertEquals("1", dish.get("attribute_ids").getAsString());
        // origin_price equals the first specification's price of 12, written with two decimals.
        assertEquals("12.00", dish.get("origin_price").getAsString());
        assertTrue(dish.get("spes_str").getAsString().contains("大份"));
        // Links the dish to its upload through the image URL, which proves the stored image is the
        // uploaded one.
        assertEquals("jpg", backend.db.find("uploads", "url", dish.get("img").getAsString()).get("ext").getAsString());
    }

    @Test
    public void editAnOffSaleDishChecksItsPricesAndPutsItOnSale() {
        ShopOrderGoodsRepoActivity repo = SelfOrderDishesTest.openDishes();
        // 豆浆 is the seeded off-sale dish, stored under id 3 and priced at 4.00.
        waitFor("the off-sale list", () -> SelfOrderDishesTest.names(repo, R.id.goods_not_sale_list).equals(Arrays.asList("豆浆")));
        SelfOrderDishesTest.button(repo, R.id.goods_not_sale_list, "豆浆", R.id.btn_edit_goods).performClick();
        ShopOrderEditFoodsActivity edit = follow(repo, ShopOrderEditFoodsActivity.class);
        waitFor("豆浆 loaded", () -> "豆浆".equals(SelfOrder.text(edit, R.id.edit_goods_name)));
        assertEquals("4.00", SelfOrder.text(edit, R.id.edit_goods_price));
        assertTrue(SelfOrder.texts(edit.findViewById(R.id.edit_classify_list)).contains("饮品"));

        ((EditText) edit.findViewById(R.id.edit_goods_price)).setText("");
        submit(edit, R.id.btn_set_to_in_sale);
        // An empty price is refused before any other price rule is checked.
        assertEquals("请输入商品价格", toast());
        ((EditText) edit.findViewById(R.id.edit_goods_price)).setText("5");
        edit.findViewById(R.id.out_promotion_switch).performClick();
        ((EditText) edit.findViewById(R.id.edit_promotion_price)).setText("5");
        submit(edit, R.id.btn_set_to_in_sale);
        // A promotion price of 5 on a price of 5 is refused because it must be strictly lower; 4.5
        // is then accepted and stored as 4.50.
        assertEquals("优惠金额应小于售卖价格", toast());
        ((EditText) edit.findViewById(R.id.edit_promotion_price)).setText("4.5");
        edit.findViewById(R.id.out_members_switch).performClick();
        ((EditText) edit.findViewById(R.id.edit_members_price)).setText(".");
        submit(edit, R.id.btn_set_to_in_sale);
        // A lone dot counts as no member price. The accepted 4.2 is stored as typed, unlike the
        // two-decimal prices.
        assertEquals("请输入会员价格", toast());
        ((EditText) edit.findViewById(R.id.edit_members_price)).setText("4.2");
        submit(edit, R.id.btn_set_to_in_sale);

        waitFor("豆浆 on sale", () -> SelfOrderDishesTest.names(repo, R.id.goods_in_sale_list).equals(Arrays.asList("牛肉面", "炒饭", "豆浆")));
        JsonObject dish = backend.db.find("instore_foods", "id", "3");
        assertEquals("5.00", dish.get("origin_price").getAsString());
        assertEquals("4.50", dish.get("discount_fee").getAsString());
        assertEquals("4.2", dish.get("vip_price").getAsString());
        // The image is not touched during editing, so the seeded path is kept.
        assertEquals("Uploads/food3.png", dish.get("img").getAsString());
    }

    /**
     * Idles so earlier work settles, then clears toasts so toast() reports only this submit's
     * message.
     */
    private static void submit(Activity edit, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        edit.findViewById(button).performClick();
    }

    /** Answers the camera or crop screen that TakePhoto started: writes the photo where it asked, returns OK. */
    private static void answer(Activity edit, String action) throws Exception {
        // Takes the next activity that Robolectric recorded as started for a result, and fails if
        // its action is not the expected step.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // The parent directories are created before writing because they may not exist yet; the
        // app then reads the photo from the file it named.
        File out = new File(((Uri) asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(PHOTO);
        }
        // Delivers RESULT_OK for the recorded request with an empty intent, so the photo can only
        // reach the app through the written file.
        shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * The row index counts the RecyclerView's attached children, so both rows must be on screen.
     */
    private static void spec(RecyclerView specs, int row, String name, String price) {
        ((EditText) specs.getChildAt(row).findViewById(R.id.edit_specification_name)).setText(name);
        ((EditText) specs.getChildAt(row).findViewById(R.id.edit_goods_price)).setText(price);
    }

    /**
     * Returns the content of the most recently shown PopupWindow: the photo menu or the category
     * picker.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
