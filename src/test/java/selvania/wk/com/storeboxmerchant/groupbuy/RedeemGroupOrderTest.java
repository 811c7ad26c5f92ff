/*
 * Follows a redemption code from the list's 核销 popup to GroupWriteOffActivity and back into the
 * list's figures. methods opens the popup that offers typed or scanned entry. typeCode picks
 * typing and searches once. search fills the code, resets the toast and idles the looper so the
 * reply is handled. Scanning goes through ScanQRTableStickActivity with a code fed in as a camera
 * frame. The fixture codes cover an open order, one already redeemed, one expired, one unknown and
 * one too short.
 */
package selvania.wk.com.storeboxmerchant.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.ScanCamera;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GroupHasBeenWrittenOffActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GroupWriteOffActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupListActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** Redeem a customer's group-buy order by its 15-digit code (typed or scanned) and see it in the activity's figures and redeemed orders. */
@Config(qualifiers = "h2000dp")
public class RedeemGroupOrderTest extends AppTestBase {

    @Test
    public void typeACodeRedeemItAndSeeItAmongTheRedeemed() {
        GroupListActivity list = GroupListTest.openList();
        // 三人火锅拼团: two groups made (three orders), one still gathering, one order redeemed for 35.00
        assertEquals(Arrays.asList("2", "1", "0", "3", "1", "35.00"), figures(list));
        GroupWriteOffActivity off = typeCode(list, "100000000000001");
        // The order panel becomes visible only when the lookup reply arrives, so the fields below
        // are read after this wait.
        waitFor("the order", () -> off.findViewById(R.id.rely_write_off_des).getVisibility() == View.VISIBLE);
        assertEquals("三人火锅拼团", text(off, R.id.tv_name));
        assertEquals("支付金额: 29.00", text(off, R.id.tv_payment_amount));
        assertEquals("拼团身份: 团长", text(off, R.id.tv_member_status));
        ShadowToast.reset();
        off.findViewById(R.id.btn_write_off).performClick();
        assertEquals("核销成功", toast());
        // After a typed redemption the screen shows the redeeming account and hides the button.
        // The scanned path checks instead that the screen closes.
        assertEquals("核销账号: boss1", text(off, R.id.tv_write_off_account));
        assertEquals(View.GONE, off.findViewById(R.id.btn_write_off).getVisibility());

        // the list below reloads on the redemption and counts it
        waitFor("the list's figures", () -> Arrays.asList("2", "1", "0", "3", "2", "64.00").equals(figures(list)));
        CreateGroupTest.guard();
        GroupListTest.rows(list).get(0).findViewById(R.id.item_group_write_ll).performClick();
        GroupHasBeenWrittenOffActivity redeemed = follow(list, GroupHasBeenWrittenOffActivity.class);
        // Two rows: the order redeemed in the fixture and the one just redeemed.
        waitFor("the redeemed orders", () -> ((android.view.ViewGroup) redeemed.findViewById(R.id.recyclerview)).getChildCount() == 2);
        assertEquals("已核销历史金额:64.00", text(redeemed, R.id.tv_money));
    }

    @Test
    public void scanACodeAndRedeemIt() {
        // Both permissions are granted before the list opens, so the scan screen can use the
        // camera without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GroupListActivity list = GroupListTest.openList();
        View popup = methods(list);
        ServerCenter.drainStarted(list); // the list's own start-up
        RuntimeEnvironment.setQualifiers("w360dp-h640dp"); // the scan screen on a phone's screen, whose scan box is a square in the camera's view
        popup.findViewById(R.id.tv_select_poster).performClick();
        ScanQRTableStickActivity scan = follow(list, ScanQRTableStickActivity.class);
        assertEquals("请扫描顾客核销码", text(scan, R.id.tv_tipInfo));
        // ScanCamera.show hands the code to the scan screen as if the camera had read it. The scan
        // screen then opens the redemption screen and finishes.
        ScanCamera.show(scan, "100000000000001");
        GroupWriteOffActivity off = follow(scan, GroupWriteOffActivity.class);
        assertTrue(scan.isFinishing());
        // Arriving with a scanned code hides the search box. The order is read at once, without
        // the wait the typed path needs.
        assertEquals(View.GONE, off.findViewById(R.id.rely_search).getVisibility());
        assertEquals("订单号: TB2021060500001", text(off, R.id.tv_order_number));
        ShadowToast.reset();
        off.findViewById(R.id.btn_write_off).performClick();
        assertEquals("核销成功", toast());
        assertTrue(off.isFinishing());
        // Redemption sets the order's order_status to 4 in teambuy_orders.
        assertEquals("4", backend.db.find("teambuy_orders", "code", "100000000000001").get("order_status").getAsString());
    }

    @Test
    public void codesThatCannotBeRedeemed() {
        // A five-digit code fails the 15-digit rule on the device. No getOrderDetail request
        // appears in the backend's call log.
        GroupWriteOffActivity off = typeCode(GroupListTest.openList(), "12345");
        assertEquals("您输入的核销码不正确", toast());
        assertEquals(0, backend.calls.stream().filter(c -> c.contains("getOrderDetail")).count());

        search(off, "100000000000009");
        // An unknown code gets the server's message, and the order panel stays hidden.
        assertEquals("核销码不存在", toast());
        assertEquals(View.GONE, off.findViewById(R.id.rely_write_off_des).getVisibility());

        search(off, "100000000000003"); // expired
        waitFor("the order", () -> off.findViewById(R.id.rely_write_off_des).getVisibility() == View.VISIBLE);
        // An expired order is shown but offers no redemption button.
        assertEquals(View.GONE, off.findViewById(R.id.btn_write_off).getVisibility());

        search(off, "100000000000002"); // redeemed already
        waitFor("the order", () -> off.findViewById(R.id.rely_write_off_des).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, off.findViewById(R.id.btn_write_off).getVisibility());
        // An order that is already redeemed also hides the button and shows when it was redeemed.
        assertEquals("核销时间: 2021-06-06 18:00:00", text(off, R.id.tv_write_off_time));
    }

    /** The first row's groups made, gathering and failed, orders in made groups, orders redeemed and their sum. */
    private static List<String> figures(GroupListActivity list) {
        List<String> figures = new ArrayList<>();
        // The ids are read in the order the doc comment lists, so the expected lists in the tests
        // are positional.
        for (int id : new int[]{R.id.item_group_have_deal_tv, R.id.item_group_group_building_tv, R.id.item_group_fail_tv,
                R.id.item_group_detail_group_order_number_tv, R.id.item_group_write_tv, R.id.item_group_detail_cancle_money_tv}) {
            figures.add(((TextView) GroupListTest.rows(list).get(0).findViewById(id)).getText().toString());
        }
        return figures;
    }

    /** 核销 on the list opens the choice of 输入顾客核销码 / 扫描顾客核销二维码. */
    private static View methods(GroupListActivity list) {
        list.findViewById(R.id.group_list_check_out_btn).performClick();
        // The looper is idled after the click so the popup is showing before the shadow
        // application is asked for the latest popup window.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("输入顾客核销码", ((TextView) popup.findViewById(R.id.rl_photo_album)).getText().toString());
        return popup;
    }

    private static GroupWriteOffActivity typeCode(GroupListActivity list, String code) {
        methods(list).findViewById(R.id.rl_photo_album).performClick();
        GroupWriteOffActivity off = follow(list, GroupWriteOffActivity.class);
        // The typed path shows the search box, unlike the scanned one.
        assertEquals(View.VISIBLE, off.findViewById(R.id.rely_search).getVisibility());
        search(off, code);
        return off;
    }

    private static void search(GroupWriteOffActivity off, String code) {
        ((EditText) off.findViewById(R.id.et_number)).setText(code);
        // Reset before the click, so that a toast read afterwards answers this search.
        ShadowToast.reset();
        off.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
