/*
 * Single callback that receives the queried bill entity so the screen can update.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.QueryOnTimeBillEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface LeadingOutBillView extends BaseAppView{
    void ResultUpdateUI(QueryOnTimeBillEntity queryOnTimeBillEntity);
}
