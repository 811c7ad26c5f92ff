package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 首页预览
 */

public class StorePreviewReSult extends BaseResult<StorePreviewEntity> {
}
