/*
 * Callbacks that let a presenter fill an account-editing screen with bank and branch lists, show
 * an image by URL and confirm a save.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.BankListEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.BranchBankEntity;

public interface EditAccountInfoView extends BaseAppView {

    /**
     * Receives the DataBean items of the bank list response, so the view works with items rather
     * than the whole response.
     */
    void setBankList(List<BankListEntity.DataBean> data);

    /**
     * Receives the branch items that belong to the chosen bank.
     */
    void setBranchData(List<BranchBankEntity.DataBean> data);

    void setImage(String url);

    void saveSuccess();
}
