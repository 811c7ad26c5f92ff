/*
 * Callbacks that take activity info, a save signal, a shop list made of KeManStoreEntity's nested
 * ArrShopBean items, and a KeManManEntity for creating a poster.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManStoreEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.KeManManEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 大客人APP-订单
 */
public interface KeManActOrderView extends BaseAppView {
    void setActInfo(KeManActOrderEntity items);
    void saveSuccess();

    void setStoreList(List<KeManStoreEntity.DataBean.ArrShopBean> list);

    void syncCreateKemmPoster(KeManManEntity kemmManEntity);
}
