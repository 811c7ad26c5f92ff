package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.CreateGroupActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupListActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;
import selvania.wk.com.storeboxmerchant.utils.GetBitmapUtil;

/** B15: a saved group-buy activity is shared from its share popup to a WeChat chat as the mini-program card (WechatMiniProgressShare). */
@Config(qualifiers = "h2000dp")
public class GroupBuyShareTest extends AppTestBase {

    @Test
    public void aSavedActivityGoesToAChatAsItsMiniProgramPage() throws Exception {
        backend.db.find("teambuy", "id", "3").addProperty("activity_status", "0"); // 周末奶茶拼团, a draft of store 21
        WeChat.install();
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "拼团");
        GroupListActivity list = follow(main, GroupListActivity.class);
        ViewGroup rows = list.findViewById(R.id.group_list_rl);
        waitFor("the activities", () -> rows.getChildCount() == 2);
        guard();
        rows.getChildAt(1).findViewById(R.id.item_group_group_edit_btn).performClick();
        CreateGroupActivity form = follow(list, CreateGroupActivity.class);
        waitFor("the draft and its store", () -> form.supportStoreslist.size() == 1 && form.supportStoreslist.get(0).isSelect);
        guard();
        form.findViewById(R.id.tv_cancel).performClick(); // 完成
        waitFor("the share popup and its card image", () -> form.sharePop != null && form.sharePop.isShowing() && GetBitmapUtil.bp != null);

        guard();
        form.sharePop.getContentView().findViewById(R.id.pop_activity_browse_share).performClick();
        SendMessageToWX.Req req = WeChat.sent();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("周末奶茶拼团", req.message.title);
        WXMiniProgramObject card = (WXMiniProgramObject) req.message.mediaObject;
        // the SDK marks the program id as an app and the path as its page: 活动 3, store 21, merchant 2
        assertEquals("YOUR_MINI_PROGRAM_ORIGINAL_ID@app /pages/details/details.html?scene=3_21_2_21 https://m.shop.example/",
                card.userName + " " + card.path + " " + card.webpageUrl);
    }

    /** Past the app's one-second double-click guard. */
    private static void guard() {
        long end = System.currentTimeMillis() + 1100;
        waitFor("the click guard", () -> System.currentTimeMillis() > end);
    }
}
