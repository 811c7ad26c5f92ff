/*
 * Binds BaseResult's type parameter to SystemMsgEntity and declares no members of its own.
 */
package selvania.wk.com.storeboxmerchant.entity.im;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class SystemMsgResult extends BaseResult<SystemMsgEntity> {
}
