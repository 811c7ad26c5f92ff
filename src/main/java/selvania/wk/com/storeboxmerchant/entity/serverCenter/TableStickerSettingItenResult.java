package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Class: 台签设置列表
 */

public class TableStickerSettingItenResult extends BaseResult<TableStickerSettingItenEntity>{
}
