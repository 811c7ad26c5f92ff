/*
 * View contract adding one operation to BaseAppView: accepting a TabulateStatisticsEntity through
 * setTabulateStatisticsEntity, with no return value.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import selvania.wk.com.storeboxmerchant.entity.workbench.TabulateStatisticsEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface TabulateStatisticsView extends BaseAppView {
    void setTabulateStatisticsEntity(TabulateStatisticsEntity tabulateStatisticsEntity);
}
