/*
 * Drives the screen for one promotion record: loading its details, marking or unmarking it,
 * uploading images, submitting a new entry and deleting one. Each request method clears the
 * inherited params and paramsBody maps, refills them, and hands them to SpellParams and
 * returnParamsBody to build the call. The maps are therefore shared state, and each request
 * overwrites what the previous one left there. Replies arrive through a ProgressSubscriber whose
 * onNext decodes the reply and reports to the BoutiqueView. popupUI carries a result code: "1" and
 * "2" come from setting a promotion, "3" from a failed upload or submit, and "4" from a delete.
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
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.BoutiqueView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class BoutiquePresenter extends BasePresenter<BoutiqueView> {

    /**
     * Endpoint interface, created from AppClient's Retrofit instance in the constructor and reused
     * by all five requests below.
     */
    private MovieService movieService;

    public BoutiquePresenter(BoutiqueView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Loads one promotion's details by id; the view is updated only when both the decoded result
     * and its data are non-null, so a failed decode leaves the screen unchanged.
     */
    public void requesDateDetails(String s) {
        // Clearing both maps first keeps keys from the previous request out of this one;
        // defaultParams runs after the clear so its entries are not wiped.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", s);

        toSubscribe(movieService.textAdvertise(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        DetailsResult detailsResult = returnEntity(data, DetailsResult.class);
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

    //设置或取消设置已选风采活动或广告（或seted中的取消广告）
    public void requesDateSetPromotion(String s, String text, String poup) {
        // The flags map onto request fields: text "1" sends an empty type and any other value
        // sends "remove"; poup "1" sends an empty road and any other value, null included, sends
        // "1". For example text "0" with poup "1" gives type "remove" and road "".
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", s);
        if ("1".equals(text)) {
            params.put("type", "");
        } else {
            params.put("type", "remove");
        }

        if ("1".equals(poup)) {
            params.put("road", "");
        } else {
            params.put("road", "1");
        }

        toSubscribe(movieService.alterGeneralizeMark(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(data, ErrmsgEntity.class);
                        // Code 200 shows the server message and reports popupUI("1"); 50505
                        // reports popupUI("2") without a toast; any other code only shows the
                        // message.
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

    /**
     * 图片上传
     *
     * @param uri
     */
    public void imageUloading(Map<String, String> uri) {
        Map<String, String> imageMap = uri;
        Log.d("图片的场地", "" + imageMap.size());
        String imageText = null;
        // Each entry is appended as key@value@@ to a running string that starts as null; for
        // entries a=b then c=d (in the map's iteration order) this gives "nulla@b@@c@d@@", which
        // the substring below trims to "a@b@@c@d".
        for (String key : imageMap.keySet()) {
            String imas = key + "@" + imageMap.get(key) + "@" + "@";
            imageText = imageText + imas;
        }
        // strips the leading "null" and the trailing "@@"
        String disposeText = imageText.substring(4, imageText.length() - 2);
        // This upload skips defaultParams and returnParamsBody. Ticket, version name, device id,
        // platform, file type and the joined image text go as separate text/plain bodies, with
        // only SpellParams built from the just-cleared maps.
        params.clear();
        paramsBody.clear();
        toSubscribe(movieService.imageUloadDemo(SpellParams(),
                        RequestBody.create(MediaType.parse("text/plain"), SharePreferenceUtil.getString(context, "ticket")),
                        RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getVersionName()),
                        RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getDeviceId_2()),
                        RequestBody.create(MediaType.parse("text/plain"), "android"),
                        RequestBody.create(MediaType.parse("text/plain"), "jpg"),
                        RequestBody.create(MediaType.parse("text/plain"), disposeText)),

                new ProgressSubscriber<ImageUploadingEntity>(new SubscriberOnNextListener<ImageUploadingEntity>() {
                    @Override
                    public void onNext(ImageUploadingEntity data) {
                        Log.d("图片数据", data.toString());
                        if (data != null) {
                            // Here errcode is compared as the string "200", unlike the integer
                            // checks in the other methods; a failure shows the message and reports
                            // popupUI("3").
                            if ("200".equals(data.getErrcode())) {
                                mvpView.imageResult(data);

                            } else {
                                ToastUtil.show(context, data.getErrmsg().toString());
                                mvpView.popupUI("3");
                            }

                        }
                    }
                }, context, false));
    }

    /**
     * Submits a new entry with type "3" and empty start and end times; on 200 the view gets the
     * new promotion id through showContext, otherwise popupUI("3").
     */
    public void submitData(String poster, String setpromotion, String content, String thumpic, String filename, String productname) {

        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("type", "3");
        params.put("content", content);
        params.put("setpromotion", setpromotion);
        // filename goes through StandardUtils.disposeChar for the filename field but is sent
        // unchanged as title below.
        params.put("filename", StandardUtils.disposeChar(filename));
        // A null poster is sent as an empty pic rather than left out.
        if (poster != null) {
            params.put("pic", poster);
        } else {
            params.put("pic", "");
        }
        params.put("thumpic", thumpic);
        params.put("productname", StandardUtils.disposeChar(productname));
        params.put("title", filename);
        params.put("starttime", "");
        params.put("endtime", "");
        toSubscribe(movieService.addAdvertiseActive(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        SubmitActiveEntity submitActiveEntity = returnErrmsgEntity(data, SubmitActiveEntity.class);
                        if (submitActiveEntity != null) {
                            if (200 == submitActiveEntity.getErrcode()) {
                                ToastUtil.show(context, submitActiveEntity.getErrmsg().toString());
                                mvpView.showContext(submitActiveEntity.getData().getPromotid());
                            } else {
                                mvpView.popupUI("3");
                            }
                        }
                    }
                }, context, false));
    }

    /**
     * Deletes a promotion by id; only a 200 reply produces feedback (a toast and popupUI("4")),
     * and any other code is silent.
     */
    public void requesDateDelete(String s) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", s);

        toSubscribe(movieService.deleteAdvertiseActive(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(data, ErrmsgEntity.class);
                        if (errmsgEntity != null) {
                            if (200 == errmsgEntity.getErrcode()) {
                                ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                                mvpView.popupUI("4");
                            }
                        }
                    }
                }, context));
    }

}
