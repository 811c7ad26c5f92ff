/*
 * Receives prepay card statistics, a list of store message entities, or an empty-result signal;
 * each call hands the view one value and returns nothing.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardStatisticsEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PrepayCardStatisticsView extends BaseAppView {
    void UpdateUI(PrepayCardStatisticsEntity prepayCardStatisticsEntity);

    void updateStores(List<StoreMessageEntity> storeEntities);

    /**
     * Takes no arguments, so no reason or message reaches the view for the empty case.
     */
    void havaNoData();
}
