/*
 * Fixes the generic BaseResult payload type to MsgSettingWapEntity for this response.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class MsgSettingWapResult extends BaseResult<MsgSettingWapEntity> {

}
