/*
 * Scan-to-pay view: it supplies the price string, then learns the payment outcome or that it must
 * wait for a push.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.checkstand;

import selvania.wk.com.storeboxmerchant.entity.checkstand.ScanQRCodeEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ScanQRCodeView extends BaseAppView{

    /**
     * The price is returned as entered text; parsing is left to the caller.
     */
    String getPrice();

    void payFinish(boolean isSuccess, ScanQRCodeEntity.DataBean data);

    void waitPush();
}
