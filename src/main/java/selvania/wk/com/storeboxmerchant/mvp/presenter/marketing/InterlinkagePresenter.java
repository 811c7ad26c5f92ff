/*
 * Drives the screen for one promotion through four server calls (loading its details, changing its
 * mark, submitting new content and deleting it) plus an image upload. Each request rebuilds the
 * inherited params and paramsBody maps, sends them through a MovieService proxy via toSubscribe
 * with a ProgressSubscriber, and decodes the EncryptionEntity reply in onNext. Results go back to
 * InterlinkageView. popupUI receives a code: "1" after a mark change succeeds, "2" for errcode
 * 50505, "3" after an upload or submit failure, and "4" after a delete.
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
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.InterlinkageView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class InterlinkagePresenter extends BasePresenter<InterlinkageView> {
    /**
     * Retrofit proxy built once per presenter; every request method in this class sends through
     * it.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public InterlinkagePresenter(InterlinkageView mvpView, Context context) {
        super(mvpView, context);
    }

    public void requesDateDetails(String promotion_id) {
        // The maps are inherited fields reused by every request. Clearing them first keeps keys
        // from an earlier call, such as type or road, out of this body. defaultParams runs after
        // the clear so its entries are not wiped.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", promotion_id);
        toSubscribe(movieService.textAdvertise(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity orderEntity) {
                // Only a non-null result that carries non-null data reaches ResultUpdateUI;
                // anything else leaves the view unchanged.
                DetailsResult detailsResult = returnEntity(orderEntity,DetailsResult.class);
                if (detailsResult!=null){
                    DetailsEntity entity = detailsResult.getData();
                    if (entity!=null){
                        Log.d("测试数据", entity.toString());
                        mvpView.ResultUpdateUI(entity);
                    }
                }

            }
        }, context));
    }

    public void requesDateSetPromotion(String promotion_id, String type, String road) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", promotion_id);
        // Maps the flags to server values. A type of "1" sends an empty type, and anything else,
        // null included, sends "remove". A road of "1" sends an empty road, and anything else
        // sends "1". Example: type "0" and road "1" give type "remove" and road "".
        if ("1".equals(type)) {
            params.put("type", "");
        } else {
            params.put("type", "remove");
        }
        if ("1".equals(road)) {
            params.put("road", "");
        } else {
            params.put("road", "1");
        }
        toSubscribe(movieService.alterGeneralizeMark(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity orderEntity) {
                ErrmsgEntity entity = returnErrmsgEntity(orderEntity,ErrmsgEntity.class);
                // 50505 is handled on its own: it opens popup "2" without a toast, while other
                // non-200 codes only show the server message.
                if (200 == entity.getErrcode()){
                    ToastUtil.show(context,entity.getErrmsg().toString());
                    mvpView.popupUI("1");
                }else if (50505 == entity.getErrcode()){
                    mvpView.popupUI("2");
                }else {
                    ToastUtil.show(context,entity.getErrmsg().toString());
                }

            }
        }, context));

    }

    /**
     * Sends one image as separate text/plain parts instead of through returnParamsBody, so params
     * is cleared but defaultParams is not called.
     */
    public void imageUloading(Map<String, String> imagesMap) {
        String getStringImage = null;
        for(String key:imagesMap.keySet()){
            String byteImage = imagesMap.get(key);
            // Each entry becomes key@value, and each pass replaces the string, so the value sent
            // is the one built on the final pass.
            getStringImage = key + "@" + byteImage;
        }
        params.clear();
        paramsBody.clear();
        // Parts in order: the saved ticket, the app version name, the device id, the literal
        // system "android", the extension "jpg", then the key@value string.
        toSubscribe(movieService.imageUloadDemo(SpellParams(), RequestBody.create(MediaType.parse("text/plain"), SharePreferenceUtil.getString(context,"ticket")),
                RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getVersionName()),
                RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getDeviceId_2()),
                RequestBody.create(MediaType.parse("text/plain"), "android"),
                RequestBody.create(MediaType.parse("text/plain"), "jpg"),
                RequestBody.create(MediaType.parse("text/plain"), getStringImage)),
                new ProgressSubscriber<ImageUploadingEntity>(new SubscriberOnNextListener<ImageUploadingEntity>() {
            @Override
            public void onNext(ImageUploadingEntity entity) {
                Log.d("图片数据", entity.toString());
                // Here errcode is compared as the string "200". Success hands the returned
                // thumbnail to imageResult; failure shows the message and opens popup "3".
                if (entity!=null){
                    if ("200".equals(entity.getErrcode())){
                        mvpView.imageResult(entity.getData().getThumbnail());
                    }else {
                        ToastUtil.show(context,entity.getErrmsg().toString());
                        mvpView.popupUI("3");
                    }
                }

            }
        }, context,false));
    }

    /**
     * Creates an advertise entry of type "5" linked to promotion_id through setpromotion, with the
     * uploaded thumbnail as thumpic. pic, productname, title, starttime and endtime are sent
     * empty.
     */
    public void submitData(String edtContent, String promotion_id, String activityName, String thumbnail) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("type", "5");
        params.put("content",edtContent);
        params.put("setpromotion",promotion_id);

        // A blank name such as "   " falls back to the placeholder file name; otherwise the name
        // goes through StandardUtils.disposeChar.
        if (!activityName.trim().isEmpty()){
            params.put("filename",StandardUtils.disposeChar(activityName));
        } else {
            params.put("filename","未命名文件");
        }

        params.put("pic","");
        params.put("thumpic",thumbnail);
        params.put("productname","");
        params.put("title","");
        params.put("starttime","");
        params.put("endtime","");

        toSubscribe(movieService.addAdvertiseActive(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity orderEntity) {
                SubmitActiveEntity entity = returnErrmsgEntity(orderEntity,SubmitActiveEntity.class);
                if (entity!=null){
                    // Success passes the new promotid to showContext; any other code shows the
                    // message and opens popup "3".
                    if (200 == entity.getErrcode()){
                        ToastUtil.show(context,entity.getErrmsg().toString());
                        mvpView.showContext(entity.getData().getPromotid());
                    }else {
                        ToastUtil.show(context,entity.getErrmsg().toString());
                        mvpView.popupUI("3");
                    }
                }
            }
        }, context,false));
    }

    public void requesDateDelete(String promotionID) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("promotion_id",promotionID);

        toSubscribe(movieService.deleteAdvertiseActive(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity orderEntity) {
                ErrmsgEntity entity = returnErrmsgEntity(orderEntity,ErrmsgEntity.class);
                if (entity!=null){
                    // Only a 200 reply shows a toast and opens popup "4"; other codes and a null
                    // entity give no feedback.
                    if (200 == entity.getErrcode()){
                        ToastUtil.show(context,entity.getErrmsg().toString());
                        mvpView.popupUI("4");
                    }
                }
            }
        }, context));
    }
}
