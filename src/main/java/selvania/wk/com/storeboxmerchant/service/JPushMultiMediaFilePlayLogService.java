/*
 * Sends a client log entry, built from a serialized JpushLogInfoBean, to the server as an
 * encrypted payload. startActionLog puts the bean in an Intent, and onHandleIntent reads it back
 * on the worker thread, skipping a null bean. handleLog resets the shared params and paramsBody
 * maps, fills default device and session fields, adds the bean's fields, and encrypts the whole
 * map into one text/plain part named data. It then subscribes a dialog-less ProgressSubscriber on
 * the io scheduler, with results delivered on the main thread. The request path carries the stored
 * account id.
 */
package selvania.wk.com.storeboxmerchant.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.JpushLogInfoBean;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.SystemUtils;

/**
 * 功能：极光推送打印 log IntentService
 */
public class JPushMultiMediaFilePlayLogService extends IntentService {
    /**
     * Lazily created from the default Retrofit setup on the first handleLog call and kept for the
     * instance's lifetime.
     */
    private MovieService movieService;
    protected Map<String, Object> params = new HashMap<String, Object>(); // 代参数
    protected Map<String, RequestBody> paramsBody = new HashMap<String, RequestBody>();

    public JPushMultiMediaFilePlayLogService() {
        super("JPushLogService");
    }

    /**
     * Starts this service to upload the given log info. If the service is
     * already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionLog(Context context, JpushLogInfoBean jpushLogInfoBean) {
        Intent intent = new Intent(context, JPushMultiMediaFilePlayLogService.class);
        // The bean goes in as a Serializable extra, because onHandleIntent reads it back with
        // getSerializableExtra.
        intent.putExtra("jpushLogInfoBean", jpushLogInfoBean);

        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final JpushLogInfoBean jpushLogInfoBean = (JpushLogInfoBean) intent.getSerializableExtra("jpushLogInfoBean");
            if (jpushLogInfoBean != null){
                handleLog(jpushLogInfoBean);
            }

        }
    }



    public void handleLog(JpushLogInfoBean jpushLogInfoBean) {

        if (movieService == null) {
            movieService = AppClient.retrofit().create(
                    MovieService.class);
        }

        // Both maps are instance fields reused by every call, so they are cleared first to keep an
        // earlier entry's values out of this payload.
        params.clear();
        paramsBody.clear();
        // Defaults go in before the bean fields; keys written afterwards, such as device_model and
        // system_version, replace the default values.
        defaultParams();
        params.put("err_no", jpushLogInfoBean.getAlias());// 报错级别
        params.put("err_msg", jpushLogInfoBean.toString() + "");//报错内容
        params.put("app_version", jpushLogInfoBean.getAppVersion());// APP 版本
        params.put("device_system", jpushLogInfoBean.getOrderType());// 设备系统
        params.put("device_model", jpushLogInfoBean.getPhoneSystem());// 设备型号
        params.put("system_version", SystemUtils.getSystemVersion()); // 系统版本
        LogUtils.i("日志将上传数据", jpushLogInfoBean.toString());
        // 返回加密之后的结果
        toSubscribe(movieService.upLog(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // The reply arrives encrypted and is decrypted only to be logged; the service
                // itself serves as the context, and with showDialog false no dialog is created.
                Log.i("日志上传", new EncryptionUtil().decryptall(encryptionEntity));
            }
        }, this, false));
    }

    /**
     * 地址拼接
     */
    public String SpellParams() {
        // Yields a path of the form /_mid_/<account_id>/; for example, stored account id 42 gives
        // /_mid_/42/.
        String appendString = "/_mid_/" + SharePreferenceUtil.getSaveString(StoreApplication.getInstance().getApplicationContext(), "account_id") + "/";
        return appendString;
    }

    /**
     * @param params     要加密的参数
     * @param paramsBody 不是必须参数的穿空map进去
     * @return Map<String, RequestBody>
     */
    public Map<String, RequestBody> returnParamsBody(Map<String, Object> params, Map<String, RequestBody> paramsBody) {
        // 返回加密之后的结果
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        // All plain fields are encrypted together into one string, so the server receives a single
        // data part rather than separate fields.
        String encryptionStr = encryptionUtil.encryptall(params);
        // 写入request_body方便post请求
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), encryptionStr);
        // Writes into and returns the caller's map, so any parts already in paramsBody are sent
        // alongside data.
        paramsBody.put("data", requestBody);
        return paramsBody;
    }



    /**
     * 将 被观察者和订阅者订阅  用于retrofit网络请求
     *
     * @param o    被观察者
     * @param s    订阅者
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Network work and unsubscription run on the io scheduler, while onNext and onError run on
        // the Android main thread, where the subscriber's toasts can be shown.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 默认参数
     */
    public void defaultParams() {
        // Session and device fields sent with every log; the ticket is read from shared
        // preferences using this service as the context.
        params.put("ticket", SharePreferenceUtil.getString(this, "ticket"));
        params.put("version", StoreApplication.getInstance().getVersionName());
        params.put("deviceid", StoreApplication.getInstance().getDeviceId_2());
        params.put("system", "android");
        params.put("device_model", SystemUtils.getSystemModel());
        params.put("system_version", SystemUtils.getSystemVersion());
    }
}
