/*
 * Shares a stored-value card plan from its list to WeChat Moments through the WeChat helper. First
 * it checks the refusal when WeChat is absent, then the request sent once it is installed, and
 * finally the share record written after WeChat reports success. The card list is measured and
 * laid out by hand, so its rows exist and the share button can be clicked.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** A card plan is shared to WeChat from its card (WechatShareManager), and the share is recorded once WeChat reports it. */
@Config(qualifiers = "h2000dp")
public class CardShareTest extends AppTestBase {

    @Test
    public void aCardPlanGoesToWeChatMomentsAsItsLinkOnlyWhenWeChatIsThere() throws Exception {
        // WeChat starts absent so that the first share is refused.
        WeChat.absent();
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "储值卡");
        NewPrepayCardServiceActivity service = follow(main, NewPrepayCardServiceActivity.class);
        RecyclerView list = service.findViewById(R.id.prepay_card_list);
        // Waits until the adapter holds the two active plans.
        waitFor("the active card plans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measuring and laying out by hand makes the RecyclerView create its row views; without
        // this, findViewById finds no share button. The 4000-pixel height fits both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // findViewById returns the first match in the tree, which is the first plan's button.
        View share = list.findViewById(R.id.btn_share_prepay_card); // the first plan: 充100返20, store 21

        share.performClick();
        // This content view is kept and clicked again after the second share tap.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ShadowToast.reset();
        window.findViewById(R.id.btn_share_group).performClick();
        // With WeChat absent, the Moments choice only shows a toast.
        assertEquals("您还没有安装微信", toast());

        WeChat.install();
        // Pending work is settled after installing WeChat, before the share is tried again.
        Push.drain();
        shadowOf(Looper.getMainLooper()).idle();
        share.performClick();
        window.findViewById(R.id.btn_share_group).performClick(); // 朋友圈
        // Returns the request the app sent to WeChat.
        SendMessageToWX.Req req = WeChat.sent();
        // The Moments button selects the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("http://m.shop-cards.example/Home/Receive/cardsApp/mer_card_id/1/sid/21", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("小王便利店储值卡火热充值中！", req.message.title);
        assertEquals("充100返20储值卡，快来充值！", req.message.description);

        ShadowToast.reset();
        // Reports success back to the app, which then records the share.
        WeChat.shared();
        assertEquals("分享成功", toast());
        // The record is found by activity_id "1", the plan id that also appears in the shared
        // link.
        JsonObject record = backend.db.find("shares", "activity_id", "1");
        // Module, channel and link are joined with spaces so one assertion checks all three.
        assertEquals("cards 1 http://m.shop-cards.example/Home/Receive/cardsApp/mer_card_id/1/sid/21",
                record.get("share_module").getAsString() + " " + record.get("share_channel").getAsString() + " " + record.get("share_link").getAsString());
    }
}
