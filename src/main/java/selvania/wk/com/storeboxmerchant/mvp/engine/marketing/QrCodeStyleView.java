/*
 * Receives a boolean outcome for a QR code operation and, separately, a table stick style entity;
 * the two callbacks are independent.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickStyleEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface QrCodeStyleView extends BaseAppView {
    void setQrCodeIsSucceed(boolean isSucceed);

    void setTableStickStyleEntity(TableStickStyleEntity tableStickStyleEntity);
}
