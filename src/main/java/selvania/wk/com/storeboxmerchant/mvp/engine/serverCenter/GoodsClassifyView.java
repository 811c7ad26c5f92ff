/*
 * Classification picker contract that receives the classification list, plus a boolean outcome
 * each for editing and for deleting a classification.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:选择商品分类
 */
public interface GoodsClassifyView extends BaseAppView {

    void setClassifyList(GoodsClassifyEntity classifyEntity);

    void editResult(boolean flag);

    void delResult(boolean flag);
}
