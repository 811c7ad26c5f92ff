/*
 * Collect-payment view: it learns when a payment finishes, with a success flag and result data,
 * when to wait for a pushed result, and the result of a status check.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.checkstand;

import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ScanQRCodeEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MakeMoneyView extends BaseAppView{

    /**
     * The data may matter only when isSuccess is true; the view checks the flag first.
     */
    void payFinish(boolean isSuccess, ScanQRCodeEntity.DataBean data);

    void waitPush();

    void payStatusChek(PayStatusCheckEntity data);
}
