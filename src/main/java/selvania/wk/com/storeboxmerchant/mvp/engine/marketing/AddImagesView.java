/*
 * Single callback that hands an image result to the view as a plain String.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 选择图片
 */
public interface AddImagesView extends BaseAppView {

    void imageResult(String string);
}
