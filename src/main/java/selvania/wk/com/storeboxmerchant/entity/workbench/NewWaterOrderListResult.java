/*
 * Fixes BaseResult's type argument to NewWaterOrderListEntity in a named subclass.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class NewWaterOrderListResult extends BaseResult<NewWaterOrderListEntity> {
}
