/*
 * Drives a ZhuoTieSet screen. It receives switch states as an int code with a checked flag, a meal
 * preview URL and info data, plus image and voice upload results, submit success and
 * setDefaultStatus.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.UploadMp3Entity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ZhuoTieSetView extends BaseAppView {
    void switchSetState(int switchstate, boolean isChecked);

    void showMealPreView(String mealPreviewUrl);

    void setZhuoTieInfo(ZhuoTieSetEntity.DataBean info);

    /**
     * Takes the same DataBean type as setZhuoTieInfo.
     */
    void settingSwitch(ZhuoTieSetEntity.DataBean info);

    void imageResult(String Url);

    void submitSuccess();

    /**
     * Passes the file name alongside the upload entity.
     */
    void upLoadVoiceSuccess(UploadMp3Entity mp3Entity, String fileName);

    void setDefaultStatus();
}
