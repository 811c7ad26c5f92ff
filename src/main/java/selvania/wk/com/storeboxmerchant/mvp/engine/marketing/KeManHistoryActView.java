/*
 * Callbacks that receive history entries as a List of KeManHistoryActEntity and stores as a List
 * of StoreMessageEntity, both plain lists rather than wrapper entities.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManHistoryActEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 大客人APP-历史活动  页面、
 */
public interface KeManHistoryActView extends BaseAppView {

    void setHistoryData(List<KeManHistoryActEntity> list);
    void setStoreList(List<StoreMessageEntity> list);

}
