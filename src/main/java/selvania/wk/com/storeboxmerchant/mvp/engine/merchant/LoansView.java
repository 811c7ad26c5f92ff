/*
 * Loans screen contract; unlike the empty callbacks elsewhere here, emptyListData still receives
 * the loans entity, and errors arrive as text.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.LoansEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface LoansView extends BaseAppView{
    void setLoansEntity(LoansEntity loansEntity);
    void emptyListData(LoansEntity loansEntity);
    void error(String error);
}
