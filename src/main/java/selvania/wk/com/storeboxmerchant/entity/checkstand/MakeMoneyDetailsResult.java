/*
 * Fixes BaseResult's type argument to MakeMoneyDetailsEntity in a named, non-generic subclass.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class MakeMoneyDetailsResult extends BaseResult<MakeMoneyDetailsEntity> {

}
