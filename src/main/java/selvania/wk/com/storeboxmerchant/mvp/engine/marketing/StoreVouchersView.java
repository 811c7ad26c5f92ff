/*
 * Reports a modify outcome with its message, and delivers an image URL string through imageResult.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface StoreVouchersView extends BaseAppView {
    void isModifySuccessfully (boolean isModifySuccessfully, String msg);
    void imageResult(String Url);

}
