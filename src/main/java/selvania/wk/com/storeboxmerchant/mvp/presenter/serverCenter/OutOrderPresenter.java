/*
 * Loads paged delivery-order lists, changes an order's status and fetches the list of refusal
 * reasons for an OutOrderView. Every request clears the shared params and paramsBody maps, adds
 * defaultParams() and the stored shop_id, and sends them through a MovieService call via
 * toSubscribe. Results go to setOrderList, updateResult and setReason, and each of those also
 * receives a failure value (null or false) when the network call errors. A status change to 3
 * carries a reason, which the view can choose from the list that getOrderRefuseReason supplies.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutOrderResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutOrderView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class OutOrderPresenter extends BasePresenter<OutOrderView>
{

    private MovieService movieService;

    public OutOrderPresenter(OutOrderView mvpView, Context context)
    {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Shorthand for list types that take no date range. It passes null for both dates, which are
     * only sent when type is 3.
     */
    public void getOutOrderList(int page, int type)
    {
        getOutOrderList(page, type, null, null);
    }

    public void getOutOrderList(int page, int type, String startTime, String endTime)
    {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Pages are requested with a fixed page size of 14. Page 2 of type 1, for example, sends
        // p=2, type=1, pageLen=14.
        params.put("p", page);
        params.put("type", type);
        params.put("pageLen", 14);
        // Only type 3 sends startTime and endTime. Other types ignore the dates even when they are
        // given.
        if (type == 3)
        {
            params.put("startTime", startTime);
            params.put("endTime", endTime);

        }
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>()
                {
                    @Override
                    public void onNext(EncryptionEntity object)
                    {
                        OutOrderResult entity = returnEntity(object, OutOrderResult.class);
                        if (entity != null)
                        {
                            OutOrderEntity data = entity.getData();
                            if (data != null)
                            {
                                mvpView.setOrderList(data);
                            }
                        }

                    }
                }, context, true, new ProgressSubscriber.NetWorkFail()
        {
            @Override
            public void onError(Throwable e)
            {
                mvpView.setOrderList(null);
            }
        });
        toSubscribe(movieService.getOutOrderList(SpellParams(), returnParamsBody(params, paramsBody)), def);
    }

    /**
     * state is sent as order_status and returned to the view unchanged, so the view knows which
     * action the result belongs to.
     */
    public void submitUpdateResult(String orderId, final int state, String reason)
    {

        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("orderId", orderId);
        params.put("order_status", state);
        // A reason is attached only for status 3. For any other status the reason argument is not
        // sent.
        if (state == 3)
        {
            params.put("reason", reason);
        }
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>()
                {
                    @Override
                    public void onNext(EncryptionEntity object)
                    {
                        // 200 reports success and 55001 reports failure. Any other errcode only
                        // shows the server's errmsg as a toast, and updateResult is not called.
                        ErrmsgEntity entity = returnErrmsgEntity(object, ErrmsgEntity.class);
                        if (entity != null)
                        {
                            if (200 == entity.getErrcode())
                            {
                                mvpView.updateResult(true, state);
                            }
                            else if (55001 == entity.getErrcode())
                            {
                                mvpView.updateResult(false, state);
                            }
                            else
                            {
                                ToastUtil.show(context, entity.getErrmsg());
                            }
                        }

                    }
                }, context, new ProgressSubscriber.NetWorkFail()
        {
            @Override
            public void onError(Throwable e)
            {
                mvpView.updateResult(false, state);
            }
        });
        toSubscribe(movieService.updateOrderState(SpellParams(), returnParamsBody(params, paramsBody)), def);
    }


    /**
     * 获取拒单原因列表
     */
    public void getOrderRefuseReason()
    {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>()
                {
                    @Override
                    public void onNext(EncryptionEntity object)
                    {
                        // The reply is decoded as a list of OrderRefuseReasonEntity through
                        // returnLoginEntity. A null list sends nothing to the view, and only a
                        // network error reaches setReason with null.
                        List<OrderRefuseReasonEntity> reason = returnLoginEntity(object, OrderRefuseReasonEntity.class);
                        if (reason != null)
                        {
                            mvpView.setReason(reason);
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail()
        {
            @Override
            public void onError(Throwable e)
            {
                mvpView.setReason(null);
            }
        });
        toSubscribe(movieService.getOrderRefuseReason(SpellParams(), returnParamsBody(params, paramsBody)), def);
    }
}
