/*
 * Callbacks that receive stores as a List of StoreMessageEntity and a signal with no arguments
 * when adding succeeds.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 新增卡种
 */
public interface AddCardView extends BaseAppView {
    void setStoreList(List<StoreMessageEntity> list);

    void addSuccess();

}
