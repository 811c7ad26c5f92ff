/*
 * Receives auto-clear data for display, with a separate no-argument callback for the empty-list
 * case.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.AutoClearEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface AutoClearView extends BaseAppView{
    void setAutoClearEntity(AutoClearEntity autoClearEntity);

    void emptyListData();
}
