package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * @describe 骑手定位Result实体
 */
public class RiderLocResult extends BaseResult<RiderLocEntity> {


}
