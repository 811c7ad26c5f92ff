/*
 * Callbacks that receive the write-off item as a GroupWriteOffItemEntity and the outcome as a
 * CheckoutOrderEntity rather than a boolean, despite the name isSuccess.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.CheckoutOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GroupWriteOffItemEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface GroupWriteOffView extends BaseAppView {
    void setWriteOffItem(GroupWriteOffItemEntity result);

    void isSuccess(CheckoutOrderEntity result);
}
