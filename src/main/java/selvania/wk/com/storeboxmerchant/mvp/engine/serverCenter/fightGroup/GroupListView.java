/*
 * Declares success and failure result methods for loading the activity list and for creating a
 * poster. Each failure carries a message and an int code.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup;

import android.app.Activity;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.CreatePosterPaperBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GroupListBean;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface GroupListView extends BaseAppView {
    void onGetActivityListSuc(List<GroupListBean> listBEanList);
    void onGetActivityListFailure(String msg,int code);
    void onCreatePosterPaperSuc(CreatePosterPaperBean posterPaperBean);
    void onCreatePosterPaperFailure(String msg,int code);
    /**
     * Returns the Activity backing the view, which gives callers an Android context.
     */
    Activity getCurrentActivity();

}
