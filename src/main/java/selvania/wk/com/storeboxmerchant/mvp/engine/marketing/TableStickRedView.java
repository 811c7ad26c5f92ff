/*
 * Delivers a table stick red entity, or a message string through emptyListData.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickRedEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface TableStickRedView extends BaseAppView {
    void setTableStickRedEntity(TableStickRedEntity tableStickRedEntity);

    void emptyListData(String msg);
}
