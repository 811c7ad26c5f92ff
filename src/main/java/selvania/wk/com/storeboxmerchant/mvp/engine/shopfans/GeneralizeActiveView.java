/*
 * Supplies the search word and shop type to callers. It accepts either a PosterEntity result or a
 * setNoShopFans call.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.shopfans;

import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface GeneralizeActiveView extends BaseAppView {
    void setNoShopFans();

    void ResultUpdateUI(PosterEntity result);

    String getSearchWord();

    String getShoptype();
}
