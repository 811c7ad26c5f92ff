/*
 * Account check status screen contract: one callback hands over merchant data for editing, another
 * supplies a URL for a web view.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface AccountCheckStatusView extends BaseAppView{

    void toEditMerchant(EditMerchantInfoEntity.DataBean dataBean);
    void setWebView(String url);

}
