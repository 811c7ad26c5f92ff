/*
 * Image picker contract with one callback that delivers a goods image entity for the screen to
 * list.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsImageEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:选择商品图片
 */
public interface GoodsImgSelectView extends BaseAppView {

    void setGoodsImageList(GoodsImageEntity imageEntity);
}
