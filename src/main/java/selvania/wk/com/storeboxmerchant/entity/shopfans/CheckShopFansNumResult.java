/*
 * Binds BaseResult's type parameter to CheckShopFansNumEntity and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class CheckShopFansNumResult extends BaseResult<CheckShopFansNumEntity> {
}
