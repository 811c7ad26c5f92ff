/*
 * Binds BaseResult's type parameter to String and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class RefreshCodePicResult extends BaseResult<String> {

}
