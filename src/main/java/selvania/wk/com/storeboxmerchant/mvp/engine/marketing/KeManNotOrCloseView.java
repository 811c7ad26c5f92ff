/*
 * Single callback with no arguments that signals that opening succeeded.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 大客人APP-未开启,或者已关闭  页面、
 */
public interface KeManNotOrCloseView extends BaseAppView {

    void setOpenSuccess();
}
