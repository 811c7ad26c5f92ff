package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:商品列表
 */
public interface GoodsListView extends BaseAppView {

}
