/*
 * Account check screen contract with two callbacks, one delivering the store list entity and the
 * other the check data entity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.NewCheckDataEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NewCheckShopEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface NewAccountCheckView extends BaseAppView {

    void setStoreList(NewCheckShopEntity storeList);

    void setCheckData(NewCheckDataEntity checkData);

}
