/*
 * Concrete BaseResult subclass taking PosterEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class PosterResult extends BaseResult<PosterEntity>{
}
