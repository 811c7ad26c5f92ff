/*
 * Receives the shop's category, province and name with a needs-modify flag, a no-argument
 * version-status signal, and store info data.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.StoreInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface NewMerchantView extends BaseAppView {
    void setShopInfo(String _categoryName, String shopProvince,String shopName, boolean isNeedModify);
    void setVersionStatus();
    void setStoreInfo(StoreInfoEntity.DataBean storeInfo);

}
