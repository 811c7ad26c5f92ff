/*
 * Binds BaseResult's type parameter to ActivityDetailBean and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ActivityDetailResult extends BaseResult<ActivityDetailBean> {

}
