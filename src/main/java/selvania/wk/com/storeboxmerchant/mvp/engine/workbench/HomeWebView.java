/*
 * Marker view type that adds no operations to those inherited from BaseAppView.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface HomeWebView extends BaseAppView {
}
