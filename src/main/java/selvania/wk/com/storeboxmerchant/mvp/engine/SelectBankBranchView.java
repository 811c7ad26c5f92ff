/*
 * Branch-bank picker view: it receives the branch list, or a failure notice that carries no
 * details.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.BranchBankEntity;

public interface SelectBankBranchView extends BaseAppView{
    void setBranchData(List<BranchBankEntity.DataBean> data);

    void setBranchDataFailure();


}
