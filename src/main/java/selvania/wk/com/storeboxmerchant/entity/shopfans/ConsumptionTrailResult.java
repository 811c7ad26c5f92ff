/*
 * Binds BaseResult's type parameter to ConsumptionTrailEntity and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ConsumptionTrailResult extends BaseResult<ConsumptionTrailEntity> {
}
