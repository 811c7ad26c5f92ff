/*
 * Subclasses BaseResult with ShopInfoEntity fixed as its type argument, kept in the superclass
 * signature.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShopInfoResult extends BaseResult<ShopInfoEntity> {
}
