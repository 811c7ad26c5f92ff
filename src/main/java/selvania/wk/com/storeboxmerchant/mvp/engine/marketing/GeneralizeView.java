/*
 * Receives a whole GeneralizeEntity result; its popupUI takes no argument, unlike the popupUI of
 * sibling views, which takes a String.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.GeneralizeEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 推广卡券
 */
public interface GeneralizeView extends BaseAppView {

    void ResultUpdateUI(GeneralizeEntity result);
    void popupUI();

}
