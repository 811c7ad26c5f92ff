/*
 * One callback passing a red list entity to the view; it declares no error or empty path.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.RedListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface RedListView extends BaseAppView {
    void ResultUpdateUI(RedListEntity redListEntity);
}
