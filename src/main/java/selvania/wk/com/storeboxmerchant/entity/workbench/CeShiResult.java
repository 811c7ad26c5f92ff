/*
 * Fixes BaseResult's type argument to CeshiEntity, an empty class from this package.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class CeShiResult extends BaseResult<CeshiEntity> {
}
