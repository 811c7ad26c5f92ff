/*
 * Callbacks only: getPhoneList returns void and receives lookup results despite its name,
 * setEmptyPhoneList takes a message, and the charge-off outcome comes as a flag plus a message.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.Chargeo0ffEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 扣费
 */
public interface ChargeOffView extends BaseAppView {

    void getPhoneList(Chargeo0ffEntity result);
    void setEmptyPhoneList(String str);
    void isChargeOffSuccessfully(boolean isSuccessfully,String str);

}
