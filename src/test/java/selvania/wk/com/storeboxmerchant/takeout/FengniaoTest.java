/*
 * Tests the 蜂鸟 delivery application that starts from the takeout screen, for shop 21 set back to
 * not having applied. The apply button stays disabled until the agreement box is ticked. A
 * successful application moves the shop to under-review, both on the status page and in the
 * backend. A shop whose phone is blank gets a dialog instead, and its status is unchanged. The
 * text helper is also used by DeliveryAccountTest.
 */
package selvania.wk.com.storeboxmerchant.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoAgreementActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoDeliveryActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoStatusActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;

/** Applying for 蜂鸟 delivery from the takeout screen (shop 21 before it applied) and its status page. */
@Config(qualifiers = "h2000dp")
public class FengniaoTest extends AppTestBase {

    private FengniaoDeliveryActivity openApplication() {
        // ele_status "0" marks the shop as not applied, so the 蜂鸟 entry opens the application
        // screen rather than the status page.
        backend.db.find("shops", "id", "21").addProperty("ele_status", "0");
        OutsideCateringActivity takeout = Takeout.open();
        waitFor("today's counts", () -> "3".contentEquals(((TextView) takeout.findViewById(R.id.today_out_order_form)).getText()));
        Takeout.settle();
        takeout.findViewById(R.id.ll_fengniao_delivery).performClick();
        return follow(takeout, FengniaoDeliveryActivity.class);
    }

    @Test
    public void agreeAndApplyThenTheStatusIsUnderReview() {
        FengniaoDeliveryActivity apply = openApplication();
        assertEquals("配送费用为一口价:5.50元/单", text(apply, R.id.tv_open_msg_money));
        assertEquals("开通后由蜂鸟骑手配送本店外卖订单", text(apply, R.id.tv_open_msg_2));
        // The open button is disabled until the agreement checkbox is ticked.
        assertFalse(apply.findViewById(R.id.btn_open_service).isEnabled());
        apply.findViewById(R.id.tv_read).performClick();
        // The agreement link opens its own screen; the application screen stays usable for the
        // following clicks.
        follow(apply, FengniaoAgreementActivity.class);

        apply.findViewById(R.id.cb_agree_agreement).performClick();
        ShadowToast.reset();
        apply.findViewById(R.id.btn_open_service).performClick();
        assertEquals("申请已提交，请等待审核", toast());
        FengniaoStatusActivity status = follow(apply, FengniaoStatusActivity.class);
        assertEquals("蜂鸟审核中 审核中", text(status, R.id.title) + " " + text(status, R.id.tv_inview));
        // Applying sets the shop's ele_status to 1 in the backend.
        assertEquals("1", backend.db.find("shops", "id", "21").get("ele_status").getAsString());
    }

    @Test
    public void aShopWithoutAPhoneIsToldToCompleteItsStoreDetails() {
        FengniaoDeliveryActivity apply = openApplication();
        // The phone is blanked after the screen has opened, so the missing phone is only detected
        // when the application is submitted.
        backend.db.find("shops", "id", "21").addProperty("phone", "");
        apply.findViewById(R.id.cb_agree_agreement).performClick();
        ShadowDialog.reset();
        apply.findViewById(R.id.btn_open_service).performClick();
        dialog("开通蜂鸟需要门店电话和门店地址，请去官网进行设置。");
        // The refusal leaves ele_status at 0.
        assertEquals("0", backend.db.find("shops", "id", "21").get("ele_status").getAsString());
    }

    /**
     * Package-visible so the other takeout tests can read a view's text with a single call.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
