package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * @describe 门店粉丝详情Result实体
 */
public class OrderShopFansDetailsNewResult extends BaseResult<OrderShopFansDetailsNewEntity> {


}
