/*
 * Declares no methods of its own; an implementing screen owes only what BaseAppView requires.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface StoreAssistantManagerWapView  extends BaseAppView{

}
