/*
 * Single-callback contract in which toEditMerchant hands the screen the data bean of a merchant
 * info entity for editing.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface WebBusinessInformationView extends BaseAppView {
    void toEditMerchant(EditMerchantInfoEntity.DataBean data);

}
