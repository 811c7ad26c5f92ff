/*
 * Binds BaseResult's type parameter to EditActivityBean and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class EditActivityRspResult extends BaseResult<EditActivityBean> {
}
