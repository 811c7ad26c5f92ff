/*
 * Supports the text-promotion screen: it loads a piece of copy's details, toggles its shelf and
 * promotion flags, uploads an image, submits new copy and deletes copy. Every request except the
 * image upload clears the shared params and paramsBody, calls defaultParams, adds the saved shop
 * id, and sends the encoded body through MovieService. The upload instead builds separate
 * plain-text request parts. Results return to ArticleView, often as popupUI codes: "1" or "2"
 * after a flag change, "3" when an upload or submit fails, and "4" after a delete.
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
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ArticleView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 文案推广的实现类
 */
public class ArticlePresenter extends BasePresenter<ArticleView> {

    private MovieService movieService;

    public ArticlePresenter(ArticleView view, Context context) {
        super(view, context);

        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 文字文案
     */
    public void requesDateDetails(String promotionId) {


        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // 文案id
        params.put("promotion_id", promotionId);

        toSubscribe(movieService.textAdvertise(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity object) {

                // Only a non-null result with non-null data reaches ResultUpdateUI; otherwise the
                // reply is dropped silently.
                DetailsResult result = returnEntity(object, DetailsResult.class);

                if (result != null) {
                    DetailsEntity data = result.getData();
                    if (data != null) {
                        Log.d("测试数据", data.toString());
                        mvpView.ResultUpdateUI(data);
                    }
                }


            }
        }, context));

    }

    /**
     * 设为推广
     */
    public void requesDateSetPromotion(String promotionId, String type, String road) {


        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        // 文案ID
        params.put("promotion_id", promotionId);

        // 上下架
        if ("1".equals(type)) {
            // The sent value inverts the current state: type "1" sends an empty type, and any
            // other value, null included, sends "remove".
            params.put("type", "");
        } else {
            params.put("type", "remove");
        }

        // 推广
        if ("1".equals(road)) {
            // Likewise, road "1" sends an empty road and anything else sends "1". For example,
            // type "1" with road "0" posts type "" and road "1".
            params.put("road", "");
        } else {
            params.put("road", "1");
        }

        toSubscribe(movieService.alterGeneralizeMark(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity object) {
                ErrmsgEntity entity = returnErrmsgEntity(object, ErrmsgEntity.class);

                // Three outcomes: 200 shows a toast and calls popupUI("1"); 50505 calls
                // popupUI("2") without a toast; any other code only shows the toast.
                if (200 == entity.getErrcode()) {

                    ToastUtil.show(context, entity.getErrmsg().toString());

                    // 弹框更新
                    mvpView.popupUI("1");

                } else if (50505 == entity.getErrcode()) {

                    // 弹框更新
                    mvpView.popupUI("2");

                } else {
                    ToastUtil.show(context, entity.getErrmsg().toString());
                }

            }
        }, context));
    }

    /**
     * 图片上传
     */
    public void imageUloading(Map<String, Object> map) {

        // Each loop pass overwrites imageInfo, so only the last key@value pair is sent, and which
        // pair is last depends on the map's iteration order. The cast means a non-String value
        // throws ClassCastException.
        String imageInfo = null;

        // 拼接为 key@value，保留最后一项
        for (String key : map.keySet()) {
            imageInfo = key + "@" + (String) map.get(key);
        }

        params.clear();
        paramsBody.clear();

        // The fields go as separate text/plain parts in this order: saved ticket, app version
        // name, device id, the platform "android", the extension "jpg", and the key@value image
        // string.
        toSubscribe(movieService.imageUloadDemo(SpellParams(),
                RequestBody.create(MediaType.parse("text/plain"), SharePreferenceUtil.getString(context, "ticket")),
                RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getVersionName()),
                RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getDeviceId_2()),
                RequestBody.create(MediaType.parse("text/plain"), "android"),
                RequestBody.create(MediaType.parse("text/plain"), "jpg"),
                RequestBody.create(MediaType.parse("text/plain"), imageInfo)), new ProgressSubscriber<ImageUploadingEntity>(new SubscriberOnNextListener<ImageUploadingEntity>() {

            @Override
            public void onNext(ImageUploadingEntity object) {
                Log.d("图片数据", String.valueOf(object));

                if (object != null) {
                    // Here errcode is compared as the string "200". On success the thumbnail
                    // address from the data goes to imageResult.
                    if ("200".equals(object.getErrcode())) {
                        mvpView.imageResult(object.getData().getThumbnail()); // 图片地址
                    } else {
                        ToastUtil.show(context, object.getErrmsg().toString());

                        // 上传失败关闭页面
                        mvpView.popupUI("3");
                    }
                }
            }
        }, context ,false));
    }

    /**
     * 提交数据
     */
    public void submitData(String content, String setPromotion, String fileName, String thumbPic) {


        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // type is fixed at "1", and pic, productname, title, starttime and endtime are always sent
        // empty, so only content, setpromotion, filename and thumpic change between calls.
        params.put("type", "1");
        // 文案内容
        params.put("content", content);
        // 设为推广
        params.put("setpromotion", setPromotion);

        // 文件名称为空给默认值
        if (!fileName.trim().isEmpty()) {
            // fileName must not be null because trim is called on it. A whitespace-only name
            // counts as empty and gets the default; any other name passes through
            // StandardUtils.disposeChar.
            params.put("filename", StandardUtils.disposeChar(fileName));
        } else {
            params.put("filename", "未命名文件");
        }

        // 文件路径
        params.put("pic", "");

        // 缩略图
        params.put("thumpic", thumbPic);

        // 产品名称
        params.put("productname", "");

        // 标题
        params.put("title", "");

        // 开始时间
        params.put("starttime", "");
        // 结束时间
        params.put("endtime", "");

        toSubscribe(movieService.addAdvertiseActive(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity object) {

                // On errcode 200 the toast is followed by showContext with the new promotion id
                // from the data. Any other code shows the toast and calls popupUI("3"). A null
                // entity gives no feedback.
                SubmitActiveEntity entity = returnErrmsgEntity(object, SubmitActiveEntity.class);

                if (entity != null) {
                    if (200 == entity.getErrcode()) {

                        ToastUtil.show(context, entity.getErrmsg().toString());

                        // 上传完成并显示上下文
                        mvpView.showContext(entity.getData().getPromotid());

                    } else {
                        ToastUtil.show(context, entity.getErrmsg().toString());

                        // 上传失败关闭页面
                        mvpView.popupUI("3");
                    }
                }

            }
        }, context, false));
    }

    /**
     * 删除文案
     */
    public void requesDateDelete(String promotionId) {

        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        // 文案id
        params.put("promotion_id", promotionId);

        toSubscribe(movieService.deleteAdvertiseActive(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity object) {
                ErrmsgEntity entity = returnErrmsgEntity(object, ErrmsgEntity.class);

                // Only success gives feedback: a toast, then popupUI("4"). A non-200 code or a
                // null entity is ignored silently.
                if (entity != null) {
                    if (200 == entity.getErrcode()) {

                        ToastUtil.show(context, entity.getErrmsg().toString());
                        // 删除成功操作
                        mvpView.popupUI("4");
                    }
                }
            }
        }, context));


    }

}
