/*
 * Binds BaseResult's type parameter to OnLineGoodsEntity for this result.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class OnLineGoodsResult extends BaseResult<OnLineGoodsEntity> {

}
