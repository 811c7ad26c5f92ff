/*
 * Single callback that receives participation data as one whole KeManJoinPeopleEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.KeManJoinPeopleEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 大客人APP-参与人次
 */
public interface KeManJoinNumberView extends BaseAppView {

    void setJoinNumberInfo(KeManJoinPeopleEntity items);
}
