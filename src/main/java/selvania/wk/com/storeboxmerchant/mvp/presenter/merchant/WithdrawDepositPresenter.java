/*
 * Links a WebView page to native navigation: jump, which page script can call, opens
 * FundSettlementActivity and closes the current screen. The service proxy is created, but no
 * request is made in this class.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.webkit.JavascriptInterface;

import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class WithdrawDepositPresenter extends BasePresenter<WithdrawDepositView> {

    private MovieService movieService;

    /**
     * Kept so that jump can cast it to WithdrawDepositActivity; if this presenter is built with
     * any other Context, calling jump throws ClassCastException.
     */
    private Context mContext;

    public WithdrawDepositPresenter(WithdrawDepositView v, Context c) {
        super(v, c);
        this.mContext = c;
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    @JavascriptInterface
    public void jump() {
        LogUtils.i("Shang", "回调-->");
        ((WithdrawDepositActivity) mContext).toActivity(FundSettlementActivity.class);
        ((WithdrawDepositActivity) mContext).finish();
    }

}
