/*
 * Reports shop QR and general operation outcomes as a success flag plus msg and noticeText.
 * Write-off item results arrive as an entity with a message, or as a bare failure call.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.GroupWriteOffItemEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ScanQRTableStickView extends BaseAppView {
    void isSucceedShopQr(boolean isSucceed, String msg, String noticeText);

    void isSucceed(boolean isSucceed, String msg, String noticeText);

    void setWriteOffItemSuccess(GroupWriteOffItemEntity groupWriteOffItemEntity, String msg);

    void setWriteOffItemFail();
}
