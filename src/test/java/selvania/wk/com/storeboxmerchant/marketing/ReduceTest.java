/*
 * Opens the 满减 screen, which is a WebView page, and calls the page's JavaScript bridge directly.
 * The object registered as "active" is a MarketActivePresenter, so calling its methods does what
 * the page script would do. A share call opens ShareGameActivity, which shows the activity's
 * title, notices and a QR code of the link, and whose share button sends a web-page message to a
 * WeChat chat. backToList then closes the 满减 screen.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.activity.marketing.MarketActiveActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ShareGameActivity;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.MarketActivePresenter;
import selvania.wk.com.storeboxmerchant.utils.QRCodeUtils;

/** 满减 — the full-reduction web page, what it hands back for sharing (QR code page, WeChat chat) and for going back to the list. */
@Config(qualifiers = "h2000dp")
public class ReduceTest extends AppTestBase {

    @Test
    public void thePageSharesItsActivityAsAQrCodeAndToAWeChatChatAndClosesWhenDone() throws Exception {
        // Set up before any screen opens; WeChat.sent() below reads what the share button hands
        // over.
        WeChat.install();
        MarketActiveActivity reduce = Marketing.open("满减", MarketActiveActivity.class);
        assertEquals("满减", CharacterPosterTest.text(reduce, R.id.title));
        // This screen has no cancel entry, unlike the poster screen that uses the same id.
        assertEquals(View.GONE, reduce.findViewById(R.id.tv_cancel).getVisibility());
        WebView web = reduce.findViewById(R.id.market_active_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the prefix is fixed, because a ticket follows it. The full URL is passed as the
        // failure message so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith("http://admin.selvania.example/Merchant/Coupons/knockActivity//_mid_/102/ticket/"));

        String link = "http://admin.selvania.example/Merchant/Coupons/reduceShare/id/3";
        // The bridge object is fetched by the name it was registered under, so this call takes the
        // same path as the page's script.
        MarketActivePresenter page = (MarketActivePresenter) shadowOf(web).getJavascriptInterface("active");
        page.saleWechatShareExplain("满50减10", "全场满50减10元", "http://admin.selvania.example/Uploads/reduce/3.png", link);
        ShareGameActivity share = follow(reduce, ShareGameActivity.class);
        assertEquals("满50减10", CharacterPosterTest.text(share, R.id.title));
        assertEquals("扫描二维码\n进行核销", CharacterPosterTest.text(share, R.id.tv_game_notice));
        assertEquals("发送至微信好友后\n进行核销", CharacterPosterTest.text(share, R.id.tv_share_notice));
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) share.findViewById(R.id.img_game_address_qr_code)).getDrawable();
        // Compares pixels with sameAs against a fresh 300x300 code for the same link, so the size
        // and the encoded link must both match.
        assertTrue(QRCodeUtils.urlToQRCode(link, 300, 300).sameAs(qr.getBitmap()));
        share.findViewById(R.id.btn_share_game).performClick();
        SendMessageToWX.Req req = WeChat.sent(); // once the activity's image has loaded
        // WXSceneSession sends to a single chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("满50减10 / 全场满50减10元", req.message.title + " / " + req.message.description);

        page.backToList();
        // backToList finishes the activity rather than opening another screen.
        assertTrue(reduce.isFinishing());
    }
}
