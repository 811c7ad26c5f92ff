/*
 * Works with three VIP-service endpoints: the services that can be bought, the services the
 * merchant already has, and creating a purchase order. Each method clears the inherited parameter
 * maps, refills them with defaults, sends its request and logs the decrypted reply. Both list
 * calls parse into ShowVipServiceResult and share one view callback, which a second argument tells
 * apart: 1 for purchasable services and 2 for the merchant's own. generateOrder adds the chosen
 * services string and reports either the order result or a toast message. No failure callback is
 * passed, so this presenter sends the view nothing on a network error.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.GenerateOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowVipServiceEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowVipServiceResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.VIPServerView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class VIPServerPresenter extends BasePresenter<VIPServerView> {

    /**
     * Per-instance service proxy, created when the presenter is constructed.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public VIPServerPresenter(VIPServerView mvpView, Context context) {
        super(mvpView, context);
    }

    /** 可以购买的vip服务项目 */
    public void showVipService() {
        // Clearing first matters because generateOrder puts a services key into the same shared
        // map; otherwise that key would be sent again with this request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.i("Shang", "可以购买的vip服务项目请求参数->" + params.toString());
        toSubscribe(movieService.showVipService(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // This decrypts the reply only for the log line; returnEntity below works from the
                // same entity again.
                LogUtils.i("Shang","可以购买的vip服务项目返回数据--》" + new EncryptionUtil().decryptall(entity));
                ShowVipServiceResult showVipServiceResult = returnEntity(entity, ShowVipServiceResult.class);
                // A null result or null data produces no callback, so the view keeps its earlier
                // content.
                if (showVipServiceResult != null) {
                    ShowVipServiceEntity data = showVipServiceResult.getData();
                    if (data != null) {
                        // Tag 1 marks this data as the purchasable service list.
                        mvpView.setShowVipServiceEntity(data, 1);
                    }
                }
            }
        }, context, true));
    }

    /** 查看商户VIP服务 */
    public void merchantVIPService() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.i("Shang", "查看商户VIP服务请求参数->" + params.toString());
        toSubscribe(movieService.merchantVIPService(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // Logged the same way as showVipService; the decrypted text is only logged here.
                LogUtils.i("Shang","查看商户VIP服务返回数据--》" + new EncryptionUtil().decryptall(entity));
                ShowVipServiceResult showVipServiceResult = returnEntity(entity, ShowVipServiceResult.class);
                if (showVipServiceResult != null) {
                    ShowVipServiceEntity data = showVipServiceResult.getData();
                    if (data != null) {
                        // Tag 2 marks the merchant's current services, so the same view method can
                        // tell this call's data from the tag-1 list.
                        mvpView.setShowVipServiceEntity(data, 2);
                    }
                }
            }
        }, context, true));
    }

    /** 生成购买VIP服务订单 */
    public void generateOrder(String services) {
        // Reset so that nothing from a previous list request is sent along with the order.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The services value is sent unchanged as one string, just as the caller built it.
        params.put("services", services);
        Log.i("Shang", "生成购买VIP服务订单请求参数->" + params.toString());
        toSubscribe(movieService.generateOrder(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                LogUtils.i("Shang","生成购买VIP服务订单返回数据--》" + new EncryptionUtil().decryptall(entity));
                GenerateOrderEntity generateOrderEntity = returnErrmsgEntity(entity, GenerateOrderEntity.class);
                // Errcode 200 passes the result inside data to setShowWaitSucceed; any other code
                // shows errmsg as a toast instead.
                if (200 == generateOrderEntity.getErrcode()) {
                    mvpView.setShowWaitSucceed(generateOrderEntity.getData().getResult());
                } else {
                    mvpView.showToast(generateOrderEntity.getErrmsg());
                }
            }
        }, context, true));

    }

}
