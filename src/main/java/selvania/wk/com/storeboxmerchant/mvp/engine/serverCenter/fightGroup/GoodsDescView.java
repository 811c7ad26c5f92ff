/*
 * Declares the image-add result pair: success gets the image URL, failure gets a message.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface GoodsDescView extends BaseAppView {
    void onAddImageSuc(String imgUrl);
    void onAddImageFailuer(String msg);
}
