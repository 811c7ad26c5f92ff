/*
 * Single callback that receives the remaining-record list as a whole CardRemainRecordEntity, not
 * as a Java List.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.CardRemainRecordEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 卡种剩余明细列表
 */
public interface CardRemainRecordView extends BaseAppView {

    void setRemainRecordList(CardRemainRecordEntity entity);

}
