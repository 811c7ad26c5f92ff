package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Response wrapper carrying an OutCaterSettingEntity payload.
 */
public class OutCaterSettingResult extends BaseResult<OutCaterSettingEntity>{
}
