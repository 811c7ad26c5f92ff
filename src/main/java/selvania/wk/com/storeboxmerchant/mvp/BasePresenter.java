/*
 * Base presenter that builds request parameters, sends them through a Retrofit service, and turns
 * decrypted JSON replies into entities while routing error codes to the view. Each request method
 * here follows one order: clear the shared params and paramsBody maps, call defaultParams, add its
 * own entries, wrap the map with returnParamsBody (encrypted) or returnParamsNoEncryp (plain), and
 * hand the call to toSubscribe. Replies are decoded by returnEntity, returnLoginEntity,
 * returnErrmsgEntity or HttpResultFunc1, each of which sends the codes 401, 402, 403, 404 and 407
 * to toLogin. Because the maps are fields, a request's parameters must be built and wrapped before
 * the next request clears them. Subclasses react to finished image uploads by overriding
 * upImageResult.
 */
package selvania.wk.com.storeboxmerchant.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.BaseResult;
import selvania.wk.com.storeboxmerchant.entity.CommonUploadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.LoginStatusEntity;
import selvania.wk.com.storeboxmerchant.entity.UserInitDataResult;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.ImageManageUtil;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.RandomUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.SystemUtils;
import selvania.wk.com.storeboxmerchant.views.CustomDialog;

public class BasePresenter<V extends BaseAppView> {
    protected V mvpView;
    protected Context context;
    /**
     * Shared parameter map reused by every request method; each clears it and refills it through
     * defaultParams before adding its own entries.
     */
    protected Map<String, Object> params = new HashMap<>();
    /**
     * Multipart parts built from params; cleared together with it so parts from an earlier request
     * are not sent again.
     */
    protected Map<String, RequestBody> paramsBody = new HashMap<>();
    private MovieService movieService;
    /**
     * Set by showProgress and null until its first call, which closeProgress checks for.
     */
    public CustomDialog customDialog;

    public BasePresenter(V mvpView, Context context) {
        this.mvpView = mvpView;
        this.context = context;
        // The Retrofit service proxy is built once per presenter and reused by every request
        // method below.
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Runs the network work and its unsubscription on the IO scheduler and delivers results on the
     * Android main thread, so onNext callbacks can touch the view directly.
     */
    protected <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Builds the leading path for each request from the saved account id, e.g. an account id of 42
     * gives "/_mid_/42/".
     */
    public String SpellParams() {
        StringBuilder params = new StringBuilder();
        params.append("/");
        params.append("_mid_");
        String account_id = SharePreferenceUtil.getSaveString(StoreApplication.getInstance().getApplicationContext(), "account_id");
        params.append("/");
        params.append(account_id);
        params.append("/");
        return params.toString();
    }

    /**
     * Adds ticket, app version, device id, system name, model and OS version to params; it does
     * not clear params itself, so callers clear the map first.
     */
    public void defaultParams() {
        params.put("ticket", SharePreferenceUtil.getString(context, "ticket"));
        params.put("version", StoreApplication.getInstance().getVersionName());
        // When no device id is known, a new one is made from 16 random characters followed by the
        // current time in milliseconds, written to preferences under "deviceId" and handed to the
        // application before the deviceid entry is read below.
        if (TextUtils.isEmpty(StoreApplication.getInstance().getDeviceId_2())) {
            String daa = RandomUtils.generateString(16);
            daa = daa + DateUtils.getCurrentTimeMillis();
            SharePreferenceUtil.putString(context, "deviceId", daa);
            StoreApplication.getInstance().setmRandomString(daa);
        }

        params.put("deviceid", StoreApplication.getInstance().getDeviceId_2());
        params.put("system", "android");
        params.put("device_model", SystemUtils.getSystemModel());
        params.put("system_version", SystemUtils.getSystemVersion());
    }

    /**
     * Encrypts the whole map into a single "data" text part; the target map is filled in and a
     * copy returned, as Retrofit reads it only when the call runs, after the next request's clear().
     */
    public Map<String, RequestBody> returnParamsBody(Map<String, Object> maps, Map<String, RequestBody> params) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), new EncryptionUtil().encryptall(maps));
        params.put("data", body);
        return new HashMap<>(params);
    }

    /**
     * Unlike returnParamsBody, sends each entry as its own plain-text part holding the value's
     * toString(); entries with null values are skipped, and a copy is returned for the same
     * reason.
     */
    public Map<String, RequestBody> returnParamsNoEncryp(Map<String, Object> maps, Map<String, RequestBody> params) {
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            if (entry.getValue() != null) {
                RequestBody body = RequestBody.create(MediaType.parse("text/plain"), entry.getValue().toString());
                params.put(entry.getKey(), body);
            }
        }
        return new HashMap<>(params);
    }

    /**
     * Decrypts the reply, reads errcode and errmsg, and parses the whole JSON into tClass only for
     * codes 200, 2000, 56002 and 58000; any other code returns null after a login redirect, a
     * toast, or, for 50000, nothing at all.
     */
    public <T extends BaseResult> T returnEntity(EncryptionEntity entity, Class<T> tClass) {
        int code = 0;
        String errmsg = "";
        String lEntity = new EncryptionUtil().decryptall(entity);
        Log.i("json数据串", lEntity);
        JSONObject json;
        // If the text is not valid JSON, code stays 0 and the final branch shows a toast with an
        // empty message and returns null.
        try {
            json = new JSONObject(lEntity);
            code = json.getInt("errcode");
            errmsg = json.getString("errmsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (code == 200) {
            return JsonUtil.json2Bean(lEntity, tClass);
        } else if (code==401||code == 402 || code == 403 || code == 404||code==407) {
            toLogin(errmsg);
        } else if (code == 59014) {
            mvpView.showToast(errmsg);
        } else if (code == 2000 || code==56002) {
            return JsonUtil.json2Bean(lEntity, tClass);
        } else if (code == 50000) {
            // no message shown for this code
        }else if(code ==58000){
            return JsonUtil.json2Bean(lEntity, tClass);
        } else {
            mvpView.showToast(errmsg);
        }
        return null;
    }

    /**
     * 返回集合数据
     */

    public <T> List<T> returnLoginEntity(EncryptionEntity entity, Class<T> tClass) {
        int code = 0;
        JSONObject json=null;
        String errmsg = "";
        String lEntity = new EncryptionUtil().decryptall(entity);
        Log.i("json数据串", lEntity);
        try {
            json = new JSONObject(lEntity);
            code = json.getInt("errcode");
            errmsg = json.getString("errmsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("数据code",""+code);
        if (code == 200) {
            try {
                return JsonUtil.toList(json.getString("data"),tClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (code==401||code == 402 || code == 403 || code == 404||code==407) {
            toLogin(errmsg);
        } else {
            mvpView.showToast(errmsg);
        }
        return null;
    }

    /**
     * 返回错误码对应的实体对象
     */

    public <T> T returnErrmsgEntity(EncryptionEntity entity, Class<T> tClass) {
        int code = 0;
        JSONObject json=null;
        String errmsg = "";
        String lEntity = new EncryptionUtil().decryptall(entity);
        Log.i("json数据串", lEntity);
        try {
            json = new JSONObject(lEntity);
            code = json.getInt("errcode");
            errmsg = json.getString("errmsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (code==401||code == 402 || code == 403 || code == 404||code==407) {
            toLogin(errmsg);
        } else {
            if(code==1000){
                try {
                    if(!TextUtils.isEmpty(json.getString("data"))) {
                        return  JsonUtil.json2Bean(lEntity, tClass);
                    }else{
                        return null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                return  JsonUtil.json2Bean(lEntity, tClass);
            }
        }
        return null;
    }

    /**
     * RxJava map step that unwraps data from a BaseResult when errcode is 200; otherwise it routes
     * the error like the methods above and emits null, so downstream steps must handle null.
     */
    public class HttpResultFunc1<T> implements Func1<BaseResult<T>, T> {

        @Override
        public T call(BaseResult<T> httpResult) {
            if (httpResult.getErrcode() == 200) {
                return httpResult.getData();
            } else {
                if (httpResult.getErrcode() == 401||httpResult.getErrcode() == 402 || httpResult.getErrcode() == 403 || httpResult.getErrcode() == 404
                        || httpResult.getErrcode() == 407) {
                    toLogin(httpResult.getErrmsg());
                } else {
                    mvpView.showToast(httpResult.getErrmsg());
                }
            }
            return null;
        }
    }


    /**
     * Creates a new loading dialog that neither the back key nor an outside touch can cancel,
     * keeping only the newest one in customDialog, so closeProgress dismisses just the last one
     * shown.
     */
    public void showProgress() {
        customDialog = new CustomDialog(context, R.style.MyLoadDialog);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);// 用户不可以取消dialog
        customDialog.setContentView(customDialog.createDialog());
        customDialog.show();
    }

    public void closeProgress() {
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    /**
     * Ends the session after an auth error code: shows the server message, lets the view move to
     * login, clears stored preferences through the application and stops push delivery.
     */
    private void toLogin(String message) {
        mvpView.showToast(message);
        mvpView.toLoginMotion();
        StoreApplication.clearSharePre(context);
        JPushInterface.stopPush(context);
    }

    /**
     * 恢复登录状态
     */
    public void resumeLoginStatus() {
        // Automatic re-login runs only when the saved msg_setting_status preference equals "1";
        // any other value or a missing entry leaves the method doing nothing.
        String login_status = SharePreferenceUtil.getString(context, "msg_setting_status");
        if (login_status != null && login_status.equals("1")) {
            params.clear();
            paramsBody.clear();
            defaultParams();
            LogUtils.i("自动登录数据JSon2", "自动登录数据JSo提交参数数据:" + params.keySet().toString());
            toSubscribe(movieService.loginStatus(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new
                    SubscriberOnNextListener<EncryptionEntity>() {
                        @Override
                        public void onNext(EncryptionEntity entity) {
                            // returnErrmsgEntity is used so a non-200 reply still yields an entity
                            // whose message can be shown; note errcode is compared as the string
                            // "200" here.
                            LoginStatusEntity lsEntity = returnErrmsgEntity(entity, LoginStatusEntity.class);
                            if (lsEntity == null) {
                                return;
                            }
                            if ("200".equals(lsEntity.getErrcode())) {
                                getUserData();
                                SharePreferenceUtil.putBoolean(context, "is_splash_login", true);
                            } else {
                                mvpView.showToast(lsEntity.getErrmsg());
                            }
                        }
                    }, context, false));

        }
    }


    /**
     * Fetches the account's initial data and copies each field into preferences; nothing is
     * written unless the reply decodes to a non-null result with errcode 200.
     */
    public void getUserData() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.getLoginInitData(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        UserInitDataResult result = returnEntity(encryptionEntity, UserInitDataResult.class);
                        if (result != null && result.getErrcode() == 200) {
                            SharePreferenceUtil.putString(context, "newVersionStatus", result.getData().getNew_version_status());
                            SharePreferenceUtil.putString(context, "merchant_name", result.getData().getMerchant_name());
                            SharePreferenceUtil.putString(context, "merchant_account_id", result.getData().getMerchant_account_id());
                            SharePreferenceUtil.putString(context, "phone", result.getData().getMerchant_phone());
                            SharePreferenceUtil.putString(context, "head_image", result.getData().getHeadimgurl());
                            SharePreferenceUtil.putString(context, "sub_merchant_status", result.getData().getSub_merchant_status());
                            SharePreferenceUtil.putString(context, "sub_merchant_account", result.getData().getSub_merchant_account());
                            SharePreferenceUtil.putString(context, "sub_merchant_open_time", result.getData().getSub_merchant_open_time());
                            SharePreferenceUtil.putString(context, "sub_merchant_effect_time", result.getData().getSub_merchant_effect_time());
                            SharePreferenceUtil.putString(context, "refund_agreement", result.getData().getRefund_agreement());
                            SharePreferenceUtil.putString(context, "refundPower", result.getData().getIs_refund_power());
                            SharePreferenceUtil.putString(context, "newMessageCount", result.getData().getNew_msg_count());
                            SharePreferenceUtil.putSaveString(context, "clerk_name", result.getData().getClerk_name());
                            SharePreferenceUtil.putString(context, "system_sounds", result.getData().getSound_status());
                            SharePreferenceUtil.putString(context, "msg_setting_status", result.getData().getMsg_setting_status());
                            SharePreferenceUtil.putString(context, "waimai_power", result.getData().getWaimai_power());
                            SharePreferenceUtil.putString(context, "wmorder_sound_status", result.getData().getWmorder_sound_status());
                            SharePreferenceUtil.putString(context, "merchant_industry", result.getData().getMerchant_industry());
                            SharePreferenceUtil.putString(context, "call_message_status", result.getData().getCall_status());
                            // shop_id is overwritten only with a non-empty value, so a previously
                            // saved shop id survives a reply without one.
                            if (!TextUtils.isEmpty(result.getData().getShop_id())) {
                                SharePreferenceUtil.putSaveString(context, "shop_id", result.getData().getShop_id()); //门店ID
                            }
                            SharePreferenceUtil.putSaveString(context, "show_swap_shop",result.getData().getShop_count());//是否显示切换门店
                        }
                    }
                }, context, false));

    }

    /**
     * Uploads the image at path without encryption: the file goes as Base64 in imgbyte along with
     * its extension, the size aliases and a shop id; an empty path stops with a toast before any
     * request is built.
     */
    public void commonUploadImage(String path) {
        if (TextUtils.isEmpty(path)) {
            mvpView.showToast("图片文件路径为空");
            return;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        // When no shop id is saved, the fixed value "11111" is sent in its place.
        if(TextUtils.isEmpty(SharePreferenceUtil.getSaveString(context, "shop_id"))){
            params.put("shop_id", "11111");
        }else{
            params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        }
        params.put("ext", getExt(path));
        params.put("alias", "origin#middle#small");
        params.put("imgbyte", pic2Base64(path));
        toSubscribe(movieService.commonUploadImage(SpellParams(), returnParamsNoEncryp(params, paramsBody)),
                new ProgressSubscriber<CommonUploadImageEntity>(new
                        SubscriberOnNextListener<CommonUploadImageEntity>() {
                            @Override
                            public void onNext(CommonUploadImageEntity imageEntity) {
                                // A 200 reply shows a toast and calls the upImageResult hook; any
                                // other code closes the progress dialog and shows a failure toast,
                                // and a network error also closes the dialog.
                                if (imageEntity != null) {
                                    if (imageEntity.getErrcode() == 200) {
                                        mvpView.showToast("上传成功");
                                        upImageResult(imageEntity);
                                    } else {
                                        closeProgress();
                                        mvpView.showToast("上传失败");
                                    }
                                }
                            }
                        }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        closeProgress();
                    }
                }));
    }

    /**
     * Reads the whole file through ImageManageUtil and Base64-encodes it with Apache Commons
     * Codec; the output is ASCII, so building the String with the default charset keeps it intact.
     */
    protected String pic2Base64(String path) {
        File file = new File(path);
        byte[] bytes = ImageManageUtil.getByte(file);
        byte[] encoded = Base64.encodeBase64(bytes);
        return new String(encoded);
    }


    //获取图片后缀
    public String getExt(String path) {
        // Returns the text after the last dot, e.g. "shop.photo.jpg" gives "jpg"; a name with no
        // dot makes lastIndexOf return -1, so the whole name is returned.
        File file = new File(path);
        String filename = file.getName();
        return filename.substring(filename.lastIndexOf(".") + 1);
    }


    /**
     * Empty hook called after a successful upload; subclasses override it to use the returned
     * image data.
     */
    protected void upImageResult(CommonUploadImageEntity imageEntity) {

    }
}
