/*
 * Callbacks that take a DetailsEntity result, a text string, an image-upload entity and a string
 * for a popup.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ActiveView extends BaseAppView {
    /**
     * 接口返回刷新UI
     */
    void ResultUpdateUI(DetailsEntity result);
    void showContext(String context);
    /**
     * Takes the whole ImageUploadingEntity, unlike ArticleView, whose imageResult takes a String.
     */
    void imageResult(ImageUploadingEntity result);

    void popupUI(String str);


}
