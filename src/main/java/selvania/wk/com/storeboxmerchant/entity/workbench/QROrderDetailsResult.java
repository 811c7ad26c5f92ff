package selvania.wk.com.storeboxmerchant.entity.workbench;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * @describe 工作台二维码收银Result实体
 */
public class QROrderDetailsResult extends BaseResult<QROrderDetailsEntity> {


}
