/*
 * View contract extending the base view with one callback that receives a list of city data
 * entries.
 */
package selvania.wk.com.storeboxmerchant.mvp;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.CitysEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ProvinceSelectView extends BaseAppView{

    void saveSuccess(List<CitysEntity.DataBean> listTInfo);
}
