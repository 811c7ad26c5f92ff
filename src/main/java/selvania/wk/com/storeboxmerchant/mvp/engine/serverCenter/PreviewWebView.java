package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:预览页面
 */
public interface PreviewWebView extends BaseAppView {

}
