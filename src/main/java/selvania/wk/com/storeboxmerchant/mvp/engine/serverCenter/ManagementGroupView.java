/*
 * Management group screen contract: getManagementGroupList takes a list and returns void, so it
 * delivers the groups to the screen, and isSucceed reports an outcome tagged with an int type.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ManagementGroupView extends BaseAppView {

    void isSucceed(boolean data,int type);

    void getManagementGroupList(List<ModifyManagementGroupEntity> managementGroupEntities);

}
