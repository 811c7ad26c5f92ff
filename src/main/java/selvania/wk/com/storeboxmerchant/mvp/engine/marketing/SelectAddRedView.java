/*
 * Declares no methods beyond those inherited from BaseAppView.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface SelectAddRedView extends BaseAppView {
}
