package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 团单核销列表
 */

public class GroupWriteOffItemResault extends BaseResult<GroupWriteOffItemEntity>{
}
