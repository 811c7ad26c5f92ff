/*
 * Review screen contract: setEvaluateEntity delivers review data, emptyListData still passes the
 * entity when its list is empty, and error passes a message.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.EvaluateEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:评价
 */
public interface EvaluateView extends BaseAppView {

    void error(String msg);

    void setEvaluateEntity(EvaluateEntity EntityList);

    void emptyListData(EvaluateEntity EntityList);

}
