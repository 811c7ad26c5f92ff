/*
 * Receives the list of industries to choose from, with a separate no-argument callback for the
 * empty case.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.SelectIndustry;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface SelectIndustryView extends BaseAppView{
    void setEmptyEntity();

    void setSelectIndustrys(List<SelectIndustry> selectIndustrys);

}
