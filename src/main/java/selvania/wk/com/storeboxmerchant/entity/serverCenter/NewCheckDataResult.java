package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Response wrapper carrying a NewCheckDataEntity payload.
 */
public class NewCheckDataResult extends BaseResult<NewCheckDataEntity> {
}
