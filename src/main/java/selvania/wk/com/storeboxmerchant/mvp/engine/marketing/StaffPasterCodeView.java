/*
 * Receives a clerk card entity for the staff code, and a content string passed to showGetStrategy.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.ClerkCardEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface StaffPasterCodeView extends BaseAppView {
    void setStaffCode(ClerkCardEntity clerkCardEntity);

    void showGetStrategy(String content);
}
