package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:特色商品
 */
public interface FeaturedCommodView extends BaseAppView {
}
