/*
 * Drives the mine screen's registration-information entry end to end against the test backend. The
 * boss logs in and taps the entry. The web page that opens is checked by its title and by the
 * start of the URL it loaded. The page's edit button is then played by calling the bridge object
 * the WebView holds. That call must open the information editor, filled with what the backend's
 * informationInfo call returned.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.ManageInfoActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WebBusinessInformationActivity;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.WebBusinessInformationPresenter;

/** 注册信息 shows the merchant's file as a web page; its edit button opens the file filled from the backend. */
public class BusinessInfoTest extends AppTestBase {

    @Test
    public void theFilePageOpensTheFileForEditing() {
        MainActivity main = StoreManage.mine("boss1", "boss1pass");
        StoreManage.drainStarted(main);
        StoreManage.click(main.findViewById(R.id.tv_info));
        WebBusinessInformationActivity page = follow(main, WebBusinessInformationActivity.class);
        assertEquals("注册信息", ((TextView) page.findViewById(R.id.title)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.active_webview);
        // Only the prefix is checked, so whatever the app appends after index cannot fail the
        // test.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://admin.merchant.example//Merchant/BusinessInformation/index"));

        // the page's 修改 button calls the app through its "active" JavaScript interface
        ((WebBusinessInformationPresenter) shadowOf(web).getJavascriptInterface("active")).changeShopInfo();
        ManageInfoActivity file = follow(page, ManageInfoActivity.class);
        // The name and email fields hold the seeded store's values, which shows the editor was
        // filled from the backend and not left blank; the last assertion confirms the request was
        // made.
        assertEquals("小王便利店", ((EditText) file.findViewById(R.id.et_merchant_name)).getText().toString());
        assertEquals("xiaowang@example.com", ((EditText) file.findViewById(R.id.et_email_address)).getText().toString());
        assertTrue(backend.calls.contains("MerchantApp/InformationApp/informationInfo"));
    }
}
