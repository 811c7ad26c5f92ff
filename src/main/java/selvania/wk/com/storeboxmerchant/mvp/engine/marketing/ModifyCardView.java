/*
 * Callbacks for editing a card: the store list, the card description entity, and separate signals
 * with no arguments for a successful modify and a successful stop.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.CardDesEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ModifyCardView extends BaseAppView{
    void setStoreList(List<StoreMessageEntity> list);

    void setCardDesEntity(CardDesEntity entity);

    void modifySuccess();

    void stopSuccess();
}
