/*
 * Marker view type that adds no methods to BaseAppView.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.shopfans;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface SearchView extends BaseAppView {

}
