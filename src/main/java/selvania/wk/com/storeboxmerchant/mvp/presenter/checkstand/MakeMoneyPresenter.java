/*
 * Sends the payment screen's two requests: a check of whether payment is allowed for a channel,
 * and a charge made with a customer's scanned auth code. Each one resets the shared request maps,
 * adds its own fields and subscribes through ProgressSubscriber. Results come back to the view as
 * payStatusChek, payFinish, waitPush or toasts.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ScanQRCodeEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.MakeMoneyView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 收款界面的P层
 */

public class MakeMoneyPresenter extends BasePresenter<MakeMoneyView> {

    private MovieService movieService;

    public MakeMoneyPresenter(MakeMoneyView baseAppView, Context context) {
        super(baseAppView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 检查收款权限开关
     * @param pay_channel 收款渠道
     */
    public void cheackMakeMoney(final String pay_channel){
        // The shared maps are cleared and refilled by defaultParams(), so fields from an earlier
        // submitPay are not sent with the channel.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("pay_channel", pay_channel);
        Log.i("收款权限开关提交的参数数据", params.toString());
        toSubscribe(movieService.payStatueChek(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // There is no errcode test and no network-failure callback here; a null
                        // entity is dropped and the view gets no call.
                        PayStatusCheckEntity entity = returnErrmsgEntity(encryptionEntity, PayStatusCheckEntity.class);
                        if (entity != null) {
                            Log.i("数据-收款权限开关", entity.toString());
                            mvpView.payStatusChek(entity);
                        }
                    }
                }, context)
        );
    }

    /**
     * 扫码收款
     */
    public void submitPay(String auth_code,String price,String type){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("auth_code", auth_code);
        params.put("price", price);
        // shop_id is read from saved preferences with getSaveString.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Tavi", "二维码收款-参数数据->"+params.toString());
        // A type of "weixin" selects wxQrPay; any other value selects zfbQrPay. Both are sent with
        // the same params.
        toSubscribe((("weixin".equals(type) ? movieService.wxQrPay(SpellParams(), returnParamsBody(params, paramsBody)) : movieService.zfbQrPay(SpellParams(), returnParamsBody(params, paramsBody)))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        Log.i("Tavi", "扫码收款数据->" + new EncryptionUtil().decryptall(encryptionEntity));
                        ScanQRCodeEntity entity = returnErrmsgEntity(encryptionEntity, ScanQRCodeEntity.class);
                        if (entity != null){
                            // Here errcode is compared as text. On "200" the box payment is marked
                            // in StoreApplication before data is checked: with data the charge
                            // finishes, and without it the view waits for a push. "3007" reports a
                            // failed payment. Any other errcode makes no call to the view.
                            if ("200".equals(entity.getErrcode())) {
                                //支付成功
                                StoreApplication.getInstance().setBoxPay(true);
                                if(entity.getData() != null){
                                    mvpView.showToast("收款成功");
                                    mvpView.payFinish(true, entity.getData());
                                }else{
                                    mvpView.waitPush();
                                }
                            } else if("3007".equals(entity.getErrcode())){
                                //支付失败
                                ToastUtil.show(context, "消费者支付失败");
                                mvpView.payFinish(false, null);
                            }
                        }else{
                            // An undecodable response and a network error both end with
                            // payFinish(false, null); the network case shows a toast first.
                            mvpView.payFinish(false, null);
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mvpView.showToast("网络连接超时");
                        mvpView.payFinish(false, null);
                    }
                })
        );
    }

}
