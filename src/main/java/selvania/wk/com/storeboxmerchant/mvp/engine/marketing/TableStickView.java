/*
 * Feeds two table stick entities to a left and a right slot and takes new-message data as either a
 * plain String or an entity. Operation outcomes, an empty message and setting items arrive through
 * their own callbacks.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickShowNewMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.TableStickerSettingItenEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface TableStickView extends BaseAppView {
    void setLeftTableStickEntity(TableStickEntity tableStickEntity);

    void setRightTableStickEntity(TableStickEntity tableStickEntity);

    /**
     * Overloaded with the next method; calling it with a bare null literal does not compile unless
     * the argument is cast, since both parameter types are unrelated references.
     */
    void setTableStickShowNewMessageEntity(String message);

    void setTableStickShowNewMessageEntity(TableStickShowNewMessageEntity tableStickShowNewMessageEntity);

    /**
     * The string order here is noticeText then msg, the reverse of isSucceed in
     * ScanQRTableStickView.
     */
    void isSucceed(boolean isSucceed, String noticeText, String msg);

    void emptyData(String msg);

    void setTableStickerSettingItenEntity(TableStickerSettingItenEntity result);
}
