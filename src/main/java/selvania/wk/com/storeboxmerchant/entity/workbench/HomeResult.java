/*
 * Fixes BaseResult's type argument to HomeEntity, taken from this same package.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class HomeResult extends BaseResult<HomeEntity> {
}
