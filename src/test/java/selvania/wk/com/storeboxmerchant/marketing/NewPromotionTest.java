package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ArticleActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CreationActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.GeneralizeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.InterlinkageActivity;
import selvania.wk.com.storeboxmerchant.utils.EditDialogActivity;

/** K7 (a new record): 历史版本数据 > 新建 > 创建宣传模板 > 文本 or 链接: write it, name it, save it. */
@Config(qualifiers = "h2000dp")
public class NewPromotionTest extends AppTestBase {
    private GeneralizeActivity history;

    /** 新建 > 创建宣传模板 > the template behind this tile. */
    private <T extends android.app.Activity> T create(int template, Class<T> editor) {
        history = PromotionHistoryTest.history();
        Marketing.drain(history);
        Marketing.row(history, R.id.tv_content, "新建").findViewById(R.id.image_construction).performClick();
        CreationActivity creation = follow(history, CreationActivity.class);
        creation.findViewById(template).performClick();
        return follow(creation, editor);
    }

    /** 完成 opens the title dialog; this enters the title there and hands its result back to the editor. */
    private static void name(android.app.Activity editor, String title) {
        editor.findViewById(R.id.btn_complete).performClick();
        EditDialogActivity dialog = follow(editor, EditDialogActivity.class);
        PromotionHistoryTest.edit(dialog.getWindow().getDecorView()).setText(title);
        Marketing.find(dialog.getWindow().getDecorView(), View.NO_ID, "确定").performClick();
        ShadowToast.reset();
        shadowOf(editor).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    @Test
    public void savesANewArticleThatShowsInTheHistory() {
        ArticleActivity article = create(R.id.rl_img_article, ArticleActivity.class);
        ((EditText) article.findViewById(R.id.et_content)).setText("周末满百减二十");
        article.findViewById(R.id.btn_next).performClick();
        assertEquals("周末满百减二十", CharacterPosterTest.text(article, R.id.tv_show_content));
        name(article, "周末活动");
        assertEquals("保存成功", toast());
        JsonObject saved = backend.db.find("promotions", "title", "周末活动");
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
        ShadowToast.reset();
        article.findViewById(R.id.btn_next).performClick();
        assertEquals("输入内容不能为空", toast());
        ((EditText) article.findViewById(R.id.et_content)).setText("周末满百减二十");
        article.findViewById(R.id.btn_next).performClick();
        name(article, "周末满百减二十全场通用券");
        assertEquals("标题不超过11个字", toast());
        assertFalse(backend.calls.contains("MerchantApp/Promotion/addPromotion"));
    }

    /** 链接 takes a web address instead of text: one without http(s) is refused, a right one is saved as type 5. */
    @Test
    public void savesALinkOnlyWithAWebAddress() {
        InterlinkageActivity link = create(R.id.rl_img_interlinkage, InterlinkageActivity.class);
        EditText address = link.findViewById(R.id.et_content_commodity);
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
    }
}
