/*
 * Logs in as different merchants and checks where the app lands. A shop under review reaches
 * AccountCheckStatusActivity with the edit button hidden. A shop whose review_status is changed to
 * 2 sees the backend's explanation and can open its saved file for editing. boss1, with the
 * agreement marked unsigned, finds withdrawal disabled in the wallet and a prompt that opens the
 * agreement page. Each test edits backend.db rows before logging in, so the login responses carry
 * the changed state.
 */
package selvania.wk.com.storeboxmerchant.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.ManageInfoActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AccountCheckStatusActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;

/** The review status the backend reports after login, and the e-agreement opened from the wallet. */
public class AccountStatusTest extends AppTestBase {

    /**
     * Shared login path. The expected next screen is passed in, and follow supplies that activity
     * once the login click has started it.
     */
    private static <T extends Activity> T logIn(String account, String password, Class<T> next) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_enter).performClick();
        LoginActivity login = follow(start, LoginActivity.class);
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return follow(login, next);
    }

    private static AccountCheckStatusActivity logInAsNewShop() {
        return logIn("newshop", "newshop123", AccountCheckStatusActivity.class);
    }

    private static String text(AccountCheckStatusActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void underReviewShowsTheBackendsExplanation() {
        AccountCheckStatusActivity status = logInAsNewShop();
        assertEquals("审核中", text(status, R.id.title));
        assertEquals("资料已提交，正在审核中", text(status, R.id.tv_status_title));
        // While the file is under review the edit button is hidden, so nothing can be changed.
        assertEquals(View.GONE, status.findViewById(R.id.btn_to_edit).getVisibility());
    }

    @Test
    public void infoToConfirmOpensTheSavedFileForEditing() {
        // This row change happens before logging in as newshop, so the status response carries
        // review_status 2 and the explanation text.
        JsonObject merchant = backend.db.find("merchants", "id", "3");
        merchant.addProperty("review_status", 2);
        merchant.addProperty("explain", "联系邮箱无效，请修改");
        AccountCheckStatusActivity status = logInAsNewShop();
        assertEquals("信息确认", text(status, R.id.title));
        // Waits for both the file request and the explanation text, so the edit button is clicked
        // only after the saved file has been fetched.
        waitFor("the merchant file", () -> backend.calls.contains("MerchantApp/InformationApp/informationInfo")
                && "联系邮箱无效，请修改".equals(text(status, R.id.tv_wrong_status_title)));
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's click debouncer
        status.findViewById(R.id.btn_to_edit).performClick();
        ManageInfoActivity info = follow(status, ManageInfoActivity.class);
        assertEquals("新店入驻测试", ((EditText) info.findViewById(R.id.et_merchant_name)).getText().toString());
        assertEquals("公司", ((TextView) info.findViewById(R.id.tv_account_type)).getText().toString());
    }

    @Test
    public void unsignedAgreementIsSignedFromTheWallet() {
        backend.db.find("merchants", "id", "2").addProperty("agreement_signed", "0");
        MainActivity main = logIn("boss1", "boss1pass", MainActivity.class);
        // Same positional lookup as AccountSettingTest.clickTab. Index 4 is the 我的 tab.
        TabLayout tabs = (TabLayout) ((ViewGroup) main.findViewById(R.id.layout_content).getParent()).getChildAt(1);
        ((View) tabs.getTabAt(4).getCustomView().getParent()).performClick();
        waitFor("the 我的 tab", () -> main.findViewById(R.id.set_my_wallet) != null);
        main.findViewById(R.id.set_my_wallet).performClick();
        FundSettlementActivity wallet = follow(main, FundSettlementActivity.class);
        waitFor("the signature prompt", () -> wallet.findViewById(R.id.lily_signature).getVisibility() == View.VISIBLE);
        // Withdrawal stays disabled while the agreement is unsigned.
        assertFalse(wallet.findViewById(R.id.tv_withdraw_deposit).isEnabled());
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's click debouncer
        wallet.findViewById(R.id.tv_setting_tablestick).performClick();
        AccountCheckStatusActivity sign = follow(wallet, AccountCheckStatusActivity.class);
        assertEquals("签署协议", text(sign, R.id.title));
        WebView web = sign.findViewById(R.id.wv_electronic_agreement);
        waitFor("the agreement page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The agreement URL carries merchant_id=2, the boss1 row whose agreement_signed was set to
        // "0" above.
        assertEquals("http://admin.merchant.example/Public/Static/MerchantApp/hlbProtocol.html?merchant_id=2",
                shadowOf(web).getLastLoadedUrl());
    }
}
