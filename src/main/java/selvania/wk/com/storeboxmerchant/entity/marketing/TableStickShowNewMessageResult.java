package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 用于当页面进入时判断是否有新的贴纸，显示的接口
 */
public class TableStickShowNewMessageResult  extends BaseResult<TableStickShowNewMessageEntity> {
}
