/*
 * Binds BaseResult's type parameter to ShopFoodInfoEntity for this result.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShopFoodInfoResult extends BaseResult<ShopFoodInfoEntity> {
}
