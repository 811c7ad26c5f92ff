/*
 * Service center contract: it receives the service list, a refresh signal and a pay status check
 * entity, while three further callbacks each take a string for store editing, daily earnings or
 * withdrawal.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ServerCenterView extends BaseAppView {

    void setServerList(List<ServerCenterEntity.DataBean> dataList);

    void listRefresh();

    void storeEditInfo(String serverEntity);

    void toDailyEarnings(String serverEntity);

    void toWithdrawDeposit(String serverEntity);

    void payStatusCheck(PayStatusCheckEntity entity);//收银台

}
