/*
 * Drives the withdraw entries through Robolectric against the in-process backend. The entries are
 * the wallet's 提现 button and the 提现 and 急速提现 items of the server center. Each test checks which
 * activity follows, its title, the URL its WebView last loaded, any toast, and what the backend
 * row holds afterwards. Backend rows are changed through backend.db before the screen opens, and
 * that decides whether the page, a refusal toast or the review status appears. page() rebuilds the
 * expected URL from the merchant row, so it must be called after the click that made the request.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.UrgentWithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AccountCheckStatusActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.WithdrawDepositPresenter;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/**
 * 提现 opens the backend's withdraw page for the merchant; the 经营 tab's notice page hands back to the wallet.
 * 急速提现 opens its explanation page (it sends no request).
 */
public class WithdrawTest extends AppTestBase {

    /** The page the backend gave out last for merchant 2 (its token is new on each request). */
    private String page(String name) {
        // The row is read at call time, so the token matches the request just made; for "index"
        // the result is .../Wd/index?merchant_id=2&token= followed by the row's current wd_token.
        JsonObject merchant = backend.db.find("merchants", "id", "2");
        return "http://admin.merchant.example/MerchantWap/Wd/" + name + "?merchant_id=2&token=" + merchant.get("wd_token").getAsString();
    }

    @Test
    public void theWalletOpensTheMerchantsWithdrawPage() {
        FundSettlementActivity wallet = Mine.wallet();
        Mine.click(wallet.findViewById(R.id.tv_withdraw_deposit));
        WithdrawDepositActivity withdraw = follow(wallet, WithdrawDepositActivity.class);
        assertEquals("提现", Mine.text(withdraw, R.id.title));
        assertEquals(page("index"), shadowOf(withdraw.getWebView()).getLastLoadedUrl());
        // The wallet's page registers no "active" bridge; only the notice page in the next test
        // gets one.
        assertNull(shadowOf(withdraw.getWebView()).getJavascriptInterface("active"));
    }

    @Test
    public void theBusinessTabOpensTheNoticeWhichHandsBackToTheWallet() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "提现");
        WithdrawDepositActivity notice = follow(main, WithdrawDepositActivity.class);
        assertEquals("提现公告", Mine.text(notice, R.id.title));
        assertEquals(page("notice"), shadowOf(notice.getWebView()).getLastLoadedUrl());
        // the page's script calls active.jump()
        ((WithdrawDepositPresenter) shadowOf(notice.getWebView()).getJavascriptInterface("active")).jump();
        follow(notice, FundSettlementActivity.class);
        // jump() both starts the wallet and finishes the notice, so going back does not return to
        // the notice.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void withoutTheSignedAgreementTheServerRefusesThePage() {
        // Set before the screen opens, because the 提现 request reads this flag from the row; "0"
        // makes the server answer with the toast instead of a page.
        backend.db.find("merchants", "id", "2").addProperty("agreement_signed", "0");
        MainActivity main = ServerCenter.open().get();
        // Clears earlier toasts so that toast() reports only the refusal.
        ShadowToast.reset();
        ServerCenter.click(main, "提现");
        assertEquals("请先签署电子协议", toast());
        // On refusal no activity at all is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void whileTheMerchantIsUnderReviewTheWalletShowsTheReviewStatus() {
        JsonObject merchant = backend.db.find("merchants", "id", "2");
        // With review_status 4 and an explain text, 提现 in the wallet leads to the review status
        // screen instead of the withdraw page.
        merchant.addProperty("review_status", 4);
        merchant.addProperty("explain", "结算银行卡变更审核中");
        FundSettlementActivity wallet = Mine.wallet();
        Mine.click(wallet.findViewById(R.id.tv_withdraw_deposit));
        AccountCheckStatusActivity status = follow(wallet, AccountCheckStatusActivity.class);
        assertEquals("审核中", Mine.text(status, R.id.title));
        assertEquals("结算银行卡变更审核中", Mine.text(status, R.id.tv_status_title));
        // The stored token is empty here, so no withdraw page was handed out.
        assertEquals("", backend.db.find("merchants", "id", "2").get("wd_token").getAsString());
    }

    @Test
    public void urgentWithdrawalExplainsItselfAndGoesBack() {
        MainActivity main = ServerCenter.open().get();
        // Counts the requests made so far; opening 急速提现 must add none.
        int calls = backend.calls.size();
        ServerCenter.click(main, "急速提现");
        UrgentWithdrawDepositActivity urgent = follow(main, UrgentWithdrawDepositActivity.class);
        assertEquals("急速提现", Mine.text(urgent, R.id.title));
        assertTrue(Mine.text(urgent, R.id.tv_urgent_withdraw_des).startsWith("急速提现：收款资金可即时提现"));
        Mine.click(urgent.findViewById(R.id.btn_back));
        assertTrue(urgent.isFinishing());
        assertEquals(calls, backend.calls.size());
    }
}
