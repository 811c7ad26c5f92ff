/*
 * Searches the shop's stored-value cards by a phone number or card term taken from the view, and
 * lets the merchant adjust a card's balance through a dialog gated by a verification code.
 * getRechargeCardList passes a page of results to UpdateUI, or calls haveNoData on known error
 * codes and failed parses. showAdjustDialog inflates the adjust layout, fills in the phone and
 * remaining fee, and wires two buttons. The send-code button starts a 30-second countdown only
 * after the server accepts the request. The confirm button checks the amount and code fields,
 * posts the adjustment, then closes the dialog and refreshes the view. The adjustDialog and
 * timeCountUtils fields always hold the most recent dialog and countdown.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeCardEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeCardResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CustomerRechargeQueryView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class CustomerRechargeQueryPresenter extends BasePresenter<CustomerRechargeQueryView>{

    private MovieService movieService;
    /**
     * Holds the most recent dialog; confirmAdjust dismisses whatever this refers to, so each
     * showAdjustDialog call replaces it.
     */
    private AlertDialog adjustDialog;
    /**
     * Replaced with a new countdown on every tap of the send-code button.
     */
    private TimeCountUtils timeCountUtils;

    public CustomerRechargeQueryPresenter(CustomerRechargeQueryView view, Context context) {
        super(view, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Description : 获取储值卡的数据
     * @param page 页号
     */
    public void getRechargeCardList(String page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("search",mvpView.getPhoneOrCard());
        params.put("shop_id",SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("page",page);
        Log.i("储值卡查询求参数===", params.toString());
        toSubscribe(movieService.getQueryList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            // Holds the data of the latest 200 reply for this request only; each call creates a
            // new subscriber.
            private RechargeCardEntity mData;
            @Override
            public void onNext(EncryptionEntity o) {
                RechargeCardResult result = returnEntity(o, RechargeCardResult.class);
                if (result != null) {
                    if (200 == result.getErrcode()) {
                        mData = result.getData();
                        mvpView.UpdateUI(mData);
                    } else if (57001 == result.getErrcode()) {
                        ToastUtil.show(context, "搜索的内容不能为空");
                        mvpView.haveNoData();
                    } else if (57002 == result.getErrcode()) {
                        ToastUtil.show(context, "门店id不能为空");
                        mvpView.haveNoData();
                    } else if (57004 == result.getErrcode()) {
                        ToastUtil.show(context, "搜索内容格式不正确");
                        mvpView.haveNoData();
                    } else if (57003 == result.getErrcode()) {
                        ToastUtil.show(context, "无匹配的储值卡");
                        mvpView.haveNoData();
                    }
                } else {
                    // A reply that fails to parse clears the list through haveNoData.
                    mvpView.haveNoData();
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            // A network failure is only logged, so the view gets neither UpdateUI nor haveNoData.
            @Override
            public void onError(Throwable throwable) {
                Log.i("储值卡查询求结果===", " e==" + throwable.toString());
            }
        }));
    }

    /**
     * Description : 调整弹框
     * @param listBean
     */
    public void showAdjustDialog(final RechargeCardEntity.ListBean listBean) {
        adjustDialog = new AlertDialog.Builder(context, R.style.theme_dialog_alert).create();
        View view = LayoutInflater.from(context).inflate(R.layout.pop_adjust_card, null, false);
        AutoUtils.auto(view);
        adjustDialog.setView(view);
        TextView mPhone = (TextView) view.findViewById(R.id.tv_card_phone);
        TextView mCardMoney = (TextView) view.findViewById(R.id.tv_card_remain_money);
        mPhone.setText(listBean.getPhone());
        mCardMoney.setText(listBean.getRemainfee());
        setDealListener(view, listBean);
        adjustDialog.show();
    }

    /**
     * Description : 设置弹框的监听
     * @param view
     * @param listBean
     */
    private void setDealListener(final View view, final RechargeCardEntity.ListBean listBean) {
        final TextView btnSendAuthCode = (TextView) view.findViewById(R.id.btn_send_auth_code);
        TextView mbtnConfirm = (TextView) view.findViewById(R.id.btn_confirm_adjust);
        mbtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAdjust(view, listBean);
            }
        });

        btnSendAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1000 * 30 ms gives a 30-second countdown in 1000 ms ticks on the tapped button.
                // It is built before the request but started only after a 200 reply.
                timeCountUtils = new TimeCountUtils(1000 * 30, 1000, btnSendAuthCode, context);
                sendAuthCode(view, listBean, timeCountUtils);
            }
        });
    }

    /**
     * Description : 发送验证码
     * @param view
     * @param listBean
     * @param timeCountUtils
     */
    private void sendAuthCode(final View view, final RechargeCardEntity.ListBean listBean, final TimeCountUtils timeCountUtils) {
        EditText mAdjust = (EditText) view.findViewById(R.id.et_adjust_money);
        if (TextUtils.isEmpty(mAdjust.getText())) {
            mvpView.showToast("请输入调整金额");
            return;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("card_id",listBean.getM_c_id());
        params.put("phone",listBean.getPhone());
        params.put("adjustfee",mAdjust.getText().toString());
        params.put("shop_id",SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.adjustAuthCode(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity o) {
                ServerCenterEntity model = returnErrmsgEntity(o, ServerCenterEntity.class);
                // The errcode is compared as the string "200". A non-200 reply shows errmsg and
                // leaves the countdown unstarted, so the button stays usable.
                if(model != null && "200".equals(model.getErrcode())){
                    timeCountUtils.start();//验证码倒计时
                }else if(model != null){
                    mvpView.showToast(model.getErrmsg());
                }
            }
        }, context));
    }

    /**
     * Description : 确认调整
     * @param view
     * @param listBean
     */
    private void confirmAdjust(final View view, final RechargeCardEntity.ListBean listBean) {
        EditText mAdjust = (EditText) view.findViewById(R.id.et_adjust_money);
        EditText mAuthCode = (EditText) view.findViewById(R.id.et_adjust_auth_code);
        if (TextUtils.isEmpty(mAdjust.getText())) {
            mvpView.showToast("请输入调整金额");
            return;
        } else if (TextUtils.isEmpty(mAuthCode.getText())) {
            mvpView.showToast("请输入验证码");
            return;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("card_id",listBean.getM_c_id());
        params.put("adjustfee",mAdjust.getText().toString());
        params.put("phone",listBean.getPhone());
        params.put("code",mAuthCode.getText().toString());
        params.put("shop_id",SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.cardAdjustFee(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity o) {
                ServerCenterEntity model = returnErrmsgEntity(o, ServerCenterEntity.class);
                if(model != null && "200".equals(model.getErrcode())){
                    // On success the dialog closes before the toast, and onRefresh lets the view
                    // reload the card list with the new balance.
                    adjustDialog.dismiss();
                    mvpView.showToast("余额调整完成");
                    mvpView.onRefresh();
                } else if(model != null){
                    mvpView.showToast(model.getErrmsg());
                }
            }
        }, context));
    }
}
