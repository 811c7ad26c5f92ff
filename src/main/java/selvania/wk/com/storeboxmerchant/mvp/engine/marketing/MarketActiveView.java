/*
 * Callbacks that show a share window built from a title, description, image, URL and an int type,
 * and that return to the list.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 营销活动
 */
public interface MarketActiveView extends BaseAppView {

    void showShareWindow(String shareTitle, String shareDescribe, String shareImage, String shareUrl,int type);

    void backToList();
}
