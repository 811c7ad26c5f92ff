/*
 * Checks the function list on the 経营 tab as the backend fixture fills it, along with the red dot
 * on reviews and the message bell. The first test opens each screen in turn with a click. Those
 * clicks also clear the review badge, and pausing and resuming Main refreshes the bell. The second
 * test marks everything as read or old before logging in and then checks that no dot is shown. It
 * waits on the recorded backend calls rather than on the views.
 */
package selvania.wk.com.storeboxmerchant.servercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.im.MessageNoteActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.EvaluateActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;

/** The 经营 tab lists the backend's functions, with the review badge and the message bell; each item opens its flag's screen. */
@Config(qualifiers = "h2000dp")
public class ServerCenterTest extends AppTestBase {

    @Test
    public void listsTheBackendFunctionsAndEachOpensItsScreen() {
        ActivityController<MainActivity> controller = ServerCenter.open();
        MainActivity main = controller.get();
        View root = main.getWindow().getDecorView();
        assertNotNull(ServerCenter.find(root, R.id.marketing_business_title, "收款与资金"));
        assertNotNull(ServerCenter.find(root, R.id.marketing_business_title, "营销工具"));
        assertNotNull(ServerCenter.find(root, R.id.server_name, "手机POS"));
        // The 收款 function is removed from the list and so is not shown.
        assertNull("收款 is taken out of the list", ServerCenter.find(root, R.id.server_name, "收款"));
        // shop 21 has a new review
        assertEquals(View.VISIBLE, ServerCenter.badge(main, "顾客评价"));
        assertEquals(View.GONE, ServerCenter.badge(main, "外卖"));

        ServerCenter.click(main, "外卖");
        // Each follow() takes the screen that the click just started, so the clicks go one after
        // another on the same Main.
        follow(main, OutsideCateringActivity.class);
        ServerCenter.click(main, "桌贴");
        follow(main, TableStickActivity.class);
        ServerCenter.click(main, "顾客评价");
        // The badge is hidden as soon as the item is clicked, before the review screen is checked.
        waitFor("the badge to go", () -> ServerCenter.badge(main, "顾客评价") == View.GONE);
        follow(main, EvaluateActivity.class);

        // back on Main, the bell shows the merchant's unread message
        controller.pause().resume();
        waitFor("the bell's dot", () -> main.findViewById(R.id.iv_workbean_msg).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rely_msg).performClick();
        follow(main, MessageNoteActivity.class);
    }

    @Test
    public void nothingNewShowsNoBadgeAndNoDot() {
        // The fixture is changed before open() so that the very first load already sees nothing
        // new.
        for (JsonObject m : backend.db.where("messages", "merchant_id", "2")) {
            m.addProperty("is_read", "1");
        }
        backend.db.find("evaluations", "shop_id", "21").addProperty("is_new", "0");
        ActivityController<MainActivity> controller = ServerCenter.open();
        MainActivity main = controller.get();
        waitFor("the review count", () -> backend.calls.contains("MerchantApp/EvaluateCall/getEvaluateNewCount"));
        // A hidden badge looks the same before and after the reply, so a fixed wait follows the
        // call.
        ServerCenter.settle();
        assertEquals(View.GONE, ServerCenter.badge(main, "顾客评价"));
        // Clears the recorded calls so that the wait below matches the call made on resume and not
        // the one made at login.
        backend.calls.clear();
        controller.pause().resume();
        waitFor("the unread count", () -> backend.calls.contains("MerchantApp/PushRecord/pushNewMessageNum"));
        ServerCenter.settle();
        assertEquals(View.GONE, main.findViewById(R.id.iv_workbean_msg).getVisibility());
    }
}
