/*
 * Follows the account settings path to the message-reminder page and works its three sound
 * switches. The page loads a URL for shop 21. Its switches are played by calling the
 * MessageSettingPresenter that the WebView exposes as the active bridge. Each call must raise a
 * toast naming the sound and its new state, with 0 for off and 1 for on. The values must then be
 * found in shared preferences under the keys read back at the end.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MessageSettingActivity;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.MessageSettingPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** 账户设置 > 消息提醒设置 opens the store's reminder page; its switches keep the sound settings the push receiver reads. */
public class MessageSettingTest extends AppTestBase {

    @Test
    public void thePageSwitchesTheSoundsOffAndOn() {
        MainActivity main = StoreManage.mine("boss1", "boss1pass");
        StoreManage.drainStarted(main);
        StoreManage.click(main.findViewById(R.id.rely_setting));
        MerchantManageActivity settings = follow(main, MerchantManageActivity.class);
        assertEquals("账户设置", ((TextView) settings.findViewById(R.id.title)).getText().toString());
        StoreManage.click(settings.findViewById(R.id.set_message_notice_setting));
        MessageSettingActivity page = follow(settings, MessageSettingActivity.class);
        assertEquals("消息提醒设置", ((TextView) page.findViewById(R.id.title)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/msgSetting?shop_id=21", shadowOf(web).getLastLoadedUrl());

        // the page's switches call the app through its "active" JavaScript interface
        MessageSettingPresenter active = (MessageSettingPresenter) shadowOf(web).getJavascriptInterface("active");
        // Cleared so that the toasts checked below can only come from these three calls.
        ShadowToast.reset();
        // Each toast is checked right after its call, which pairs every switch with its own
        // message: two sounds are turned off with 0 and one is turned on with 1.
        active.setMessageStatus("0");
        StoreManage.toastShown("APP交易提示音已关闭");
        active.setWmOrderMessageStatus("0");
        StoreManage.toastShown("外卖支付订单提示音已关闭");
        active.setInstoreMessageStatus("1");
        StoreManage.toastShown("店内点单订单提示音已打开");
        // Read back through the page as context: system_sounds holds the APP transaction tone,
        // wmorder_sound_status the takeout tone and InStoreVoiceSwitch the in-store tone.
        assertEquals("0", SharePreferenceUtil.getString(page, "system_sounds"));
        assertEquals("0", SharePreferenceUtil.getString(page, "wmorder_sound_status"));
        assertEquals("1", SharePreferenceUtil.getString(page, "InStoreVoiceSwitch"));
    }
}
