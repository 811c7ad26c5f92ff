/*
 * Binds UpdateAppEntity as the type argument of BaseResult and adds no members of its own.
 */
package selvania.wk.com.storeboxmerchant.entity;

public class UpdateAppResult extends BaseResult<UpdateAppEntity> {
}
