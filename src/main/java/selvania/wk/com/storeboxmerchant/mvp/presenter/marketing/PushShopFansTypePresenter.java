/*
 * Requests the shop-fans figures for the current shop and passes them to the view. getShopType
 * resets the shared request maps, adds the stored shop_id and the caller's source, and sends the
 * call through movieService.myShopFansAmount. The ProgressSubscriber callback maps the reply into
 * a ShopFansDataEntity: an errcode of "200" updates the view, and any other code is shown as a
 * toast.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDataEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PushShopFansTypeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class PushShopFansTypePresenter extends BasePresenter<PushShopFansTypeView> {
    public PushShopFansTypePresenter(PushShopFansTypeView mvpView, Context context) {
        super(mvpView, context);
    }
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public void getShopType(String source)
    {
        // Clearing both inherited maps first keeps keys from an earlier request on this presenter
        // out of this one; defaultParams then refills the common entries before the
        // request-specific ones are added.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("source",source);
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                ShopFansDataEntity entity = returnErrmsgEntity(t,ShopFansDataEntity.class);
                // When returnErrmsgEntity yields null, neither the view nor a toast is used, so
                // the screen stays as it was.
                if(entity!=null)
                {
                    // errcode is compared as a string here, so only the exact text "200" counts as
                    // success.
                    if("200".equals(entity.getErrcode()))
                    {
                        mvpView.ResultUpdateUI(entity);
                    }else
                        ToastUtil.show(context,entity.getErrmsg());
                }

            }
        },context);
        toSubscribe(movieService.myShopFansAmount(SpellParams(),returnParamsBody(params,paramsBody)),subscriber);
    }
}
