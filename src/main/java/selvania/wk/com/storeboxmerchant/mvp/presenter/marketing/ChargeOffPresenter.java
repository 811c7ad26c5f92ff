/*
 * Handles voucher redemption at the shop: redeeming a voucher by its code, and looking up the
 * vouchers held under a phone number. Both requests clear and refill the inherited params maps,
 * log them, and send them through SpellParams and returnParamsBody. Replies are decrypted with
 * EncryptionUtil.decryptall into a JSON string whose errcode and errmsg decide what the
 * ChargeOffView is told. A network failure reaches the view through the NetWorkFail callback with
 * a fixed retry message.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.Chargeo0ffEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ChargeOffView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ChargeOffPresenter extends BasePresenter<ChargeOffView> {

    /**
     * Endpoint interface built from AppClient's Retrofit instance in the constructor.
     */
    MovieService movieService;

    public ChargeOffPresenter(ChargeOffView view, Context context) {
        super(view, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //代金卷核销
    public void useVoucher(String inputSearchUserEdit, String channelMethod) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("voucher_code", inputSearchUserEdit);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Voucher", "核销接口请求参数：" + params.toString());
        toSubscribe(movieService.useVoucher(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        // The reply is decrypted directly instead of going through
                        // returnErrmsgEntity, so only errcode and errmsg are read from it.
                        String result = new EncryptionUtil().decryptall(data);
                        LogUtils.i("Voucher", "核销接口接口数据:-" + result);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);

                            // errcode is read with getString, so a numeric 200 in the JSON also
                            // yields "200" and counts as success; any other value reports failure
                            // with the server's errmsg.
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            mvpView.isChargeOffSuccessfully("200".equals(errcode), errmsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable t) {
                        mvpView.isChargeOffSuccessfully(false, "网络异常，稍后请重试");
                    }
                }));
    }

    //根据手机号获取代金卷
    public void phoneVoucher(String inputSearchUserEdit, String channelMethod) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("mobile_phone", inputSearchUserEdit);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Voucher", "手机号下代金卷存在列表请求参数：" + params.toString());
        toSubscribe(movieService.phoneVoucher(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        String result = new EncryptionUtil().decryptall(data);
                        LogUtils.i("Voucher", "手机号下代金卷存在列表接口数据:-" + result);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            // Here errcode is read as an int, so a non-numeric value throws and
                            // lands in the outer catch.
                            int errcode = jsonObject.getInt("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if (200 == errcode) {
                                try {
                                    // On 200 the same encrypted reply is decoded again into
                                    // Chargeo0ffEntity; a null result or any decode exception
                                    // falls back to setEmptyPhoneList with the server's message.
                                    Chargeo0ffEntity enter = returnErrmsgEntity(data, Chargeo0ffEntity.class);
                                    if (enter != null) {
                                        mvpView.getPhoneList(enter);
                                    } else {
                                        mvpView.setEmptyPhoneList(errmsg);
                                    }
                                } catch (Exception e) {
                                    mvpView.setEmptyPhoneList(errmsg);
                                }
                            } else {
                                mvpView.setEmptyPhoneList(errmsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mvpView.setEmptyPhoneList(null);
                        }

                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable t) {
                        mvpView.setEmptyPhoneList("网络异常，稍后请重试");
                    }
                }));
    }

}
