/*
 * Presenter for prepaid-card statistics: it fetches a filtered, paged statistics list and the list
 * of stores the account can choose from. getStaticticsList builds its request from the caller's
 * shop, time range, card type and page, and routes each outcome to either UpdateUI or havaNoData.
 * getStoreMessage sends only the default parameters and passes any store list that comes back to
 * updateStores. Both methods clear the shared params and paramsBody maps before filling them, so
 * calling one after the other on the same presenter does not mix keys.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardStatisticsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardStatisticsResault;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PrepayCardStatisticsView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class PrepayCardStatisticsPresenter extends BasePresenter<PrepayCardStatisticsView> {
    private MovieService movieService;

    public PrepayCardStatisticsPresenter(PrepayCardStatisticsView prepayCardMVPView, Context context) {
        super(prepayCardMVPView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 功能:从服务器获取列表数据
     */
    public void getStaticticsList(String shop_id, String start_time, String end_time, String card_type, String page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // shop_id is left out entirely when it is null or empty. A reply with errcode 56101 is
        // handled below as a missing shop id.
        if (!TextUtils.isEmpty(shop_id) && !"".equals(shop_id)) {
            params.put("shop_id", shop_id);
        }
        // The remaining filters are put even when they are null or empty; no check is made on
        // them.
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("card_type", card_type);
        params.put("page", page);
        Log.i("statlog", "params==" + params.toString());
        Log.i("statlog", "shop_id==" + shop_id);
        Log.i("statlog", "start_time==" + start_time);
        Log.i("statlog", "end_time==" + end_time);
        Log.i("statlog", "card_type==" + card_type);
        toSubscribe(movieService.getPrepayCardStatictics(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    // These fields belong to this one listener, which is created anew for each
                    // request, so they are not shared between calls.
                    private PrepayCardStatisticsEntity mData;
                    private int mErrcode;

                    @Override
                    public void onNext(EncryptionEntity entity) {
                        PrepayCardStatisticsResault prepayCardStatisticsResault = returnEntity(entity, PrepayCardStatisticsResault.class);
                        // Every branch except 200 ends in havaNoData, as does the network-failure
                        // handler below, so the view gets one empty-state call for each
                        // unsuccessful outcome.
                        if (prepayCardStatisticsResault == null) {
                            mvpView.havaNoData();
                        } else {
                            mErrcode = prepayCardStatisticsResault.getErrcode();
                            Log.i("statlog", "mErrcode==" + mErrcode);
                            if (200 == mErrcode) {

                                mData = prepayCardStatisticsResault.getData();
                                Log.i("statlog", "mData==" + mData.getItem().size());
                                mvpView.UpdateUI(mData);

                            } else if (56102 == mErrcode) {
                                // 56102 and 56101 show a short toast before the same empty state;
                                // any other code goes to havaNoData without a message.
                                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
                                mvpView.havaNoData();

                            } else if (56101 == mErrcode) {
                                Toast.makeText(context, "店长时,门店id不能为空", Toast.LENGTH_SHORT).show();
                                mvpView.havaNoData();
                            } else {
                                mvpView.havaNoData();
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.havaNoData();
                    }
                }));
    }

    public void getStoreMessage() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Only what defaultParams adds is sent; no shop or filter key is put.
        toSubscribe(movieService.storeMessage(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // returnLoginEntity yields a list. Null means there is nothing to update,
                        // and updateStores is skipped.
                        List<StoreMessageEntity> storeList = returnLoginEntity(entity, StoreMessageEntity.class);
                        if (storeList != null) {
                            mvpView.updateStores(storeList);
                        }
                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    // The error handler is empty, so a failed store request leaves whatever store
                    // list the view already has.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

}
