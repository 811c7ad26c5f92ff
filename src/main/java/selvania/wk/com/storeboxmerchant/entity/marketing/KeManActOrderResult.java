package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Response wrapper typing the BaseResult payload as KeManActOrderEntity.
 */
public class KeManActOrderResult extends BaseResult<KeManActOrderEntity> {
}
