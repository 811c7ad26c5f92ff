/*
 * Single callback that receives the list of shop data beans for the shop management screen.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.ShopManageEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopManageView extends BaseAppView {
    void setStoreInfo(List<ShopManageEntity.DataBean> datas);
}
