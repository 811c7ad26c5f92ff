/*
 * Binds BaseResult's type parameter to CommissionStaffListEntity and declares no members of its
 * own.
 */
package selvania.wk.com.storeboxmerchant.entity.commission;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class CommissionStaffListResult extends BaseResult<CommissionStaffListEntity> {

}
