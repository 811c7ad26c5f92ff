/*
 * Single callback that hands the view a shop fans data entity; no separate failure or empty
 * callback is declared here.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDataEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PushShopFansTypeView extends BaseAppView {
    void ResultUpdateUI(ShopFansDataEntity shopFansDataResult);

}
