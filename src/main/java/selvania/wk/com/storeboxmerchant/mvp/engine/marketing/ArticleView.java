/*
 * Same callback shape as ActiveView except imageResult, which here takes a String instead of an
 * ImageUploadingEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 软文(微信)
 */
public interface ArticleView extends BaseAppView {
    /**
     * 接口返回刷新UI
     */
    void ResultUpdateUI(DetailsEntity result);
    void showContext(String context);
    void imageResult(String result);

    void popupUI(String str);

}
