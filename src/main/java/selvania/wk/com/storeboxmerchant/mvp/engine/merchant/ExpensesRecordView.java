/*
 * Receives the expense records to list as whole entities rather than nested data beans, or a
 * no-argument signal for the empty case.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.ExpensesRecordEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ExpensesRecordView extends BaseAppView{
    void setExpensesRecordEntity(List<ExpensesRecordEntity> expensesRecordEntityList);
    void setEmptyEntity();
}
