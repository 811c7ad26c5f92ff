/*
 * Declares the result methods a view implements for setting up a group activity, on top of those
 * from BaseAppView. Each operation has a success method and a failure method. Most failure methods
 * carry a message and an int code, but the image-add and picture-save failures carry only a
 * message.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.CreateGroupRespBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.EditActivityBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.SupportStoreBean;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface CreateGroupView extends BaseAppView {
    void onAddImageSuc(String imgUrl);
    void onAddImageFailuer(String msg);
    void onGetSupportStoreSuc(List<SupportStoreBean> supportStoreList);
    void onGetSupportStoreFailuer(String msg,int code);
    /**
     * Success hands over the whole CreateGroupRespBean rather than a flag.
     */
    void onCreateGroupSuc(CreateGroupRespBean createGroupBean);
    void onCreateGroupFailuer(String msg,int code);
    void onRefreshCodePicSuc(String picUrl);
    void onRefreshCodePicFailure(String msg, int code);
    void onSavePicSuc();
    void onSavePicFailure(String msg);
    void onGetActivityDetailSuc(EditActivityBean detailBean);
    void onGetActivityDetailFailure(String msg, int code);
    void onPublishSuc();
    void onPulishFailure(String msg,int code);
}
