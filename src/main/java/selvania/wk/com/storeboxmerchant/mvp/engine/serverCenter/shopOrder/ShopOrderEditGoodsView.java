/*
 * Declares what a goods-editing view receives: the classification list, food info, images and
 * management groups. It also receives boolean outcomes for edit, shelve and add-classification.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import java.util.List;

import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopFoodInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderClassifyEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderEditGoodsView extends BaseAppView {
    void setClassifyList(List<ShopOrderClassifyEntity.DataBean> list);

    void editResult(boolean is);

    void shelveResult(boolean is);

    void setFoodsInfo(ShopFoodInfoEntity info);

    void setImages(ShopFoodInfoEntity.ImgListBean bean);

    /**
     * Passes the raw JSONObject alongside the boolean outcome.
     */
    void addClaResult(boolean is, JSONObject object);

    /**
     * Despite its get prefix this returns nothing; it delivers the management group list to the
     * view.
     */
    void getManagementGroupList(List<ModifyManagementGroupEntity> entityList);
}
