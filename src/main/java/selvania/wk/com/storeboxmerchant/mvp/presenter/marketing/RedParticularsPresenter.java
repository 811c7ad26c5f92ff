/*
 * Loads one red entry's details and changes its on/off state and its send type. All three methods
 * share one flow: they reset the shared request maps, add red_id plus the call-specific value, and
 * subscribe to a movieService call. requesReddetails passes non-null data to ResultUpdateUI, while
 * redOpenOrShop and redprovide read only errcode and errmsg, report success through
 * ResultRefreshUI with 1 or 2 respectively, and toast errmsg otherwise.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RedParticularsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RedParticularsResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RedParticularsView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class RedParticularsPresenter extends BasePresenter<RedParticularsView>
{
    private MovieService movieService= AppClient.retrofit().create(MovieService.class);
    public RedParticularsPresenter(RedParticularsView mvpView, Context context) {
        super(mvpView, context);
    }
    public void requesReddetails(String red_id)
    {
        // Reset first, because the three methods share these maps and each adds different keys,
        // such as open or sendtype.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("red_id", red_id);
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                // As in the list presenter, errcode is not checked; only a non-null result with
                // non-null data reaches the view.
                RedParticularsResult result=returnEntity(t,RedParticularsResult.class);
                if(result!=null)
                {
                    RedParticularsEntity  entity=result.getData();
                    if(entity!=null)
                    {
                        mvpView.ResultUpdateUI(entity);
                    }
                }
            }
        }, context);
        toSubscribe(movieService.redDetails(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }
    public void redOpenOrShop(String red_id,String open)
    {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("red_id", red_id);
        // open is forwarded unchanged; this method does not check its value.
        params.put("open",open);
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                ErrmsgEntity entity=returnErrmsgEntity(t, ErrmsgEntity.class);
                if(entity!=null)
                {
                    // Success is errcode 200 as an int; any other code shows the server's errmsg
                    // and leaves the view without a refresh.
                    if(200==entity.getErrcode())
                    {
                        // Code 1 tells the view that the on/off change finished, as opposed to 2
                        // for the send-type change.
                        mvpView.ResultRefreshUI(1);
                    }else
                    {
                        ToastUtil.show(context,entity.getErrmsg());
                    }
                }
            }
        }, context);
        toSubscribe(movieService.redCircuitChanger(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }
    public void redprovide(String red_id,String sendtype)
    {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("red_id", red_id);
        params.put("sendtype",sendtype);
        // Unlike the other two requests in this class, this one also sends the stored shop_id.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                ErrmsgEntity entity=returnErrmsgEntity(t, ErrmsgEntity.class);
                if(entity!=null)
                {
                    if(200==entity.getErrcode())
                    {
                        // sendtype is read from the method argument inside the listener, which
                        // Java allows because the parameter is effectively final.
                        Log.d("数据发放方式 ",sendtype);
                        // Code 2 marks a finished send-type change, separating it in
                        // ResultRefreshUI from the 1 sent by redOpenOrShop.
                        mvpView.ResultRefreshUI(2);
                    }else
                    {
                        ToastUtil.show(context,entity.getErrmsg());
                    }
                }
            }
        }, context);
        toSubscribe(movieService.redSetSendType(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }
}
