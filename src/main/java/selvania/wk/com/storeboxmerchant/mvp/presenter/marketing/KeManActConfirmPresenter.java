/*
 * Uploads a poster image, then submits an activity's settings to the server. upLoadImage records
 * the local file path and encodes the image under the key "phone". imageUpLoad posts it with
 * xUtils as key@value pairs; the reply may be plain or encrypted, and its URL goes to the view
 * through setImages. On success the local file is then deleted. confirmActInfo sends the activity
 * fields with a given poster id through the Retrofit service and calls setOpenSuccess on a 200
 * reply.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.IOUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManActConfirmView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class KeManActConfirmPresenter extends BasePresenter<KeManActConfirmView> {
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    /**
     * Path passed to upLoadImage, read by delImageFile once an upload succeeds. Calling
     * imageUpLoad directly leaves the previous value in place.
     */
    private String imageFilePath;

    public KeManActConfirmPresenter(KeManActConfirmView mvpView, Context context) {
        super(mvpView, context);
    }

    public void confirmActInfo(KeManActInfoEntity actInfoEntity, String imagePath) {
        // The inherited request maps are cleared and refilled, so no key from a previous request
        // goes out with this one.
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("activity_start_time", actInfoEntity.getActivity_start_time());
        params.put("activity_end_time", actInfoEntity.getActivity_end_time());
        params.put("achieve_number_back", actInfoEntity.getAchieve_number_back());
        params.put("publishing_location", actInfoEntity.getPublishing_location());
        params.put("shop_ids", actInfoEntity.getShop_ids());
        // The imagePath argument is sent as poster_id; merchant_id comes from the saved account_id
        // preference.
        params.put("poster_id", imagePath);
        params.put("merchant_id", SharePreferenceUtil.getSaveString(context, "account_id"));
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        LogUtils.i("KeManActConfirm", "提交参数:" + params.toString());

        toSubscribe(movieService.addKeManActivity(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if (errmsgEntity != null) {
                            // A null entity is ignored, and a non-200 code only shows the server
                            // message.
                            if (200 == errmsgEntity.getErrcode()) {
                                mvpView.setOpenSuccess();
                            } else {
                                ToastUtil.show(context, errmsgEntity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    // Network failures are only printed; the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Entry point for the poster upload. It stores the path for later deletion, puts the
     * pic2Base64 result under "phone" and an empty string under "thumbnail", and passes the
     * extension from getExt.
     */
    public void upLoadImage(String picString) {
        this.imageFilePath = picString;
        Map<String, String> map = new HashMap<>();
        String base64 = pic2Base64(picString);
        map.put("phone", base64);
        map.put("thumbnail", "");
        imageUpLoad(map, getExt(picString));
    }

    public void imageUpLoad(Map<String, String> imagesMap, String ext) {
        String getStringImage = "";
        // Joins the entries as key@value@@. Example: phone=abc and thumbnail="" give
        // "phone@abc@@thumbnail@@@", with order following HashMap iteration. The substring below
        // then drops the last two characters, leaving "phone@abc@@thumbnail@".
        for (String key : imagesMap.keySet()) {
            String byteImage = imagesMap.get(key);
            getStringImage = getStringImage + (key + "@" + byteImage + "@@");
        }
        String url = "https://admin.merchant.example/MerchantApp/Goodspic/saveKemmImagesTo";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("ticket", SharePreferenceUtil.getString(context, "ticket"));
        requestParams.addParameter("version", StoreApplication.getInstance().getVersionName());
        requestParams.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        requestParams.addParameter("system", "android");
        requestParams.addParameter("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        requestParams.addParameter("ext", ext);
        requestParams.addParameter("imgbyte", getStringImage.substring(0, getStringImage.length() - 2));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A reply containing "encrypt" is treated as an envelope. Its encrypt,
                    // timestamp, nonce and sign fields are copied into an EncryptionEntity and
                    // decrypted with EncryptionUtil before the inner JSON is handled. Any other
                    // reply is handled as plain JSON.
                    if (s.contains("encrypt")){
                        JSONObject jsonObject = new JSONObject(s);
                        EncryptionEntity encryptionEntity = new EncryptionEntity();
                        encryptionEntity.setEncrypt(jsonObject.optString("encrypt"));
                        encryptionEntity.setTimestamp(jsonObject.optInt("timestamp"));
                        encryptionEntity.setNonce(jsonObject.optString("nonce"));
                        encryptionEntity.setSign(jsonObject.optString("sign"));
                        EncryptionUtil encryptionUtil = new EncryptionUtil();
                        String decrypt = encryptionUtil.decryptall(encryptionEntity);
                        dealUploadResult(decrypt);
                    }else {
                        dealUploadResult(s);
                    }
                } catch (JSONException e) {
                    // Only the envelope parse can reach this catch, because dealUploadResult
                    // handles its own JSONException.
                    mvpView.setImages(null);
                    mvpView.showToast("结果解析失败");
                    e.printStackTrace();
                }
            }

            // Network failure and cancellation both reset the image with setImages(null); only
            // failure also shows a toast.
            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.show(context, "网络请求失败");
                mvpView.setImages(null);
            }

            @Override
            public void onCancelled(CancelledException e) {
                mvpView.setImages(null);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * errcode defaults to 0 when the field is missing, and on success the image URL is read from
     * data.
     */
    private void dealUploadResult(String s) {
        try {
            JSONObject json = new JSONObject(s);
            int errCode = json.optInt("errcode");
            // Only a 200 code updates the view with the URL and deletes the local file. Other codes
            // report the message, clear the pending image and close the progress display. Parse
            // errors inside this method leave the progress display open and the file on disk.
            if (errCode == 200) {
                String resultUrl = json.optString("data");
                mvpView.setImages(resultUrl);
                mvpView.closeProgress();
                delImageFile();
            } else {
                mvpView.setImages(null);
                mvpView.closeProgress();
                mvpView.showToast(json.optString("errmsg", "上传失败"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 清除图片缓存文件
    private boolean delImageFile() {
        // Returns true only when a path is set and IOUtil reports the deletion; an empty path
        // returns false without touching the disk.
        boolean rst = false;
        if (!TextUtils.isEmpty(imageFilePath)) {
            File imgFile = new File(imageFilePath);
            rst = IOUtil.deleteFileOrDir(imgFile);
        }
        return rst;
    }


}
