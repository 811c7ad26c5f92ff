/*
 * Fixes BaseResult's type argument to InstantOrderDetailsEntity in a named subclass.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class InstantOrderDetailsResult extends BaseResult<InstantOrderDetailsEntity> {
}
