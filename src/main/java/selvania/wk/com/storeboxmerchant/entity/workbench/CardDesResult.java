/*
 * Fixes BaseResult's type argument to CardDesEntity in one named, non-generic subclass.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;
import selvania.wk.com.storeboxmerchant.entity.CardDesEntity;

public class CardDesResult extends BaseResult<CardDesEntity> {
}
