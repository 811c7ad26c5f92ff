/*
 * Fetches the details of one delivery order for an OutOrderDetailView. getOutOrderInfo resets the
 * shared params map, adds defaultParams(), the order id and the stored shop_id. It then sends the
 * map through MovieService with toSubscribe. On success the decoded OrderInfoEntity goes to
 * setOrderInfo, and on a network failure setOrderInfo receives null.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderInfoResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutOrderDetailView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class OutOrderDetailPresenter extends BasePresenter<OutOrderDetailView>
{

    private MovieService movieService;

    public OutOrderDetailPresenter(OutOrderDetailView mvpView, Context context)
    {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * The id is sent under the key "orderId" together with the shop_id from SharePreferenceUtil.
     */
    public void getOutOrderInfo(String orderId)
    {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("orderId", orderId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>()
                {
                    @Override
                    public void onNext(EncryptionEntity object)
                    {
                        // If decoding yields no entity or no data, the view is not called. Its
                        // current content stays until the next fetch.
                        OrderInfoResult entity = returnEntity(object, OrderInfoResult.class);
                        if (entity != null)
                        {
                            OrderInfoEntity data = entity.getData();
                            if (data != null)
                            {
                                mvpView.setOrderInfo(data);
                            }
                        }

                    }
                }, context, new ProgressSubscriber.NetWorkFail()
        {
            @Override
            public void onError(Throwable e)
            {
                // null marks a failed request, so setOrderInfo must handle a null argument.
                mvpView.setOrderInfo(null);
            }
        });
        toSubscribe(movieService.getOutOrderInfo(SpellParams(), returnParamsBody(params, paramsBody)), def);
    }
}
