/*
 * Drives the phone-verification step for opening the KeMan feature for the current shop.
 * getAuthCode asks the server to send a code to a phone number and, on success, starts the
 * caller's countdown timer. verifyAuthCode then submits the number with the entered code and tells
 * the view when opening succeeded. Both methods rebuild the inherited params and paramsBody maps,
 * add the shop_id read from shared preferences, and send the request through toSubscribe with a
 * ProgressSubscriber. Responses are decoded into ErrmsgEntity: errcode 200 means success, and any
 * other code has its errmsg shown as a toast.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManNotOrCloseView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class KeManNotOrClosePresenter extends BasePresenter<KeManNotOrCloseView> {
    /**
     * Retrofit proxy for the app's API, created once in the constructor from AppClient.retrofit().
     */
    private MovieService movieService;

    public KeManNotOrClosePresenter(KeManNotOrCloseView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getAuthCode(String phone, TimeCountUtils mTimeCountutils){
        // params and paramsBody are inherited fields reused by every request, so they are emptied
        // before defaultParams adds the common entries; otherwise keys left by an earlier call
        // would be sent again.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("phone",phone);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getAuthCode(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // If the body decodes to null, both branches are skipped and the user sees
                        // nothing.
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if ( null != errmsgEntity) {
                            if (200 ==  errmsgEntity.getErrcode()){
                                // The countdown starts only after the server confirms the code was
                                // sent, so a rejected request does not start it.
                                mTimeCountutils.start();
                                ToastUtil.show(context, "发送成功");
                            }
                            else{
                                ToastUtil.show(context, errmsgEntity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Transport failures, as opposed to a non-200 errcode, land here and show
                        // a fixed message instead of the server's errmsg.
                        ToastUtil.show(context, "验证码发送失败");
                    }
                }));
    }

    public void verifyAuthCode(String phone, String authCode){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("phone",phone);
        params.put("check_code",authCode);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        // Unlike getAuthCode, no NetWorkFail callback is passed here, so this presenter has no
        // handler of its own for a network error on verification.
        toSubscribe(movieService.verifyAuthCode(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if ( null != errmsgEntity) {
                            if (200 ==  errmsgEntity.getErrcode()){
                                ToastUtil.show(context, "开通成功");
                                // setOpenSuccess is the view's only signal of success; a failed
                                // verification only shows the server's message.
                                mvpView.setOpenSuccess();
                            }
                            else{
                                ToastUtil.show(context, errmsgEntity.getErrmsg());
                            }
                        }

                    }
                }, context));
    }
}
