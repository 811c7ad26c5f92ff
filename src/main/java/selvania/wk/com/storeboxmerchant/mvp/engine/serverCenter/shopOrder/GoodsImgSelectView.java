/*
 * Declares a single setter through which the view receives a GoodsImageEntity holding the images.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsImageEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface GoodsImgSelectView extends BaseAppView {
    void setGoodsImageList(GoodsImageEntity imageList);
}
