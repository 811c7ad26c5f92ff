package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Response wrapper carrying an OutCaterCountEntity payload.
 */
public class OutCaterCountResult extends BaseResult<OutCaterCountEntity> {
}
