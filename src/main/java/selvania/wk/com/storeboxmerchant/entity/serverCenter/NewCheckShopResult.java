package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Response wrapper carrying a NewCheckShopEntity payload.
 */
public class NewCheckShopResult extends BaseResult<NewCheckShopEntity> {
}
