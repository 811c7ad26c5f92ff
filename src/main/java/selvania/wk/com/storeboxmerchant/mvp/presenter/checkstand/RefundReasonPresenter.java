/*
 * Asks the user to confirm a refund, then sends the refund request and reports the result to the
 * view. submitRefund checks that the view's refund reason is not blank and shows one of two
 * confirmation dialog styles. On OK, submitRequstion first rebuilds the shared params through
 * setParams, then subscribes to movieService.refund. A network failure and every parsed response
 * post a RefreshCheckstandFragment event. Only errcode "200" also posts an OrderListEvent and
 * calls setRefundSuccess.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand;

import android.content.Context;
import android.util.Log;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.RefundReasonEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.OrderListEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.RefreshCheckstandFragment;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.RefundReasonView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 退款信息
 */

public class RefundReasonPresenter extends BasePresenter<RefundReasonView> {

    /**
     * Built from scanRetrofit when the field is initialised, so it exists before the constructor
     * body runs.
     */
    MovieService movieService = AppClient.scanRetrofit().create(MovieService.class);

    public RefundReasonPresenter(RefundReasonView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 提交退款信息
     */
    public void submitRefund(String orderType) {
        // The reason is trimmed first, so a reason of only spaces counts as empty and leads to the
        // toast below instead of a dialog.
        if (!"".equals(mvpView.getRefundReasonInfo().trim())) {

            // Refund type 1 puts the prompt in the dialog title; any other type uses the message
            // area and a different first flag. Both OK buttons lead to the same submitRequstion
            // call.
            if (mvpView.getRefundType() == 1) {
                CommonDialog.createDialog(context, true, true, true, true)
                        .setTitle("您确定退款吗")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                submitRequstion();
                            }

                            @Override
                            public void onCancelCallback() {
                            }
                        })
                        .show();
            } else {
                CommonDialog.createDialog(context, false, true, true, true)
                        .setMessage("您确定退款吗")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                submitRequstion();
                            }

                            @Override
                            public void onCancelCallback() {
                            }
                        })
                        .show();
            }


        } else {
            mvpView.showToast("请输入退款原因");
        }
    }

    private void submitRequstion() {
        showProgress();
        // setParams must run before SpellParams and returnParamsBody, because those read the
        // params and paramsBody maps that setParams has just refilled.
        setParams();
        toSubscribe(movieService.refund(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                closeProgress();
                // Posted before the response is parsed, so the checkstand refreshes even when the
                // entity is null or errcode is not "200".
                EventBus.getDefault().post(new RefreshCheckstandFragment(1, "退款成功后刷新"));
                RefundReasonEntity entity = returnErrmsgEntity(encryptionEntity, RefundReasonEntity.class);
                if (entity != null) {
                    Log.i("退款接口数据", entity.toString());
                    // errcode is compared as a string here, so only the exact text "200" counts as
                    // success.
                    if ("200".equals(entity.getErrcode())){
                        EventBus.getDefault().post(new OrderListEvent("退款"));
                        // A non-empty server errmsg replaces the default success text, e.g. errmsg
                        // "" falls through to "退款成功".
                        if (entity.getErrmsg() != null&&!"".equals(entity.getErrmsg())){
                            mvpView.setRefundSuccess(entity.getErrmsg());
                        }else {
                            mvpView.setRefundSuccess("退款成功");
                        }

                    }else {
                        // For any other code, the server's errmsg is shown as the toast text.
                        mvpView.showToast(entity.getErrmsg());
                    }
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                closeProgress();
                // The failure path also posts the refresh event, so the checkstand reloads however
                // the call ends.
                EventBus.getDefault().post(new RefreshCheckstandFragment(1, "退款成功后刷新"));
                mvpView.netWorkError(e);
            }
        }));
    }

    private void setParams() {
        // Both shared maps are cleared so that no key from an earlier request is sent again;
        // defaultParams then adds the base fields before the refund-specific ones.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("order_id", mvpView.getOrderId());
        params.put("rePrice",mvpView.getRefundPrice());
        params.put("reason", mvpView.getRefundReasonInfo());
        Log.i("退款-参数数据", params.toString());
    }
}
