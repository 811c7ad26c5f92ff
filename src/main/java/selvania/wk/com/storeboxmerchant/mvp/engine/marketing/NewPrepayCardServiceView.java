/*
 * Declares no methods of its own and only inherits BaseAppView.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface NewPrepayCardServiceView extends BaseAppView {

}
