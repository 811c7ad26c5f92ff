/*
 * Single callback reporting whether adding a management group succeeded.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface AddManagementGroupView extends BaseAppView {

    void isSucceed(boolean data);

}
