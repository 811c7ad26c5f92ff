/*
 * Binds BaseResult's type parameter to ShopOrderListEntity for this result.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShopOrderListResult extends BaseResult<ShopOrderListEntity> {

}
