/*
 * Loads the shop-fans figures for the saved shop id and passes each one to ShopFansView. It then
 * either fetches the chart data or tells the view to close the chart. Both requests rebuild the
 * params and paramsBody maps inherited from BasePresenter, send through MovieService and decode
 * the EncryptionEntity reply, acting only on a non-null parsed result. The figure list from the
 * last successful load stays in data so isToActivity can answer later taps by position.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans;

import android.content.Context;
import android.util.Log;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDataEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansGraphEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansGraphResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ShopFansView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 我的店粉界面
 */

public class ShopFansPresenter extends BasePresenter<ShopFansView> {

    /**
     * Stays null until the first reply with code "200"; isToActivity treats null as no data and
     * returns false.
     */
    List<ShopFansDataEntity.DataBean> data;//数据列表

    /**
     * Built once per presenter from AppClient.retrofit() and reused by both requests.
     */
    private MovieService movieService = AppClient
            .retrofit()
            .create(MovieService.class);

    public ShopFansPresenter(ShopFansView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 我的店粉-数据指标请求
     */
    public void loadShopFansData(boolean showProgress) {
        // Both maps are fields shared by every request of this presenter, so they are emptied and
        // refilled with the default entries before the shop id goes in; otherwise keys from an
        // earlier request would be sent again.
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        Log.i("我的店粉参数",params.toString());
        toSubscribe(movieService.myShopFansAmount(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity baseEntity) {
                        Log.i("json数据串", new EncryptionUtil().decryptall(baseEntity));
                        ShopFansDataEntity shopFansEntity = returnErrmsgEntity(baseEntity, ShopFansDataEntity.class);
                        if (shopFansEntity != null) {
                            Log.i("我的店粉数据", ""+shopFansEntity.toString());
                            // The error code is compared as text; any other code only shows the
                            // server's message in a toast.
                            if ("200".equals(shopFansEntity.getErrcode())) {
                                //解析json
                                data = shopFansEntity.getData();
                                mvpView.showContent();
                                // Figures are read by fixed position, so the list must hold at
                                // least eleven entries; positions 4 and 5 are not read here, and
                                // position 0 is passed again with position 6 to
                                // setReturningCustomer.
                                mvpView.setAllShopFans(data.get(0).getVal());
                                mvpView.setWeekToStore(data.get(1).getVal());
                                mvpView.setTodayToStore(data.get(2).getVal());
                                mvpView.setTodayNewAdd(data.get(3).getVal());
                                mvpView.setReturningCustomer(data.get(0).getVal(), data.get(6).getVal());
                                mvpView.setWaitActive(data.get(7).getVal());
                                mvpView.setActive(data.get(8).getVal());
                                mvpView.setReturnCustomerIncome(data.get(9).getVal());
                                mvpView.setReturnCustomerOrder(data.get(10).getVal());
                                SharePreferenceUtil.putInt(context,"shopFansNumber",data.get(0).getVal());//将shopfansnumber存到本地
                                // The chart opens only when the first figure is above 50: a value
                                // of 51 requests the graph and opens the chart, while 50 passes
                                // the count to closeShopFansChart instead.
                                if (data.get(0).getVal() > 50) {
                                    requestGraph();
                                    mvpView.openShopFansChart();
                                } else {
                                    mvpView.closeShopFansChart(data.get(0).getVal());
                                }
                            } else {
                                mvpView.showToast(shopFansEntity.getErrmsg());
                            }
                        }
                    }
                }, context,showProgress));
    }

    /**
     * 判断该跳转哪个页
     */
    public boolean isToActivity(int position) {
        // position indexes the list from the last load, and the answer is true only when that
        // entry's value is positive; for example, 0 gives false and 3 gives true.
        return data != null && data.get(position).getVal() > 0;
    }

    /**
     * Called once the first figure passes the threshold, without a progress dialog; a null result
     * or null data leaves the view unchanged.
     */
    public void requestGraph() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.myShopFansGraph(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity baseEntity) {
                        ShopFansGraphResult result = returnEntity(baseEntity, ShopFansGraphResult.class);
                        if (result != null){
                            ShopFansGraphEntity data = result.getData();
                            if (data != null){
                                mvpView.ResultUpdateUI(data);
                            }
                        }
                    }
                }, context,false));

    }

}
