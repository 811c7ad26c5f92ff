/*
 * Fetches one page of per-product sales for the shop_id saved in preferences within a time range
 * and passes the parsed data to UpdateUI. A null parse result, errcode 2000 and network errors all
 * end in haveNoData, and 2000 also shows a "no data" toast.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CommoditySalesEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CommoditySalesResault;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.CommoditySalesView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class CommoditySalesPresenter extends BasePresenter<CommoditySalesView> {

    private MovieService movieService;

    /**
     * Holds the data from the last page that loaded with errcode 200; each such reply replaces it,
     * and pages are never merged.
     */
    private CommoditySalesEntity mData;

    public CommoditySalesPresenter(CommoditySalesView v, Context c) {
        super(v, c);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getCommoditySalesList(String time_begin,String time_end,String page){
        params.clear();
        paramsBody.clear();

        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("time_begin", time_begin);
        params.put("time_end", time_end);
        // The page is passed as a String under the key "p", unlike getbill, which sends an int
        // under "page".
        params.put("p", page);
        toSubscribe(movieService.getCommoditySalesList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                CommoditySalesResault resault = returnEntity(encryptionEntity, CommoditySalesResault.class);
                // A reply that cannot be decoded is treated the same as an empty result.
                if(resault == null){
                    mvpView.haveNoData();
                    return;
                }
                if(200 == resault.getErrcode()){
                    mData = resault.getData();
                    mvpView.UpdateUI(mData);
                }else if(2000 == resault.getErrcode()){
                    ToastUtil.show(context,"暂无数据");
                    mvpView.haveNoData();
                }
            }
        },context,new ProgressSubscriber.NetWorkFail(){

            @Override
            public void onError(Throwable e) {
                mvpView.haveNoData();
            }
        }));

    }


}
