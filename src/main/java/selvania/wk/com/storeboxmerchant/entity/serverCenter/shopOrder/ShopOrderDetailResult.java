/*
 * Binds BaseResult's type parameter to ShopOrderDetailEntity for this result.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShopOrderDetailResult extends BaseResult<ShopOrderDetailEntity> {

}
