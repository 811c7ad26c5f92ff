/*
 * Despite its name, getLink is a callback that receives a share entity rather than returning one.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.ShareEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface InvitationView extends BaseAppView{
    void getLink(ShareEntity link);
}
