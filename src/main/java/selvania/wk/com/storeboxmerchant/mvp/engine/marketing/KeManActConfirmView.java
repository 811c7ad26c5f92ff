/*
 * Callbacks that receive an image String and a signal with no arguments when opening succeeds.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 大客人APP 确认页
 */
public interface KeManActConfirmView extends BaseAppView {
    void setImages(String string);
    void setOpenSuccess();
}
