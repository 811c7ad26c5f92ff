/*
 * Fixes BaseResult's type parameter to NotSaleGoodsEntity and declares nothing else.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class GoodsResult extends BaseResult<NotSaleGoodsEntity> {
}
