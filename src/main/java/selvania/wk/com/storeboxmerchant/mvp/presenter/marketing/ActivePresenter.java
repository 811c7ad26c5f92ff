/*
 * Backs the marketing promotion screen, sending each action as a MovieService request wrapped in a
 * ProgressSubscriber: load a promotion's details, list or unlist it, upload an image, submit a new
 * promotion or delete one. Each request is built in the params and paramsBody maps inherited from
 * BasePresenter, and every method clears them first, so they hold only the current call's values.
 * Results go back to ActiveView, and popupUI receives a code: "1" after a successful listing
 * change, "2" for errcode 50505, "3" after a failed upload or submit, and "4" after a deletion.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.SubmitActiveEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ActiveView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 营销页面的点击Presenter
 */

public class ActivePresenter extends BasePresenter<ActiveView> {
    /**
     * Created once in the constructor from AppClient's Retrofit instance and reused by every
     * request this presenter sends.
     */
    private MovieService movieService;

    public ActivePresenter(ActiveView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //查询轮播图详情
    public void requesDateDetails(String AD_id) {
        // Clearing both maps before defaultParams drops keys left over from this presenter's
        // previous request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The shop id is read from saved preferences on each call rather than cached in the
        // presenter.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", AD_id);
        toSubscribe(movieService.textAdvertise(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity bannerSecretEntity) {
                        // The view is updated only when both the decoded result and its data are
                        // non-null; otherwise the response is dropped without feedback.
                        DetailsResult detailsResult = returnEntity(bannerSecretEntity, DetailsResult.class);
                        if (detailsResult != null) {
                            DetailsEntity detailsEntity = detailsResult.getData();
                            if (detailsEntity != null) {
                                Log.d("测试数据", detailsEntity.toString());
                                mvpView.ResultUpdateUI(detailsEntity);
                            }
                        }
                    }
                }, context));
    }

    //设置上架或者是设置下架
    public void requesDateSetPromotion(String AD_id, String status, String isPushed) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", AD_id);
        // A status of "1" sends an empty type, and any other value, including null, sends
        // "remove". In the same way, isPushed "1" sends an empty road and anything else sends "1".
        // For example, status "0" with isPushed "1" gives type=remove and road="".
        if ("1".equals(status)) {
            params.put("type", "");
        } else {
            params.put("type", "remove");
        }
        if ("1".equals(isPushed)) {
            params.put("road", "");
        } else {
            params.put("road", "1");
        }
        toSubscribe(movieService.alterGeneralizeMark(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity bannerSecretEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(bannerSecretEntity, ErrmsgEntity.class);
                        // Errcode 200 shows the server message and then calls popupUI("1").
                        // Errcode 50505 skips the toast and calls popupUI("2"). Any other code
                        // only shows the message.
                        if (200 == errmsgEntity.getErrcode()) {
                            ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                            mvpView.popupUI("1");
                        } else if (50505 == errmsgEntity.getErrcode()) {
                            mvpView.popupUI("2");
                        } else {
                            ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                        }
                    }
                }, context));

    }

    //图片上传
    public void imageUloading(Map<String, String> stringMap) {
        Log.d("图片的场地", stringMap.size() + "");
        // Entries are appended as key@value@@ onto a null string, which concatenation turns into
        // the text "null". The substring(4, length - 2) below strips that prefix and the trailing
        // @@. With one entry a→X, keyData is nulla@X@@ and the part sent is a@X.
        String keyData = null;
        // The joined entries follow the iteration order of the map the caller passes in.
        for (String key : stringMap.keySet()) {
            String exg_num = key + "@" + stringMap.get(key) + "@@";
            keyData = keyData + exg_num;
        }
        // defaultParams is not called here. The ticket from preferences, the version name and
        // device id from StoreApplication, the platform, the extension and the joined image data
        // are each sent as a separate text/plain part instead of through returnParamsBody.
        params.clear();
        paramsBody.clear();
        toSubscribe(movieService.imageUloadDemo(SpellParams(), RequestBody.create(MediaType.parse("text/plain"), SharePreferenceUtil.getString(context, "ticket")), RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getVersionName()), RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getDeviceId_2()), RequestBody.create(MediaType.parse("text/plain"), "android"), RequestBody.create(MediaType.parse("text/plain"), "jpg"), RequestBody.create(MediaType.parse("text/plain"), keyData.substring(4, keyData.length() - 2))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<ImageUploadingEntity>() {
                    @Override
                    public void onNext(ImageUploadingEntity imageUploadingEntity) {
                        Log.d("图片数据", imageUploadingEntity.toString());
                        if (imageUploadingEntity != null) {
                            // Here errcode is compared as the string "200". Any other value shows
                            // the server message and calls popupUI("3").
                            if ("200".equals(imageUploadingEntity.getErrcode())) {
                                mvpView.imageResult(imageUploadingEntity);
                            } else {
                                ToastUtil.show(context, imageUploadingEntity.getErrmsg().toString());
                                mvpView.popupUI("3");
                            }
                        }
                    }
                }, context, false));
    }

    //跳转上架完成的界面
    public void submitData(String pic, String setpromotion, String content, String thumpic, String title, String filename, String starttime, String endtime) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("type", "4");
        params.put("content", content);
        params.put("setpromotion", setpromotion);
        params.put("filename", filename);
        // A null pic is sent as an empty string. type is fixed to "4", and productname repeats the
        // filename value.
        if (pic != null) {
            params.put("pic", pic);
        } else {
            params.put("pic", "");
        }
        params.put("thumpic", thumpic);
        params.put("productname", filename);
        params.put("title", title);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        toSubscribe(movieService.addAdvertiseActive(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity bannerSecretEntity) {
                        SubmitActiveEntity errmsgEntity = returnErrmsgEntity(bannerSecretEntity, SubmitActiveEntity.class);
                        if (errmsgEntity != null) {
                            // Errcode 200 shows the message and passes the new promotion id from
                            // getData().getPromotid() to showContext. Any other code calls
                            // popupUI("3") without a message, and a null entity does nothing.
                            if (200 == errmsgEntity.getErrcode()) {
                                ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                                mvpView.showContext(errmsgEntity.getData().getPromotid());
                            } else {
                                mvpView.popupUI("3");
                            }
                        }
                    }
                }, context, false));
    }

    //删除
    public void requesDateDelete(String AD_id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", AD_id);
        toSubscribe(movieService.deleteAdvertiseActive(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity bannerSecretEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(bannerSecretEntity, ErrmsgEntity.class);
                        if (errmsgEntity != null) {
                            // Only errcode 200 is acted on, with a toast and popupUI("4"); other
                            // codes and a null entity give no feedback.
                            if (200 == errmsgEntity.getErrcode()) {
                                ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                                mvpView.popupUI("4");
                            }
                        }
                    }
                }, context));
    }
}
