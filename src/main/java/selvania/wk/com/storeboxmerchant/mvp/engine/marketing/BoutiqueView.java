/*
 * Declares the same four callbacks, with the same parameter types, as ActiveView and the first
 * four of PhotographView; the image result arrives as an ImageUploadingEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 精品(微信)
 */
public interface BoutiqueView extends BaseAppView {
    /**
     * 接口返回刷新UI
     */
    void ResultUpdateUI(DetailsEntity result);
    void showContext(String context);
    void imageResult(ImageUploadingEntity result);

    void popupUI(String str);


}
