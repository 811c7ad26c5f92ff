/*
 * Single callback that receives refund settings as a whole KeManReturnEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.KeManReturnEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 大客人APP-退款设置  页面、
 */
public interface KeManBackMoneyView extends BaseAppView {

    void setBackInfo(KeManReturnEntity items);
}
