/*
 * Receives a list of store message entities and, separately, a CardDesEntity; the two calls are
 * independent and return nothing.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.CardDesEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface StopCardDesView extends BaseAppView {
    void setStoreList(List<StoreMessageEntity> storeEntity);

    void setCardDesEntity(CardDesEntity cardDes);
}
