/*
 * Creates new promotion records through the editors reached from the history screen, and checks
 * what ends up in backend.db's promotions. create reaches an editor through the creation tiles.
 * Other screens' results are passed back by hand with receiveResult, because Robolectric does not
 * deliver activity results on its own: name does this for the title dialog, date for the date
 * picker and answer for a camera or album request. Each test then checks the saved type and
 * content, the editor's saved view and, where it applies, a refusal toast with no save.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ArticleActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CreationActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.GeneralizeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.InterlinkageActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PhotographActivity;
import selvania.wk.com.storeboxmerchant.utils.EditDialogActivity;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.TimeDialogActivity;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;

/** A new record: 历史版本数据 > 新建 > 创建宣传模板 > 文本, 图片, 链接 or 活动: write it, name it, save it (精品 saves as 活动 does). */
@Config(qualifiers = "h2000dp")
public class NewPromotionTest extends AppTestBase {
    /**
     * Kept in a field so that a test can refresh this same history screen after saving and check
     * the new order.
     */
    private GeneralizeActivity history;

    /** 新建 > 创建宣传模板 > the template behind this tile. */
    private <T extends android.app.Activity> T create(int template, Class<T> editor) {
        // A fresh history screen for each editor; its earlier started intents are drained next, so
        // the follow() calls below land on the creation screen.
        history = PromotionHistoryTest.history();
        Marketing.drain(history);
        // The image_construction view inside the 新建 row is what opens the creation screen.
        Marketing.row(history, R.id.tv_content, "新建").findViewById(R.id.image_construction).performClick();
        CreationActivity creation = follow(history, CreationActivity.class);
        creation.findViewById(template).performClick();
        return follow(creation, editor);
    }

    /** 完成 opens the title dialog; this enters the title there and hands its result back to the editor. */
    private static void name(android.app.Activity editor, String title) {
        editor.findViewById(R.id.btn_complete).performClick();
        EditDialogActivity dialog = follow(editor, EditDialogActivity.class);
        // PromotionHistoryTest.edit locates the dialog's text field, where the title is typed.
        PromotionHistoryTest.edit(dialog.getWindow().getDecorView()).setText(title);
        // The confirm button has no id, so it is found by its text with View.NO_ID.
        Marketing.find(dialog.getWindow().getDecorView(), View.NO_ID, "确定").performClick();
        // The reset comes before the result is handed over, so toast() reads the editor's reply to
        // the title, whether a save or a refusal.
        ShadowToast.reset();
        // The editor acts on the title only when it receives this result; the save request, or the
        // length refusal, happens inside this call.
        shadowOf(editor).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    @Test
    public void savesANewArticleThatShowsInTheHistory() {
        ArticleActivity article = create(R.id.rl_img_article, ArticleActivity.class);
        ((EditText) article.findViewById(R.id.et_content)).setText("周末满百减二十");
        // The next button moves from the text field to the preview that shows the text.
        article.findViewById(R.id.btn_next).performClick();
        assertEquals("周末满百减二十", CharacterPosterTest.text(article, R.id.tv_show_content));
        name(article, "周末活动");
        assertEquals("保存成功", toast());
        JsonObject saved = backend.db.find("promotions", "title", "周末活动");
        // Store 21, type 1, the typed text and promoting "1" are checked as one list, so a
        // mismatch shows all four values.
        assertEquals(Arrays.asList("21", "1", "周末满百减二十", "1"), Arrays.asList(saved.get("shop_id").getAsString(),
                saved.get("type").getAsString(), saved.get("content").getAsString(), saved.get("promoting").getAsString()));
        waitFor("the saved view", () -> article.findViewById(R.id.ll_push).isShown());
        assertEquals("周末活动", CharacterPosterTest.text(article, R.id.title));

        ((XRecyclerView) history.findViewById(R.id.recyclerview)).setRefreshing(true);
        waitFor("the new record first", () -> Marketing.column(history, R.id.tv_content).equals(Arrays.asList("周末活动", "新品图集", "店庆文章", "新建")));
    }

    @Test
    public void refusesEmptyTextAndATitleOverElevenCharacters() {
        ArticleActivity article = create(R.id.rl_img_article, ArticleActivity.class);
        // Nothing has been typed yet, so this first tap on next only raises the empty-content
        // toast.
        ShadowToast.reset();
        article.findViewById(R.id.btn_next).performClick();
        assertEquals("输入内容不能为空", toast());
        ((EditText) article.findViewById(R.id.et_content)).setText("周末满百减二十");
        article.findViewById(R.id.btn_next).performClick();
        // The title has 12 characters, one over the limit, so it is refused after the dialog
        // returns.
        name(article, "周末满百减二十全场通用券");
        assertEquals("标题不超过11个字", toast());
        // backend.calls records the requests the app made; the save endpoint must not appear at
        // all.
        assertFalse(backend.calls.contains("MerchantApp/Promotion/addPromotion"));
    }

    /** 链接 takes a web address instead of text: one without http(s) is refused, a right one is saved as type 5. */
    @Test
    public void savesALinkOnlyWithAWebAddress() {
        InterlinkageActivity link = create(R.id.rl_img_interlinkage, InterlinkageActivity.class);
        EditText address = link.findViewById(R.id.et_content_commodity);
        // An address without an http or https scheme is refused at the next step, before any
        // naming.
        address.setText("www.shop.example/sale");
        ShadowToast.reset();
        link.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入正确网址", toast());
        address.setText("https://shop.example/sale");
        link.findViewById(R.id.btn_next).performClick();
        name(link, "春季链接");
        assertEquals("保存成功", toast());
        JsonObject saved = backend.db.find("promotions", "title", "春季链接");
        assertEquals(Arrays.asList("5", "https://shop.example/sale"), Arrays.asList(saved.get("type").getAsString(), saved.get("content").getAsString()));
        // 编辑 on the saved link opens its address again, with 取消 and 确定
        waitFor("the saved view", () -> link.findViewById(R.id.ll_compile).isShown());
        link.findViewById(R.id.ll_compile).performClick();
        // After the 编辑 tap, both the address field and the cancel button are shown again, and next
        // reads 确定.
        assertTrue(address.isShown() && link.findViewById(R.id.tv_cancel).isShown());
        assertEquals("确定", CharacterPosterTest.text(link, R.id.btn_next));
    }

    /** 图片 is one photo: taken through TakePhoto, sent with a cut of the screen to saveImagesTo by xUtils, saved as type 2. */
    @Test
    public void savesAPhotoUploadedThroughXUtils() throws Exception {
        PhotographActivity photo = create(R.id.rl_img_photograph, PhotographActivity.class);
        // Camera and storage are granted before the picture popup opens, so taking the photo goes
        // ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo.findViewById(R.id.btn_image_show).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_take_picture).performClick();
        // The editor asked the camera for a capture; answer writes the picture at the path it
        // named and returns RESULT_OK.
        answer(photo, MediaStore.ACTION_IMAGE_CAPTURE);
        // rl_theme4 being shown is the sign that the photo has been taken in and the 完成 step is
        // available.
        waitFor("the photo and 完成", () -> photo.findViewById(R.id.rl_theme4).isShown());
        name(photo, "新品照片");
        assertEquals("保存成功", toast());
        JsonObject saved = backend.db.find("promotions", "title", "新品照片");
        assertEquals("2", saved.get("type").getAsString());
        // The saved content is the uploaded picture's address, a numeric .jpg name under
        // Uploads/promotion.
        assertTrue(saved.get("content").getAsString(), saved.get("content").getAsString().matches("http://.+/Uploads/promotion/\\d+\\.jpg"));
        waitFor("the saved view", () -> photo.findViewById(R.id.ll_push).isShown());
        assertEquals("新品照片", CharacterPosterTest.text(photo, R.id.title));
        // 编辑 on the saved photo opens it again, with 取消 and 另存为
        photo.findViewById(R.id.ll_compile).performClick();
        assertTrue(photo.findViewById(R.id.tv_cancel).isShown() && photo.findViewById(R.id.btn_complete).isShown());
        // On a saved photo the complete button reads 另存为, and naming again saves one more record
        // under the new title.
        assertEquals("另存为", CharacterPosterTest.text(photo, R.id.btn_complete));
        name(photo, "新品照片二");
        assertEquals("保存成功", toast());
        assertEquals("2", backend.db.find("promotions", "title", "新品照片二").get("type").getAsString());
    }

    /** 活动 goes in four steps: name and dates from TimeDialogActivity (the end not before the start), a cropped photo from the album, subtitle and text; saved as type 4. */
    @Test
    public void savesAnActivityWithItsDatesAndACroppedPhoto() throws Exception {
        ActiveActivity active = create(R.id.rl_img_Active, ActiveActivity.class);
        ((EditText) active.findViewById(R.id.et_publicity)).setText("周末特卖");
        // Start at yearsBack 0 and end at yearsBack 1 put the end a year before the start, which
        // the first 完成 below refuses.
        date(active, R.id.et_start_time, 0);
        date(active, R.id.et_end_time, 1);
        ShadowToast.reset();
        active.findViewById(R.id.btn_complete).performClick();
        assertEquals("结束时间不能早于开始时间", toast());
        date(active, R.id.et_end_time, 0);
        // With the end moved to match the start, this 完成 passes the first step, and the photo step
        // follows.
        active.findViewById(R.id.btn_complete).performClick();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        active.findViewById(R.id.image_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_photo_album).performClick();
        // The album request is answered like the camera one, with a file written at the
        // EXTRA_OUTPUT path.
        answer(active, Intent.ACTION_GET_CONTENT);
        ((EditText) active.findViewById(R.id.et_title)).setText("满百减二十");
        ((EditText) active.findViewById(R.id.et_content_describe)).setText("全场满100元减20元");
        // Two taps: the first passes the subtitle and text step, the second saves the record, so
        // the reset falls between them.
        active.findViewById(R.id.btn_complete).performClick();
        ShadowToast.reset();
        active.findViewById(R.id.btn_complete).performClick();
        assertEquals("保存成功", toast());
        JsonObject saved = backend.db.find("promotions", "title", "周末特卖");
        // Both dates were picked with yearsBack 0, so both are saved as the day the test runs, in
        // ISO form.
        String today = java.time.LocalDate.now().toString();
        assertEquals(Arrays.asList("4", "满百减二十", "全场满100元减20元", today, today), Arrays.asList(saved.get("type").getAsString(),
                saved.get("headline").getAsString(), saved.get("content").getAsString(), saved.get("starttime").getAsString(), saved.get("endtime").getAsString()));
        // The photo is stored as a relative path under Uploads/promotion, unlike the full address
        // saved for 图片.
        assertTrue(saved.get("pic").getAsString().startsWith("Uploads/promotion/"));
    }

    /** Picks today, or the same day some years back, in the date picker this field opens. */
    private static void date(ActiveActivity active, int field, int yearsBack) {
        active.findViewById(field).performClick();
        TimeDialogActivity picker = follow(active, TimeDialogActivity.class);
        // The picker's content root holds rows of wheels; this takes the first row.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((LoopView) ((android.view.ViewGroup) root.getChildAt(0)).getChildAt(0)).setCurrentPosition(100 - yearsBack);
        Marketing.find(picker.getWindow().getDecorView(), View.NO_ID, "确定").performClick();
        // The picked date reaches the editor field only through this result.
        shadowOf(active).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Answers the camera or album the editor started with a small JPEG where it asked. */
    private static void answer(Activity screen, String action) throws Exception {
        // The pending request must carry the expected action, so an editor that asks for something
        // else fails here.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // The file goes where the editor asked through EXTRA_OUTPUT; its parent folders are
        // created first, since the path may not exist yet in the test file system.
        java.io.File out = new java.io.File(((Uri) asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        // An 8×8 black RGB JPEG written with the desktop ImageIO, which these JVM-run tests can
        // use.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        // The result intent is empty; the editor reads the file at the path it gave.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
    }
}
