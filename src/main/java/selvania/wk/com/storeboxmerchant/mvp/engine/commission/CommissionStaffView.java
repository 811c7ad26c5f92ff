/*
 * Callbacks on top of BaseAppView: the staff list arrives as a whole CommissionStaffListEntity,
 * while ascription info arrives only as its unwrapped DataBean, so the caller pulls the data part
 * out of the wrapper first.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.commission;

import selvania.wk.com.storeboxmerchant.entity.commission.AscriptionInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.CommissionStaffListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface CommissionStaffView extends BaseAppView {
    void setCommissionStaffListEntity(CommissionStaffListEntity entity);
    void setAscriptionInfoEntity(AscriptionInfoEntity.DataBean items);
}
