/*
 * Exposes a time and an email as strings, and receives a no-argument update signal.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface OnTimeSendView extends BaseAppView {
    void ResultUpdateUI();
    String getTime();
    String getEmail();
}
