/*
 * Payment-detail screen contract: the presenter pushes each display field as a String (order
 * number, totals, discounts, voucher, card, consortium and kemanPay amounts, payer info, time) and
 * pulls layouts, the list, an icon and the refund button so it can show or hide them itself. The
 * getters give the order id, order type and pay channel that the presenter needs for its requests.
 * For refunds, setBtnRefund sets up the button with the order's context and checkRefundAuthority
 * receives the result of the permission check.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.checkstand;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import selvania.wk.com.storeboxmerchant.entity.checkstand.MakeMoneyDetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MakeMoneyDetailsView extends BaseAppView{

    void setOrderNum(String orderNum);

    void setTotalMoney(String money);

    void setCardPay(String pay);

    void setDiscount(String discount);

    /**
     * Overload that takes a discount text together with the card payment amount.
     */
    void setCardPay(String disc, String pay);

    void setVoucherPrice(String pay);

    void setAlreadyPay(String pay);

    void setRealMoney(String money);

    void setMakeMoneyType(String type);

    void setMakeMoneyAccount(String account);

    void setMakeMoneyAccountTxt(String account);

    void setMakeMoneyTypeTxt(String type);

    void setNickName(String name);

    void setPayTime(String time);

    void setHeadImg(String url);

    /**
     * Layouts are returned so the presenter can hide rows that do not apply to this order.
     */
    RelativeLayout getMakeMoneyTypeLayout();

    RelativeLayout getMakeMoneyAccountLayout();

    RecyclerView getRecyclerView();

    void setRefundMoney(String money);

    void setfundChanne(String channel);

    RelativeLayout getConsortiumLayout();

    void setConsortiumPay(String consortiumPay);

    ImageView getKemanIcon();

    /**
     * The target picks which element to change, and the visibility value is applied to it.
     */
    void isVisiblity(int target, int visibility);

    RelativeLayout getKemanLayout();

    void setKemanPay(String kemanPay);

    Button getBtnRefundMoney();

    String getOrderId();

    int getOrderType();

    int getPayChannel();

    /**
     * Carries everything a refund needs: whether the button is shown, the order id, the total, the
     * order type and the whole entity.
     */
    void setBtnRefund(boolean isVisibility,String orderId,String totalMoney,int orderType,MakeMoneyDetailsEntity entity);

    void setCardRecharge(String amount, String balance);

    /**
     * Receives the status-check entity, so the view decides whether refund is allowed.
     */
    void checkRefundAuthority(PayStatusCheckEntity data);

    void showError(String msg);

    RelativeLayout getVoucherPriceLayout();

    RelativeLayout getCactualPaymentLayout();

    void setCactualPaymentPay(String cactualPayment);

    void setMerchantReducePrice(String merchantReducePrice);

    /**
     * Takes the whole entity instead of strings, so the view reads the fields it needs itself.
     */
    void setShopFansData(MakeMoneyDetailsEntity data);

    /**
     * isShow controls whether the card discount row appears at all.
     */
    void setCardDiscount(boolean isShow, String discount);

    RelativeLayout getDiscountLayout();

    RelativeLayout getCardLayout();
}
