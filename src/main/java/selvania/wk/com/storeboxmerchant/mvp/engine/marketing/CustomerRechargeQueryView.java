/*
 * Callbacks for recharge results and for the refresh and no-data states, plus getPhoneOrCard,
 * which reads a String back from the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeCardEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 顾客充值查询
 */
public interface CustomerRechargeQueryView extends BaseAppView {
    void UpdateUI(RechargeCardEntity result);
    void onRefresh();
    void haveNoData();

    String getPhoneOrCard();
}
