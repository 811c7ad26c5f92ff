/*
 * Single callback with no arguments that signals that opening succeeded.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 申请开卡
 */
public interface ApplyForCardView extends BaseAppView {

    void openSuccess();

}
