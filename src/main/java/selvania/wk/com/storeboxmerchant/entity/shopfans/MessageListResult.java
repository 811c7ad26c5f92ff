/*
 * Binds BaseResult to MessageListEntity from the parent entity package and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;
import selvania.wk.com.storeboxmerchant.entity.MessageListEntity;

public class MessageListResult extends BaseResult<MessageListEntity> {
}
