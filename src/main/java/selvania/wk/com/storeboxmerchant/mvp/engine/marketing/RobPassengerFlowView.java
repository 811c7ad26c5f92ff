/*
 * Callbacks for three loads, each with a success and an error method: the flow entity, the shop
 * list and a voucher data bean. A modify outcome and an empty-list case are added to these.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.marketing.RobPassengerFlowEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShopListResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.VoucherResult;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface RobPassengerFlowView extends BaseAppView {
    void setRobPassengerFlowEntity(RobPassengerFlowEntity entity);

    void errorRobPassengerFlowEntity(String noticeText);

    void isModifySuccessfully(boolean isModifySuccessfully, String msg, String noticeText);

    /**
     * Receives the list of shop data beans, although the parameter is named noticeText.
     */
    void setShopListEntityList(List<ShopListResult.DataBean> noticeText);

    void errorShopListEntityList(String msg);

    /**
     * Named like a getter but returns void: it delivers a voucher data bean to the view.
     */
    void getVoucherResultDataBean(VoucherResult.DataBean dataBean);

    void getErrVoucherResultDataBean(String msg);

    /**
     * Unlike the error callbacks, the empty case passes the flow entity rather than a message.
     */
    void emptyListData(RobPassengerFlowEntity robPassengerFlowEntity);
}
