/*
 * Loads one page of cashier records for a shop and a time range; the same getbill endpoint serves
 * two views. With filter_type 5 the reply is parsed as a shop order list and passed to
 * setOrderList. Any other value parses it as reconciliation data for setReconciliationEntity.
 * Empty or missing results and network failures are reported through error.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ReconciliationEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ReconciliationResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.CheckStandOrderView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class CheckStandOrderPresenter extends BasePresenter<CheckStandOrderView> {

    private MovieService movieService;

    public CheckStandOrderPresenter(CheckStandOrderView view, Context context) {
        super(view, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }


    /**
     * Every argument is sent unchanged; filter_type and page go in as ints, and the time strings
     * as given.
     */
    public void getbill(String shop_id, int filter_type, int page, String time_begin, String time_end) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", shop_id);
        params.put("filter_type", filter_type);
        params.put("page", page);
        params.put("time_begin", time_begin);
        params.put("time_end", time_end);
        Log.i("Shang", "获取订单流水参数数据:" + params.toString());
        toSubscribe(movieService.getbill(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {

                        //为收银对账赋值
                        if (filter_type != 5) {

                            ReconciliationResult reconciliationResult = returnEntity(entity, ReconciliationResult.class);
                            if (reconciliationResult == null) {
                                return;
                            }
                            ReconciliationEntity reconciliationEntity = reconciliationResult.getData();
                            // A non-empty list is required: for example, a list of size 0 goes to
                            // error with the server's errmsg instead of being shown.
                            if (reconciliationEntity != null && reconciliationEntity.getList() != null && reconciliationEntity.getList().size() > 0) {
                                mvpView.setReconciliationEntity(reconciliationEntity);

                            } else {
                                mvpView.error(reconciliationResult.getErrmsg());
                            }
                        } else {
                            //为店铺订单赋值
                            ShopOrderListResult shopOrderListResult = returnEntity(entity, ShopOrderListResult.class);
                            // In this branch an empty list still counts as data and reaches
                            // setOrderList; only a null result, null data or null list does not.
                            if (shopOrderListResult != null && shopOrderListResult.getData() != null && shopOrderListResult.getData().getList() != null) {
                                mvpView.setOrderList(shopOrderListResult.getData());
                            } else {
                                // A null parse result ends here with no callback to the view, the
                                // same as the null return in the reconciliation branch.
                                if (shopOrderListResult != null) {
                                    mvpView.error(shopOrderListResult.getErrmsg());
                                }
                            }
                        }
                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // Request failures show a fixed network message through the same error
                        // callback that is used for empty data.
                        mvpView.error("网络异常，稍后请重试");
                    }
                }));
    }
}
