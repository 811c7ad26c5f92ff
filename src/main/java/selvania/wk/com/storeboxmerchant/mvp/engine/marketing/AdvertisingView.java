/*
 * Callbacks that receive the ad image data as a whole AdvertisingEntity, and a signal with no
 * arguments once a replacement succeeds.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.AdvertisingEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 *
 * 屏保图片管理
 */
public interface AdvertisingView extends BaseAppView{

    void setAdImage(AdvertisingEntity result);

    void replaceSuccess();
}
