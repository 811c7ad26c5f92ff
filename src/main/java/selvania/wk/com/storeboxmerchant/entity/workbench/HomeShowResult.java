/*
 * Fixes BaseResult's type argument to HomeShowEntity in a named subclass.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class HomeShowResult extends BaseResult<HomeShowEntity> {
}
