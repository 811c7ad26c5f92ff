/*
 * Supplies the search word, store status text and list header field, and switches between the fan
 * and no-fan states.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

/**
 * 商品管理界面
 */

public interface GalleryView extends BaseAppView {
    void setNoShopFans(String topFiled);  //暂无商品粉丝


    String getShoptype(); //获取到门店状态说明显示状态

    String getTopField(); //获取到列表中的头部字段

    void setHaveShopFans();  //有商品粉丝情况下

    String getSearchWord();//获取到搜索内容
}
