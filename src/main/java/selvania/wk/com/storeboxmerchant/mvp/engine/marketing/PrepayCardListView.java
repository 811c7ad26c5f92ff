/*
 * Contract for a prepay card list view: it receives either a message string for the empty case or
 * a card entity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PrepayCardListView extends BaseAppView {
    void setNoData(String message);
    void setCardList(PrepayCardEntity prepayCardEntity);
}
