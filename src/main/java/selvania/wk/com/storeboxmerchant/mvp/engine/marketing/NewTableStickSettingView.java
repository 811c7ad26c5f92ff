/*
 * Callbacks for a settings screen: a NewZhuoTieSetEntity, an uploaded image URL, a voice upload
 * result together with a path String, submit and default-state signals, and an on/off state for an
 * int-selected function.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.UploadMp3Entity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface  NewTableStickSettingView extends BaseAppView {

    void setZhuoTieInfo(NewZhuoTieSetEntity entity);

    void imageResult(String url);

    void upLoadVoiceSuccess(UploadMp3Entity entity,String path);
    void submitSuccess();

    void setDefaultStatus();

    void switchSetState(int fun,boolean isOpen);
}
