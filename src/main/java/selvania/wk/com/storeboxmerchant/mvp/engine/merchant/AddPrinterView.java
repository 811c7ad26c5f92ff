/*
 * Receives the outcome of saving a printer as a toast message, with a status code added only on
 * failure.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface AddPrinterView extends BaseAppView {
    void onSavePrinterSuccess(String toastMsg);
    void onSavePrinterFailure(String toastMsg, int statusCode);
}
