/*
 * Loads and changes the rotating advertisement theme image for the current shop. Each method
 * clears and refills the inherited params and paramsBody. It then passes a MovieService call to
 * toSubscribe, wrapped in a ProgressSubscriber whose onNext decodes the encrypted reply and calls
 * back into AdvertisingView. Both requests read the shop id saved under "shop_id", so that value
 * must be stored before either method runs.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.AdvertisingEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.AdvertisingResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.AdvertisingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class AdvertisingPresenter extends BasePresenter<AdvertisingView> {
    private final String TAG = getClass().getSimpleName();
    private MovieService movieService;

    public AdvertisingPresenter(AdvertisingView view, Context context) {
        super(view, context);

        // One Retrofit service proxy is built per presenter and reused by both requests.
        movieService = AppClient.retrofit().create(MovieService.class);

    }

    /**
     * 轮播广告主题图片
     */
    public void getAdImage(String id) {

        // params and paramsBody are shared fields, so without clearing, keys left by an earlier
        // replaceImage call (id, ad_end_date) would be sent again with this request.
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("id", id);


        toSubscribe(movieService.advrtisingImage(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity object) {
                // The encrypted reply is decoded into an AdvertisingResult. If the result or its
                // data is null, only closeProgress runs and the view receives nothing.
                AdvertisingResult result = returnEntity(object, AdvertisingResult.class);

                if (result != null) {
                    AdvertisingEntity data = result.getData();
                    if (data != null) {
                        Log.d("测试数据", data.toString());
                        mvpView.setAdImage(data);
                    } else {
                        closeProgress();
                    }
                } else {
                    closeProgress();
                }
            }
        }, context));


    }

    /**
     * 更换主题
     */
    public void replaceImage(final String activeId, String adEndDate) {

        params.clear();
        paramsBody.clear();
        defaultParams();

        // 海报id
        params.put("id", activeId);
        // 广告日期标识
        params.put("ad_end_date", adEndDate);
        // 店铺id
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        toSubscribe(movieService.advertisingReplace(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity object) {
                // Success is errcode 200. Any other code shows the server's errmsg as a toast, and
                // a null entity gives no feedback at all.
                ErrmsgEntity entity = returnErrmsgEntity(object, ErrmsgEntity.class);

                if (entity != null) {
                    if (200 == entity.getErrcode()) {


                        // activeId is declared final in the signature so this anonymous listener
                        // can capture it for the log line.
                        Log.d(TAG, "海报id: " + activeId);


                        mvpView.replaceSuccess();
                    } else {
                        ToastUtil.show(context, entity.getErrmsg());
                    }
                }


            }
        }, context));


    }


}
