/*
 * Store-editing screen contract that receives shop details, an uploaded image result and the
 * industry list to choose from.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.CommonUploadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.InduStryEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShopInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface AddStoreView extends BaseAppView{
    void setShopInfo(ShopInfoEntity.DataBean dataBeans);

    void setShopImage(CommonUploadImageEntity image);

    void setIndustry(List<InduStryEntity.DataBean> listDatas);

    /**
     * Saving reports only a boolean outcome; no message travels with it, so the implementer picks
     * any text to show.
     */
    void setSaveShopResult(boolean isOk);
}
