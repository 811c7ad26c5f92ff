/*
 * Drives the pending-payment screen: each public method rebuilds the request parameters, sends one
 * call through the MovieService proxy and hands the parsed reply to the AwaitPayView. The list
 * call gives the view only the data part of a ShowWaitPayOrderResult. Cancel and pay parse their
 * replies with returnErrmsgEntity and either forward the result or show the server's errmsg.
 * params and paramsBody are inherited fields that every request reuses, so each method clears them
 * first; values from an earlier request are never sent again.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.GenerateOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowWaitPayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowWaitPayOrderResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AwaitPayView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

/**
 * Description:待付款模块
 */
public class AwaitPayPresenter extends BasePresenter<AwaitPayView> {
    /**
     * Retrofit proxy for the server endpoints, created once in the constructor and shared by all
     * three requests.
     */
    private MovieService movieService;

    public AwaitPayPresenter(AwaitPayView mvpView, Context mContext){
        super(mvpView,mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 待付款订单列表信息
     */
    public void showWaitPayOrder(){
        // Both maps are shared with every other request of this presenter, so they are emptied
        // before defaultParams() adds the common fields; the list request adds nothing else.
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.i("Shang", "待支付订单列表信息请求参数->" +params.toString());
        // SpellParams() and returnParamsBody(...) are evaluated now, while the call is being
        // built, so the maps are read before any later request clears them.
        toSubscribe(movieService.showWaitPayOrder(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                // decryptall is used here only for the log line; the entity below is built from
                // the same result object.
                LogUtils.i("Shang", "待支付订单列表信息返回数据--》"+new EncryptionUtil().decryptall(result));
                // If the reply does not parse or carries no data object, the view is not called,
                // so the list it shows stays as it was.
                ShowWaitPayOrderResult showWaitPayOrderResult = returnEntity(result,ShowWaitPayOrderResult.class);
                if(showWaitPayOrderResult!=null){
                    ShowWaitPayOrderEntity showWaitPayOrderEntity = showWaitPayOrderResult.getData();
                    if(showWaitPayOrderEntity != null){
                        mvpView.setShowWaitPayOrderEntity(showWaitPayOrderEntity);
                    }
                }
            }
        },context,true));
    }

    /**
     * 取消订单的操作接口
     * @param record_id 参数
     */
    public void cancelOrder(String record_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        // record_id identifies the order to cancel and is the only field added to the defaults.
        params.put("record_id", record_id);
        Log.i("Shang", "取消订单的操作请求参数->" +params.toString());
        toSubscribe(movieService.cancelOrder(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                LogUtils.i("Shang", "取消订单的操作返回数据--》"+new EncryptionUtil().decryptall(result));
                GenerateOrderEntity generateOrderEntity = returnErrmsgEntity(result,GenerateOrderEntity.class);
                // The result flag reaches the view only for errcode 200, but the errmsg toast is
                // shown on every parsed reply, so a successful cancel also shows the server's
                // message.
                if(200 == generateOrderEntity.getErrcode()){
                    mvpView.isSucceed(generateOrderEntity.getData().getResult());
                }
                mvpView.showToast(generateOrderEntity.getErrmsg());
            }
        },context,true));
    }

    /**
     * 订单支付接口
     * @param record_id 参数
     */
    public void payOrder(String record_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("record_id", record_id);
        Log.i("Shang", "订单支付接口请求参数->" +params.toString());
        toSubscribe(movieService.payOrder(SpellParams(), returnParamsBody(params,paramsBody)),new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                LogUtils.i("Shang", "订单支付接口返回数据--》"+new EncryptionUtil().decryptall(result));
                PayOrderEntity payOrderEntity = returnErrmsgEntity(result,PayOrderEntity.class);
                // A reply with a data part goes to the view as a whole entity, one without data
                // only shows its errmsg, and a reply that does not parse (null) does nothing.
                if(payOrderEntity != null && payOrderEntity.getData() != null){
                    mvpView.setPayOrderEntity(payOrderEntity);
                }else if(payOrderEntity != null){
                    mvpView.showToast(payOrderEntity.getErrmsg());
                }
            }
        },context,true));
    }
}
