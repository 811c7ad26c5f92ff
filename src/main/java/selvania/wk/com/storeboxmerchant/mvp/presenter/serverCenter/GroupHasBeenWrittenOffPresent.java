/*
 * Fetches the orders already written off for one activity and hands them to the view.
 * getCheckoutedOrderList resets the inherited params and adds activity_id and the stored shop_id.
 * It then logs the request and the decrypted reply, and parses the reply into a
 * CheckoutedOrderListResult.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CheckoutedOrderListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.GroupHasBeenWrittenOffView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class GroupHasBeenWrittenOffPresent extends BasePresenter<GroupHasBeenWrittenOffView> {

    private MovieService movieService;

    public GroupHasBeenWrittenOffPresent(GroupHasBeenWrittenOffView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //获取活动团核销页的已核销订单列表
    public void getCheckoutedOrderList(String activityId){
        // params and paramsBody are shared by every request of this presenter, so they are cleared
        // before defaultParams refills them.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("activity_id",activityId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang","获取已核销订单列表请求参数->"+params.toString());
        toSubscribe(movieService.getCheckoutedOrderList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity baseEntity) {
                // The reply is decrypted here only for the log line. The entity is parsed from
                // baseEntity separately on the next line.
                LogUtils.i("Shang","获取已核销订单列表返回数据--》"+new EncryptionUtil().decryptall(baseEntity));
                CheckoutedOrderListResult checkoutedOrderListResult = returnEntity(baseEntity, CheckoutedOrderListResult.class);
                // The list is shown only when the result parsed, errcode is 200 and data is
                // non-null. Any other reply makes the view show its empty state, for example
                // errcode 200 with null data.
                if (checkoutedOrderListResult != null && 200 == checkoutedOrderListResult.getErrcode()&&checkoutedOrderListResult.getData()!=null) {
                    mvpView.setCheckoutedOrderListEntity(checkoutedOrderListResult.getData());
                } else {
                    mvpView.setEmpty();
                }
            }
        }, context,true));
    }
}
