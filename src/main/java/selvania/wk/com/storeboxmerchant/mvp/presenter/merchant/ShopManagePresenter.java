/*
 * Fetches the store's information and passes it to the shop management view. getStoreList sends
 * only the default parameters and decodes the reply with returnErrmsgEntity. An errcode of 200
 * hands the data to setStoreInfo; any other code shows the server message and calls setStoreInfo
 * with null. A null decoded entity makes no view call, and a network error is only printed.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShopManageEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ShopManageView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class ShopManagePresenter extends BasePresenter<ShopManageView> {
    private MovieService movieService;

    public ShopManagePresenter(ShopManageView mView, Context context) {
        super(mView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //获取门店信息数据
    public void getStoreList() {
        // The shared parameter maps are reset so entries from another request on this presenter
        // are not sent with this one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        Observable<EncryptionEntity> observable = movieService.storeMessage(SpellParams(), returnParamsBody(params, paramsBody));
        //第一个参数就是被观察的人，第二个参数就是针对你的返回数据进行操作
        toSubscribe(observable, new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                //所有解密工作直接放到工具类完成，然后直接根据对应的实体进行响应操作
                ShopManageEntity shopManageEntity = returnErrmsgEntity(entity, ShopManageEntity.class);
                if (shopManageEntity != null) {
                    // Non-200 codes still reach setStoreInfo, passing null in place of the data
                    // after the message toast.
                    if (shopManageEntity.getErrcode() == 200) {
                        mvpView.setStoreInfo(shopManageEntity.getData());
                    } else {
                        mvpView.showToast(shopManageEntity.getErrmsg());
                        mvpView.setStoreInfo(null);
                    }

                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // The error is printed to the stack trace only; the view gets no callback.
                e.printStackTrace();
            }
        }));
    }


}
