/*
 * Hands its ProgressWebView out to the caller and offers a call that closes the page.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public interface ApplyMealView extends BaseAppView {

    ProgressWebView getWebView();

    void closePage();
}
