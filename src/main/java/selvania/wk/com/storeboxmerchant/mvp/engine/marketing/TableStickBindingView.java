/*
 * Receives a bound table stick list or an empty message. It also takes success flags for editing,
 * adding and meal QR URL changes, a created QR data bean and an apply log result.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickBingEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CreateStickQrEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface TableStickBindingView extends BaseAppView {
    void setTableStickBingEntity(TableStickBingEntity tableStickBingEntity);

    void emptyListData(String msg);

    /**
     * Besides the outcome and message, passes the edited list bean and its int position.
     */
    void editCodeIsSucceed(boolean isSucceed, String msg, TableStickBingEntity.ListBean listBean, int position);

    void addQrCodeIsSucceed(boolean isSucceed, String msg);

    void editMealQrUrl(boolean isSucceed, String msg);

    void setCreateStickQr(CreateStickQrEntity.DataBean createStickQRCodeEntity);

    void setApplyLog(boolean isSucceed, String applyMessage);
}
