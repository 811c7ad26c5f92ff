/*
 * Fixes BaseResult's type argument to NewCommonOderDetailEntity; the class body adds nothing.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class NewCommonOderDetailResult extends BaseResult<NewCommonOderDetailEntity> {


}
