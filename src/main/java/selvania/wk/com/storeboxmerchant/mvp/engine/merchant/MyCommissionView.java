/*
 * Single callback that hands the commission entity to the screen, with no empty or error callback.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.MyCommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MyCommissionView extends BaseAppView{
    void setMyCommissionEntity(MyCommissionEntity myCommissionEntity);
}
