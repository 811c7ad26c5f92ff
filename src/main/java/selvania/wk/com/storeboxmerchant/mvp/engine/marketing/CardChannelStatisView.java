/*
 * Single callback that receives recharge channel rows as a List of RechargeChannelEntity.DataBean,
 * already unwrapped from the entity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeChannelEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 卡充值渠道统计
 */
public interface CardChannelStatisView extends BaseAppView {
    void setChargeList(List<RechargeChannelEntity.DataBean> list);
}
