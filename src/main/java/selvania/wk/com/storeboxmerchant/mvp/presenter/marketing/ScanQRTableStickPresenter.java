/*
 * Checks scanned QR codes and runs related shop requests for the table-stick scanning screen: a
 * code status check, a shop code check, an apply request, and an order lookup by activity number.
 * Each method rebuilds the inherited params and paramsBody maps, sends one MovieService request
 * through toSubscribe, and reads the decrypted reply. The two check methods read errcode and
 * errmsg straight from the JSON. They echo the scanned code back to the view only on success and
 * pass an empty string otherwise. getOrderDetail instead parses a typed GroupWriteOffItemResault
 * and gives ProgressSubscriber no failure callback.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GroupWriteOffItemResault;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ScanQRTableStickView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ScanQRTableStickPresenter extends BasePresenter<ScanQRTableStickView> {
    /**
     * Package-private Retrofit proxy, created in the constructor and used by every request.
     */
    MovieService movieService;

    public ScanQRTableStickPresenter(ScanQRTableStickView mvpView, Context context) {
        super(mvpView, context);
        this.movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * code_num is final so the success callback can return the same code to isSucceed.
     */
    public void checkStatus(final String code_num) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("code_num", code_num);
        // Both the scanned code and the shop_id saved in preferences are sent.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        Log.i("Shang","检查二维码状态请求参数--》" + params.toString());
        toSubscribe(movieService.checkStatus(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String s = new EncryptionUtil().decryptall(encryptionEntity);
                Log.i("Shang","检查二维码状态数据--》"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws JSONException if errcode is missing or not numeric. The catch
                    // only prints it, and the view gets no callback.
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if(errcode == 200){
                            mvpView.isSucceed(true,errmsg,code_num);
                    }else {
                        // On failure the code is replaced by an empty string, so the view receives
                        // a code only when the server returned 200.
                        mvpView.isSucceed(false,errmsg,"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.isSucceed(false,"网络异常，稍后请重试","");
            }
        }));
    }
  public void checkShopQr(final String code_num) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The scanned text is sent under the key qr_code. Unlike checkStatus, no shop_id is added.
        params.put("qr_code", code_num);
        Log.i("Shang","检查门店收款码请求参数--》" + params.toString());
        toSubscribe(movieService.checkShopQr(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String s = new EncryptionUtil().decryptall(encryptionEntity);
                Log.i("Shang","检查门店收款码状态数据--》"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if(errcode == 200){
                        mvpView.isSucceedShopQr(true,errmsg,code_num);
                    }else {
                        mvpView.isSucceedShopQr(false,errmsg,"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure here reports through isSucceedShopQr, so the shop-code view
                // callback is called on a network error.
                mvpView.isSucceedShopQr(false,"网络异常，稍后请重试","");
            }
        }));
    }
    /**
     * Takes no input: apply_type is fixed at "1" and shop_id comes from preferences.
     */
    public void apply_log() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("apply_type", "1");
        params.put("shop_id",SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang","申请接口请求参数--》" + params.toString());
        toSubscribe(movieService.apply_log(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String s = new EncryptionUtil().decryptall(encryptionEntity);
                LogUtils.i("Shang", "申请接口数据--》" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    // Whatever the errcode, the server's errmsg is shown as a toast, so success
                    // and failure reach the view only as different text.
                    mvpView.showToast(errmsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.showToast("网络异常，稍后请重试");
            }
        }));
    }
    /**
     * activityNum is final so the success callback can hand it back to the view together with the
     * data.
     */
    public void getOrderDetail(final String activityNum) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("activity_num",activityNum);

        LogUtils.i("Shang","获取获取订单信息接口请求->"+params.toString());
        toSubscribe(movieService.getOrderDetail(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                LogUtils.i("Shang","获取获取订单信息接口返回->"+new EncryptionUtil().decryptall(encryptionEntity));
                // Parses with returnEntity rather than decrypting by hand; the decrypted text
                // above is only logged.
                GroupWriteOffItemResault resault = returnEntity(encryptionEntity, GroupWriteOffItemResault.class);
                // Success needs errcode 200 and non-null data. Otherwise the view is told of the
                // failure and the server's errmsg is shown as a toast.
                if (200 == resault.getErrcode() && resault.getData()!=null) {
                    mvpView.setWriteOffItemSuccess(resault.getData(),activityNum);
                } else {
                    mvpView.setWriteOffItemFail();
                    ToastUtil.show(context,resault.getErrmsg());
                }
            }
        }, context, true));
    }
}
