/*
 * Binds a List of StoreMessageEntity as the type argument of BaseResult and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.util.List;

public class StoreMessageResult extends BaseResult<List<StoreMessageEntity>> {
}
