/*
 * Contract for the goods editing screen, which receives the results of several separate requests:
 * uploaded images, the classification list, adding a classification, a commodity search hit or
 * miss, a scan lookup hit or miss, shelving and editing.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import java.util.List;

import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.entity.UpImageEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:编辑商品
 */
public interface EditGoodsView extends BaseAppView {

    void setImages(UpImageEntity upImage);

    void setClassifyList(GoodsClassifyEntity classifyEntity);


    /**
     * The flag gives the outcome, and the JSONObject carries the data that accompanies it.
     */
    void addClaResult(boolean flag, JSONObject jsonObject);

    void addRequest(SearchCommodityEntity mSearchCommodityEntity);

    void havaNoRequest();

    void haveNoScanResault();

    void addScanResault(List<NotSaleGoodsEntity.ListBean> list);

    void shelveResult(boolean flag);

    void editResult(boolean flag);

}
