/*
 * Extends BaseAppView with receivers for home, header, order-detail and server-list entities,
 * several single-string callbacks, and the no-argument listRefresh. getButtonTexts is the only
 * method that returns data: a list of strings the caller reads back from the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeShowEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface HomeView extends BaseAppView {


    void toWithdrawDeposit(String s);

    void toDailyEarnings(String s);

    void setHeaderImg(HomeShowEntity homeShowEntity);

    void setHomeEntity(HomeEntity homeEntity);

    void storeEditInfo(String result);

    void listRefresh();

    void error(String errorType);

    void headerError(String s);

    List<String> getButtonTexts();

    void setServerList(List<ServerCenterEntity.DataBean> entities);

    void setInstantOrderDetailsEntity(HomeOrderEntity homeOrderEntity);
    }
