/*
 * Same four callbacks as ArticleView with the same parameter types, including imageResult taking a
 * String.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 商商联动(微信)
 */
public interface  InterlinkageView extends BaseAppView {
    /**
     * 接口返回刷新UI
     */
    void ResultUpdateUI(DetailsEntity result);
    void showContext(String context);
    void imageResult(String result);

    void popupUI(String str);

}
