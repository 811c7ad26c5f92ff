/*
 * Works both ways: the view receives paged results, a network error or an empty message, and it
 * supplies the search words and shop flag back to its caller.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.PushShopListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PushListFansView extends BaseAppView {
    /**
     * The page number travels beside the entity rather than inside it.
     */
    void ResultUpdateUI(PushShopListEntity pushShopListEntity, int pageNumber);

    void netErro();

    void setNoShopFans(String message);

    void pushShopFans();

    String getSerchWords();

    String getShopFlag();
}
