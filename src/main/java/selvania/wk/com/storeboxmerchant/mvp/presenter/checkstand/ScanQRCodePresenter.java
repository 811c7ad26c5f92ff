/*
 * Charges a customer's scanned payment code and reports the outcome to the view. submitPay fills
 * the shared params with the scanned code, the view's price and the stored shop_id, then calls
 * wxQrPay or zfbQrPay. The response is mapped to exactly one outcome: payFinish(true, data),
 * waitPush, or payFinish(false, null). A network error gives the same failed outcome as a failed
 * response.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ScanQRCodeEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.ScanQRCodeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 商家扫码收款
 * 返回200时，data字段里有数据为收款成功，无数据则等待推送
 */
public class ScanQRCodePresenter extends BasePresenter<ScanQRCodeView> {

    private MovieService movieService;

    public ScanQRCodePresenter(ScanQRCodeView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.scanRetrofit().create(MovieService.class);
    }

    public void submitPay(String result, String type) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("auth_code", result);
        params.put("price", mvpView.getPrice());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "二维码收款-参数数据->" + params.toString());
        // Only the exact string "weixin" selects wxQrPay; any other type, including null, goes to
        // zfbQrPay.
        toSubscribe("weixin".equals(type) ? movieService.wxQrPay(SpellParams(), returnParamsBody(params, paramsBody))
                : movieService.zfbQrPay(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                Log.i("Shang", "扫码收款数据->" + new EncryptionUtil().decryptall(encryptionEntity));
                ScanQRCodeEntity entity = returnErrmsgEntity(encryptionEntity, ScanQRCodeEntity.class);
                if (entity != null) {
                    if ("200".equals(entity.getErrcode())){
                        // Errcode "200" with data means the payment is already complete; "200"
                        // without data means the result will arrive later as a push, so the view
                        // is told to wait.
                        if (entity.getData() != null) {
                            mvpView.showToast("收款成功");
                            mvpView.payFinish(true, entity.getData());
                        } else {
                            mvpView.waitPush();
                        }
                    } else if ("3007".equals(entity.getErrcode())) {
                        ToastUtil.show(context, "消费者支付失败");
                        mvpView.payFinish(false, null);
                    } else {
                        mvpView.payFinish(false, null);
                    }
                } else {
                    // A response that cannot be parsed still ends the payment as failed, so the
                    // view is never left waiting without a callback.
                    mvpView.payFinish(false, null);
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Every error, whatever its cause, is shown to the user as a connection timeout.
                mvpView.showToast("网络连接超时");
                mvpView.payFinish(false, null);
            }
        }));
    }
}
