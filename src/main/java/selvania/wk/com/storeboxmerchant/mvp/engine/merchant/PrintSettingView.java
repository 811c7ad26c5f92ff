/*
 * Print-settings screen contract pairing success and failure callbacks for fetching settings and
 * for modifying them; only the modify callbacks carry a code with their message.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.PrintInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PrintSettingView extends BaseAppView{
    void requsteGetSettingSuccess(PrintInfoEntity.DataBean dataBean);
    void requsteGetSettingFail(String toast);
    void modifySettingSuccess(String toast, int code);
    void modifySettingFail(String toast, int code);

}
