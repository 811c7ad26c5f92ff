package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:出餐商品数量
 */
public interface OutGoodsRepoView extends BaseAppView {

}
