/*
 * Classes-settings screen contract: receives the classes list, a network result, tip text with a
 * flag, a first-time flag, and callbacks after adding, modifying or deleting an entry.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.ClasessListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ClassesSettingView extends BaseAppView{
    void setLoadDataEntity(List<ClasessListEntity.DataBean> dataBeans);
    void netOK(boolean result);
    void showTipInfo(String des, String flag);
    void firstFlag(int first);
    void modifyOrAddSuccess(boolean flag);
    void deleteSuccess();
}
