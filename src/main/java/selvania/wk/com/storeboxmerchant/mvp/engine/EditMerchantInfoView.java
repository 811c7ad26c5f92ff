/*
 * Merchant-info editing view that adds one callback, which hands over an image URL, to the base
 * view.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

public interface EditMerchantInfoView extends BaseAppView{

    void setImages(String url);

}
