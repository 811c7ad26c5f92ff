/*
 * Fixes BaseResult's type argument to DianCanListEntity, resolved from this same package.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class DianCanListResult extends BaseResult<DianCanListEntity> {
}
