/*
 * Backs the store website preview screen: it loads the shop's site settings, submits edited
 * settings, and uploads a batch of local images. The settings requests share the inherited params
 * and paramsBody maps: each call clears them, refills them with defaultParams() and the shop_id
 * stored in preferences, and sends them through the Retrofit service with a ProgressSubscriber
 * that reports back to StorePreviewView. Image uploads take a separate path through xUtils. Each
 * image is posted as a base64 string in its own request, and the returned URLs collect in
 * imageUrls. The view receives that list once the count reaches the size of the current batch.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.PreviewStoreUrlEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewReSult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.StorePreviewView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class StorePreviewPresenter extends BasePresenter<StorePreviewView> {
    /**
     * Built from AppClient.retrofit(), unlike the group presenter, which uses scanRetrofit().
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    public StorePreviewPresenter(StorePreviewView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * Asks the server for the current site settings of the shop saved under "shop_id". The view
     * gets the parsed entity on success, or null on network failure.
     */
    public void requestStoreInfo() {
        // The maps are fields shared by every request of this presenter, so keys left over from an
        // earlier submit would otherwise be sent again.
        params.clear();
        paramsBody.clear();

        // Called after the clears so that whatever it adds is not wiped out.
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.d("Shang","官网配置信息请求参数-->"+params.toString());
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity beans) {
                Log.d("Shang", "官网配置信息获取接口-->" + new EncryptionUtil().decryptall(beans));
                // If the decoded result or its data is null, the view is not called at all. Only a
                // network failure reaches setStoreInfo(null).
                StorePreviewReSult storePreviewReSult = returnEntity(beans, StorePreviewReSult.class);
                if (storePreviewReSult != null) {
                    StorePreviewEntity storePreviewEntity = storePreviewReSult.getData();
                    if (storePreviewEntity != null) {
                        mvpView.setStoreInfo(storePreviewEntity);
                    }
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setStoreInfo(null);
            }
        });
        toSubscribe(movieService.gwSetInfo(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

    /**
     * Sends the edited settings. The eight required fields are always put, even when empty. The
     * four optional ones are sent only when non-empty, so the server gets no key for an empty list
     * or image string.
     */
    public void submitEditStorePreview(String business_start_time, String business_end_time, String consum_person,
                                       String shop_phone, String longitude, String latitude, String map_location,
                                       String detail_address, String features_goods_ids, String coupon_ids,
                                       String poster_ids, String imgStr, int operate_type) {
        params.clear();
        paramsBody.clear();

        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("business_start_time", business_start_time);
        params.put("business_end_time", business_end_time);
        params.put("consum_person", consum_person);
        params.put("shop_phone", shop_phone);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("map_location", map_location);
        params.put("detail_address", detail_address);
        if (!TextUtils.isEmpty(features_goods_ids)) {
            params.put("features_goods_ids", features_goods_ids);
        }
        if (!TextUtils.isEmpty(coupon_ids)) {
            params.put("coupon_ids", coupon_ids);
        }
        if (!TextUtils.isEmpty(poster_ids)) {
            params.put("poster_ids", poster_ids);
        }
        if (!TextUtils.isEmpty(imgStr)) {
            params.put("imgStr", imgStr);
        }
        LogUtils.d("Shang", "提交官网数据请求参数：" + params.toString());

        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity beans) {
                Log.d("Shang", "提交官网数据->" + new EncryptionUtil().decryptall(beans));
                // Decoded so that errcode and errmsg are kept. Code 200 passes the preview URL to
                // the view, and 55001 reports plain failure the same way a network error does. Any
                // other code only shows the server's errmsg as a toast and does not call the view.
                PreviewStoreUrlEntity previewStoreUrlEntity = returnErrmsgEntity(beans, PreviewStoreUrlEntity.class);
                if (previewStoreUrlEntity != null) {
                    if (200 == previewStoreUrlEntity.getErrcode()) {
                        mvpView.editResult(true, previewStoreUrlEntity.getData().getSeeUrl());
                    } else if (55001 == previewStoreUrlEntity.getErrcode()) {
                        mvpView.editResult(false, "");
                    } else {
                        ToastUtil.show(context, previewStoreUrlEntity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.editResult(false, "");
            }
        });
        toSubscribe(movieService.gwGetSave(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

    /**
     * Paths of the batch now being uploaded; its size is the target count for imageUrls.
     */
    private List<String> uploadImages;

    /**
     * Starts a fresh batch: the URL list is replaced before any upload starts, then one
     * asynchronous upload is fired per path. URLs are added in the order responses arrive, which
     * need not match the input order. An empty list starts no request, so setImages is never
     * called.
     */
    public void setUploadImages(List<String> uploadImages) {
        this.uploadImages = uploadImages;
        imageUrls = new ArrayList<>();

        for (int i = 0; i < this.uploadImages.size(); i++) {
            upLoadImage(this.uploadImages.get(i));
        }
    }

    /**
     * Encodes the file as base64 under the "phone" key with an empty "thumbnail", and takes the
     * file's extension for the "ext" field.
     */
    public void upLoadImage(String file) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("phone", pic2Base64(file));
        map.put("thumbnail", "");
        imageUpLoad(map, getExt(file));
    }

    private List<String> imageUrls;

    public void imageUpLoad(final Map<String, String> map, final String type) {
        // imageUrls is created here on first use; setUploadImages starts a fresh list for each
        // batch, so URLs from an earlier batch do not count toward the next batch's total.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }

        // 拼接成 key@value@@ 格式，提交时去掉末尾的 @@
        String imgStr = "";
        for (String key : map.keySet()) {
            imgStr = imgStr + key + "@" + map.get(key) + "@@";
        }

        // This request bypasses the Retrofit service and the shared params map, so ticket,
        // version, device id and system are added here by hand.
        final RequestParams params = new RequestParams("https://merchant.example/MerchantApp/GwSet/saveImages");
        params.addParameter("ticket", SharePreferenceUtil.getString(context, "ticket"));
        params.addParameter("version", StoreApplication.getInstance().getVersionName());
        params.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        params.addParameter("system", "android");
        params.addParameter("ext", type);
        params.addParameter("imgbyte", imgStr.substring(0, imgStr.length() - 2));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = null;
                try {
                    LogUtils.d("Shang", "图片返回" + result);
                    object = new JSONObject(result);
                    // The uploaded image's URL is read from data.imgArr.phone in the plain JSON
                    // reply.
                    String phoneImageUrl = object.optJSONObject("data").optJSONObject("imgArr").optString("phone");
                    LogUtils.d("Shang", "图片返回" + phoneImageUrl);
                    imageUrls.add(phoneImageUrl);
                    // Only a successful reply adds a URL. If any upload in the batch fails, the
                    // count never reaches the batch size and setImages is not called for that
                    // batch.
                    if (imageUrls.size() >= uploadImages.size()) {
                        mvpView.setImages(imageUrls);
                    }
                } catch (JSONException e) {
                    // An unparseable reply ends the wait and asks the user to retry. Nothing is
                    // added to imageUrls.
                    mvpView.closeProgress();
                    mvpView.showToast("服务器异常，请重试");
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mvpView.closeProgress();
                ToastUtil.show(context, "网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Log.i("Photo-", "---onFinished");
                mvpView.closeProgress();
            }
        });
    }
}
