/*
 * Opens the saved article 店庆文章 from 商家海报 through its history screen and checks what it can do:
 * show its text, take its promoted mark off, push to a fan group and delete. article() drains the
 * started intents before each click, so every follow() lands on the screen that click opened. It
 * returns only after the text has loaded. The server side is checked through record 1 in
 * backend.db's promotions.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ArticleActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CharacterPostersActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.GeneralizeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PushListFansActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PushShopFansTypeActivity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** A saved record: 历史版本数据 > an article: its text, taking its promoted mark off, pushing it by fan group, deleting it. */
@Config(qualifiers = "h2000dp")
public class PromotionEditorTest extends AppTestBase {

    private ArticleActivity article() {
        CharacterPostersActivity posters = Marketing.open("商家海报", CharacterPostersActivity.class);
        // The history entry, tv_cancel, becomes visible only after the screen has loaded, so it is
        // awaited before the click.
        waitFor("the history entry", () -> posters.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        Marketing.drain(posters);
        posters.findViewById(R.id.tv_cancel).performClick();
        GeneralizeActivity history = follow(posters, GeneralizeActivity.class);
        waitFor("the records", () -> Marketing.row(history, R.id.tv_content, "店庆文章") != null);
        Marketing.drain(history);
        Marketing.row(history, R.id.tv_content, "店庆文章").findViewById(R.id.image_construction).performClick();
        ArticleActivity article = follow(history, ArticleActivity.class);
        // The article's text comes from the server, so the helper waits for it before returning
        // the screen.
        waitFor("the article", () -> "三周年店庆，全场八折".equals(CharacterPosterTest.text(article, R.id.tv_show_content)));
        return article;
    }

    @Test
    public void showsTheArticleTakesItsMarkOffAndPushesItByFanGroup() {
        ArticleActivity article = article();
        assertEquals("店庆文章", ((android.widget.TextView) article.findViewById(R.id.title_include).findViewById(R.id.title)).getText().toString());
        ShadowToast.reset();
        // The right-hand title button takes the promoted mark off; on the server the promoting
        // field is then gone from the record altogether, not just set to another value.
        article.findViewById(R.id.title_include).findViewById(R.id.tv_right).performClick();
        assertEquals("已取消成功", toast());
        assertFalse(backend.db.find("promotions", "id", "1").has("promoting"));

        // The shop's fan number is put into preferences first, and the main looper is idled so
        // pending work runs before the push screen opens.
        SharePreferenceUtil.putInt(article, "shopFansNumber", 60);
        Marketing.idle();
        article.findViewById(R.id.ll_push).performClick();
        PushShopFansTypeActivity types = follow(article, PushShopFansTypeActivity.class);
        waitFor("the fan groups", () -> Marketing.row(types, R.id.tv_shoptype, "回头客") != null);
        List<String> counts = Marketing.column(types, R.id.tv_number);
        // The count is looked up by the group name's index in the parallel tv_shoptype list, which
        // holds only while both columns list their rows in the same order.
        assertEquals("3", counts.get(Marketing.column(types, R.id.tv_shoptype).indexOf("全部店粉")));
        Marketing.row(types, R.id.tv_shoptype, "回头客").findViewById(R.id.rl_shop_type).performClick();
        PushListFansActivity fans = follow(types, PushListFansActivity.class);
        // Choosing the group passes shoptype 6, shopway 2 and the article's record id "1" as
        // promotionID.
        assertEquals(6, fans.getIntent().getIntExtra("shoptype", -1));
        assertEquals(2, fans.getIntent().getIntExtra("shopway", 0));
        assertEquals("1", fans.getIntent().getStringExtra("promotionID"));
    }

    @Test
    public void deletesTheArticle() {
        ArticleActivity article = article();
        article.findViewById(R.id.ll_delete).performClick();
        ShadowToast.reset();
        // The reset comes after the delete dialog is shown, so toast() reads the answer to the
        // delete request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("删除成功", toast());
        assertTrue(article.isFinishing());
        // After the delete, the record is gone from the server and the article screen closes.
        assertNull(backend.db.find("promotions", "id", "1"));
    }
}
