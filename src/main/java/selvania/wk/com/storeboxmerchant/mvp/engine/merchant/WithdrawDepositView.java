/*
 * Contract exposing the screen's WebView so outside code can load and control its content.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import android.webkit.WebView;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface WithdrawDepositView extends BaseAppView {

    WebView getWebView();
}
