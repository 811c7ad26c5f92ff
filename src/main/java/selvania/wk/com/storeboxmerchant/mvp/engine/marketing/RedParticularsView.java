/*
 * Hands the view a particulars entity, and separately asks it to refresh one item identified by
 * its int position.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.RedParticularsEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface RedParticularsView extends BaseAppView {
    void ResultUpdateUI(RedParticularsEntity particularsEntity);

    void ResultRefreshUI(int position);
}
