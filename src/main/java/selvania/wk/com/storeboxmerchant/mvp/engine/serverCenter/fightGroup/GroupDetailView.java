/*
 * Declares success and failure result methods for loading an activity's detail and for stopping
 * the activity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.ActivityDetailBean;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface GroupDetailView extends BaseAppView {
    void onGetActivityDetailSuc(ActivityDetailBean detailBean);
    void onGetActivityDetailFailure(String msg,int code);
    /**
     * Stop success passes no data; only the failure carries a message and code.
     */
    void onStopActivitySuc();
    void onStopActivityFailure(String msg,int code);
}
