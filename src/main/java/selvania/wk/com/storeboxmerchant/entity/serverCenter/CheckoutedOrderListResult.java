/*
 * Fixes BaseResult's type parameter to CheckoutedOrderListEntity and declares nothing else.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class CheckoutedOrderListResult extends BaseResult<CheckoutedOrderListEntity> {
}
