/*
 * Binds BaseResult's type parameter to FansCouponEntity and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class FansCouponResult extends BaseResult<FansCouponEntity> {
}
