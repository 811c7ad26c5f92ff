/*
 * Loads one order's payment details from the server, decodes them, and pushes each field into the
 * view, choosing which rows to show or hide and which labels apply. loadData sends the request
 * and, on errcode 200, stores the entity in a field and hands it to showData. showData fills the
 * view and calls setPrepayCard and then setRecyclerView. setPrepayCard writes the orderType field,
 * which showData later passes to the refund button, so it must run before that step.
 * checkRefundAuthority is a separate request that passes the server's answer straight back to the
 * view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.List;

import selvania.wk.com.storeboxmerchant.adapter.RefundDetailsAdapter;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.RefundInfoBean;
import selvania.wk.com.storeboxmerchant.entity.checkstand.MakeMoneyDetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.MakeMoneyDetailsResult;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.MakeMoneyDetailsView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 收款详情界面的P层
 */

public class MakeMoneyDetailsPresenter extends BasePresenter<MakeMoneyDetailsView> {

    private Context mContext;
    private MovieService movieService;
    /**
     * Set by loadData before showData runs; setRecyclerView reads this field rather than an
     * argument, so it must be filled first.
     */
    private MakeMoneyDetailsEntity makeMoneyDetailsEntity;
    /**
     * Written only in setPrepayCard: it copies the view's order type when the order is shown as a
     * card payment or a recharge, and is 0 otherwise; it is then passed on to setBtnRefund.
     */
    private int orderType;

    public MakeMoneyDetailsPresenter(MakeMoneyDetailsView baseAppView, Context context) {
        super(baseAppView, context);
        // The Retrofit service is created once per presenter and reused by both requests.
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 请求订单详情的数据
     */
    public void loadData(){
        // params and paramsBody are shared by every request this presenter sends, so they are
        // emptied and refilled by defaultParams() before the order id is added; otherwise fields
        // from an earlier request would go out too.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("id", mvpView.getOrderId());
        Log.i("订单详情参数数据", params.toString());
        // Success goes to onNext; a network failure only shows an error through showError, and the
        // view keeps whatever it showed before.
        toSubscribe(movieService.orderDetails(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // returnEntity decodes the encrypted payload into MakeMoneyDetailsResult.
                        // A null result is treated as a broken order, while a non-200 errcode only
                        // toasts the server's message.
                        MakeMoneyDetailsResult entity = returnEntity(encryptionEntity, MakeMoneyDetailsResult.class);
                        if (entity != null) {
                            Log.i("订单详情接口数据", entity.toString());
                            if (200 == entity.getErrcode()) {
                                // The entity is stored before showData, because setRecyclerView
                                // reads this field when it builds the refund text.
                                makeMoneyDetailsEntity = entity.getData();
                                mvpView.setShopFansData(makeMoneyDetailsEntity);
                                showData(makeMoneyDetailsEntity);
                                // isVisiblity is called only after every field has been filled,
                                // with GONE first and VISIBLE second.
                                mvpView.isVisiblity(View.GONE, View.VISIBLE);
                            }else {
                                mvpView.showToast(entity.getErrmsg());
                            }
                        }else {
                            mvpView.showError("订单异常,稍后请重试");
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.showError("网络异常,稍后请重试");
                    }
                })
        );
    }

    /**
     * 展示数据
     */
    private void showData(MakeMoneyDetailsEntity makeMoneyDetailsEntity) {
        // A null entity, such as a 200 response with no data, skips all filling and shows the
        // error message at the end.
        if (makeMoneyDetailsEntity != null) {
            //订单号
            if (makeMoneyDetailsEntity.getOrder_num() == null) {
                mvpView.setOrderNum("");
            } else {
                mvpView.setOrderNum(makeMoneyDetailsEntity.getOrder_num());
            }
            //是否退款
            mvpView.setAlreadyPay(makeMoneyDetailsEntity.getIs_refund());
            // When userInfo, its nickname, or the nickname text is missing, the first character of
            // pay_type picks the label: "1" gives the WeChat user label, "2" the Alipay label,
            // anything else the stored-value card label. pay_type must be non-empty on this path.
            // Example: pay_type "21" with no user info gives the Alipay label.
            if (makeMoneyDetailsEntity.getUserInfo() != null
                    && makeMoneyDetailsEntity.getUserInfo().getNickname() != null
                    && !"".equals(makeMoneyDetailsEntity.getUserInfo().getNickname())) {
                mvpView.setNickName(makeMoneyDetailsEntity.getUserInfo().getNickname().trim());
            } else {
                if ("1".equals(makeMoneyDetailsEntity.getPay_type().substring(0, 1))) {
                    // 微信用户
                    mvpView.setNickName("微信用户");
                } else if ("2".equals(makeMoneyDetailsEntity.getPay_type().substring(0, 1))) {
                    // 支付宝用户
                    mvpView.setNickName("支付宝用户");
                } else {
                    mvpView.setNickName("储值卡用户");
                }
            }
            //头像
            if (makeMoneyDetailsEntity.getUserInfo() != null) {
                mvpView.setHeadImg(makeMoneyDetailsEntity.getUserInfo().getHeadimgurl());
            }
            //收款金额
            mvpView.setTotalMoney(makeMoneyDetailsEntity.getTotal_price());
            //实付金额
            mvpView.setRealMoney(makeMoneyDetailsEntity.getTotal_fee());
            //现金支付
            mvpView.setCactualPaymentPay(makeMoneyDetailsEntity.getActual_price());
            //商户手动减价
            mvpView.setMerchantReducePrice(makeMoneyDetailsEntity.getMerchant_reduce_price());
            // The discount row is hidden only when refund_price is exactly the text "0.00"; any
            // other text, including "0" or null, leaves it visible.
            mvpView.getDiscountLayout().setVisibility("0.00".equals(makeMoneyDetailsEntity.getRefund_price()) ? View.GONE : View.VISIBLE);
            // discount_price is turned into text by concatenation, so a zero float or double
            // compares as "0.0". In that case the view gets the hide marker and the refund amount
            // is never set.
            String temp = makeMoneyDetailsEntity.getDiscount_price()+"";
            if("0.0".equals(temp)){
                mvpView.setDiscount("隐藏");
            }else{
                temp = makeMoneyDetailsEntity.getDiscount_price()+"";
                if("0.0".equals(temp)){
                    mvpView.setDiscount("0.00");
                }else{
                    // For a non-zero discount the view shows merchant_discount_price rather than
                    // discount_price.
                    mvpView.setDiscount(makeMoneyDetailsEntity.getMerchant_discount_price()+"");	//官方优惠
                }
                // The refund amount is set only on this non-zero-discount path.
                mvpView.setRefundMoney( makeMoneyDetailsEntity.getRefund_price());				//退款
            }
            //卡满
            if(null != makeMoneyDetailsEntity.getKemm_info()){
                mvpView.getKemanIcon().setVisibility(View.VISIBLE);
            }else{
                mvpView.getKemanIcon().setVisibility(View.GONE);
            }
            // Each provision is shown only when its string parses to more than zero. The boolean
            // tells the view which one it is, so one order can set both. Example: total_lend_price
            // "5.00" and total_pt_price "0" call only setCardDiscount(true, "5.00").
            if(makeMoneyDetailsEntity.getTotal_lend_price()!= null && !TextUtils.isEmpty(makeMoneyDetailsEntity.getTotal_lend_price()) && Float.valueOf(makeMoneyDetailsEntity.getTotal_lend_price())>0){
                mvpView.setCardDiscount(true, makeMoneyDetailsEntity.getTotal_lend_price());   //储值卡已备付金
            }
            if(makeMoneyDetailsEntity.getTotal_pt_price()!= null && !TextUtils.isEmpty(makeMoneyDetailsEntity.getTotal_pt_price()) && Float.valueOf(makeMoneyDetailsEntity.getTotal_pt_price())>0){
                mvpView.setCardDiscount(false, makeMoneyDetailsEntity.getTotal_pt_price());   //营销备付金
            }
            //联合收款
            if(null != makeMoneyDetailsEntity.getKemm_info() && !TextUtils.isEmpty(makeMoneyDetailsEntity.getKemm_info().getDianlf_sum_commission())
                    && 0.0f != Float.valueOf(makeMoneyDetailsEntity.getKemm_info().getDianlf_sum_commission())){
                mvpView.getConsortiumLayout().setVisibility(View.VISIBLE);
                mvpView.setConsortiumPay(makeMoneyDetailsEntity.getKemm_info().getDianlf_sum_commission());
            }else{
                if(Float.valueOf(makeMoneyDetailsEntity.getDlf_commission()) ==0){
                    mvpView.getConsortiumLayout().setVisibility(View.GONE);
                }else {
                    mvpView.getConsortiumLayout().setVisibility(View.VISIBLE);
                    mvpView.setConsortiumPay(String.valueOf(makeMoneyDetailsEntity.getDlf_commission()));
                }
            }
            //卡优惠
            if(null != makeMoneyDetailsEntity.getCard_discount_fee()
                    && 0.0F != Float.parseFloat(makeMoneyDetailsEntity.getCard_discount_fee())){
                mvpView.getCardLayout().setVisibility(View.VISIBLE);
                mvpView.setCardPay(makeMoneyDetailsEntity.getCard_discount_fee());
            }else{
                mvpView.getCardLayout().setVisibility(View.GONE);
            }
            //代金券
            if (null != makeMoneyDetailsEntity.getVoucher_price()
                    && 0.0F != Float.parseFloat(makeMoneyDetailsEntity.getVoucher_price())) {
                mvpView.getVoucherPriceLayout().setVisibility(View.VISIBLE);
                mvpView.setVoucherPrice(makeMoneyDetailsEntity.getVoucher_price());
            } else {
                mvpView.getVoucherPriceLayout().setVisibility(View.GONE);
            }
            //卡满返现
            if(null != makeMoneyDetailsEntity.getKemm_back_price()
                    && 0.0F != Float.parseFloat(makeMoneyDetailsEntity.getKemm_back_price()) ){
                mvpView.getKemanLayout().setVisibility(View.VISIBLE);
                mvpView.setKemanPay(makeMoneyDetailsEntity.getKemm_back_price());
            }else{
                mvpView.getKemanLayout().setVisibility(View.GONE);
            }
            //储值卡
            setPrepayCard(makeMoneyDetailsEntity);
            //收款账户
            if ("3".equals(SharePreferenceUtil.getString(context, "sub_merchant_status"))) {
                if(1==makeMoneyDetailsEntity.getIs_direct()){
                    //微信支付直连账户
                    mvpView.setMakeMoneyAccount("微信支付直连账户");
                }else{
                    mvpView.setMakeMoneyAccount("店立方收款账户");
                }
            } else {
                mvpView.getMakeMoneyAccountLayout().setVisibility(View.GONE);
            }
            //收款方式
            if ("1".equals(makeMoneyDetailsEntity.getPay_type()) || "2".equals(makeMoneyDetailsEntity.getPay_type())) {
                // An empty qrcode_no hides the row. Otherwise qrcode_no must have at least six
                // characters, and only its last six are shown: "QR00123456" shows "123456".
                if ("".equals(makeMoneyDetailsEntity.getQrcode_no())) {
                    mvpView.getMakeMoneyTypeLayout().setVisibility(View.GONE);
                } else {
                    String qrcodeLastSix = makeMoneyDetailsEntity.getQrcode_no().substring(makeMoneyDetailsEntity.getQrcode_no().length() - 6, makeMoneyDetailsEntity.getQrcode_no().length());
                    mvpView.setMakeMoneyTypeTxt("通过水牌扫码收款，后六位为：");
                    mvpView.setMakeMoneyType(qrcodeLastSix);
                }
            } else {
                // For other pay types the clerk name comes first. It counts as missing when it is
                // null, empty or the literal text "null", and then handle_account is tried before
                // the row is hidden.
                if (!"null".equals(makeMoneyDetailsEntity.getAccount_name()) && makeMoneyDetailsEntity.getAccount_name() != null && !"".equals(makeMoneyDetailsEntity.getAccount_name())) {
                    mvpView.setMakeMoneyTypeTxt("通过商户app收款，店员：");
                    mvpView.setMakeMoneyType("" + makeMoneyDetailsEntity.getAccount_name());
                } else {
                    if ("".equals(makeMoneyDetailsEntity.getHandle_account()) || makeMoneyDetailsEntity.getHandle_account() == null) {
                        mvpView.getMakeMoneyTypeLayout().setVisibility(View.GONE);
                    } else {
                        mvpView.setMakeMoneyTypeTxt("通过商户app收款，账号：");
                        mvpView.setMakeMoneyType("" + makeMoneyDetailsEntity.getHandle_account());
                    }
                }
            }
            //渠道
            mvpView.setfundChanne(makeMoneyDetailsEntity.getFund_channe());
            //支付成功时间
            mvpView.setPayTime(DateUtils.getStrDate(makeMoneyDetailsEntity.getPay_time()));
            //退款
            if ("0".equals(makeMoneyDetailsEntity.getRefund_switch_status())) {
                mvpView.getBtnRefundMoney().setVisibility(View.GONE);
            } else {
                if (1 == makeMoneyDetailsEntity.getIs_expire()) {
                    mvpView.setBtnRefund(true, makeMoneyDetailsEntity.getIs_refund(), makeMoneyDetailsEntity.getCan_card_refund(), orderType, makeMoneyDetailsEntity);
                } else {
                    mvpView.setBtnRefund(false, makeMoneyDetailsEntity.getIs_refund(), makeMoneyDetailsEntity.getCan_card_refund(), orderType, makeMoneyDetailsEntity);
                }
            }
            // getRefundInfo must not be null here, because setRecyclerView reads its size
            // directly.
            setRecyclerView(makeMoneyDetailsEntity.getRefundInfo());
        } else {
            mvpView.showError("订单异常,稍后请重试");
            Log.i("数据测试", "数据为空！");
        }
    }

    /**
     * 配置储值卡
     * @param makeMoneyDetailsEntity
     */
    private void setPrepayCard(MakeMoneyDetailsEntity makeMoneyDetailsEntity) {
        // A pay channel of 0 or an order type of 1 means card-payment display, and this test runs
        // first, so channel 0 wins even for type 5. For type 5 (cash recharge), a card_shopping
        // above zero still shows a card payment; otherwise setCardRecharge shows card_money.
        // Example: type 5 with an empty card_shopping calls setCardRecharge. Every other case
        // stores orderType 0.
        if (mvpView.getPayChannel() == 0 || mvpView.getOrderType() == 1) {
            // 储值卡卡支付返显
            orderType = mvpView.getOrderType();
            mvpView.setCardPay(makeMoneyDetailsEntity.getTotal_fee(), makeMoneyDetailsEntity.getCard_shopping());
        } else if (mvpView.getOrderType() == 5) {
            // 现金充值返显
            orderType = mvpView.getOrderType();
            if (!TextUtils.isEmpty(makeMoneyDetailsEntity.getCard_shopping()) && Float.valueOf(makeMoneyDetailsEntity.getCard_shopping()) > 0.0F) {
                mvpView.setCardPay(makeMoneyDetailsEntity.getTotal_fee(), makeMoneyDetailsEntity.getCard_shopping());
            }else {
                mvpView.setCardRecharge(makeMoneyDetailsEntity.getTotal_fee(), makeMoneyDetailsEntity.getCard_money());
            }
        }else {
            // 非卡支付
            orderType = 0;
        }
    }

    /**
     * 填充退款数据
     *
     * @param refundInfo
     */
    private void setRecyclerView(List<RefundInfoBean> refundInfo) {
        // An empty refund list shows nothing; the layout manager and adapter are set only when at
        // least one refund exists.
        if (refundInfo.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mvpView.getRecyclerView().setLayoutManager(layoutManager);
            // This is the same card-payment test as in setPrepayCard, in reversed order. For those
            // orders the first refund record's apply_refund_fee is rewritten as paid amount plus
            // card amount. Example: total_fee "0" and card_shopping "30" give
            // "0.00元(实付)+30元(储值卡)", because the zero branch writes "0.00" however total_fee is
            // formatted.
            if (mvpView.getOrderType() == 1 || mvpView.getPayChannel() == 0) {
                // 储值卡卡支付返显
                if (Float.valueOf(makeMoneyDetailsEntity.getTotal_fee()) == 0.00F) {
                    refundInfo.get(0).setApply_refund_fee("0.00元(实付)+" + makeMoneyDetailsEntity.getCard_shopping() + "元(储值卡)");
                }else {
                    refundInfo.get(0).setApply_refund_fee(makeMoneyDetailsEntity.getTotal_fee() + "元(实付)+" + makeMoneyDetailsEntity.getCard_shopping() + "元(储值卡)");
                }
            }
            // A new adapter is built on every call.
            mvpView.getRecyclerView().setAdapter(new RefundDetailsAdapter(context, refundInfo));
        }
    }
    /**
     * 获取退款权限开关
     */
    public void checkRefundAuthority(String pay_order_id){
        // The shared request maps are reset as in loadData, and then only pay_order_id is added.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("pay_order_id", pay_order_id);
        Log.i("收款权限开关提交的参数数据", params.toString());
        // No network-failure callback is passed here, so a failed request leaves the view without
        // any answer.
        toSubscribe(movieService.checkRefundAuthority(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // There is no errcode test here; a null entity is dropped, and any other
                        // entity goes to the view's checkRefundAuthority, which interprets it.
                        PayStatusCheckEntity entity = returnErrmsgEntity(encryptionEntity, PayStatusCheckEntity.class);
                        if (entity != null) {
                            Log.i("数据-退款权限开关", entity.toString());
                            mvpView.checkRefundAuthority(entity);
                        }
                    }
                }, context)
        );
    }



}
