/*
 * Keeps the callback shape of ActiveView and adds two calls with no arguments, one for a JSON
 * error and one to close a progress dialog.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 拍摄分享(微信)
 */
public interface PhotographView extends BaseAppView {
    /**
     * 接口返回刷新UI
     */
    void ResultUpdateUI(DetailsEntity result);
    void showContext(String context);
    void imageResult(ImageUploadingEntity result);

    void popupUI(String str);


    void jsonErro();

    void closeProgressDialog();
}
