/*
 * Binds BaseResult's type parameter to CreatePosterPaperBean and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class CreatePosterPaperResult extends BaseResult<CreatePosterPaperBean> {

}
