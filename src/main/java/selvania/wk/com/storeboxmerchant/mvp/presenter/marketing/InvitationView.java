/*
 * View contract that adds one callback, getLink, which receives a ShareEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import selvania.wk.com.storeboxmerchant.entity.merchant.ShareEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface InvitationView extends BaseAppView {

    void getLink(ShareEntity entity);
}
