/*
 * Loads a page of per-commodity sales figures for the saved shop over a time range and passes the
 * result to a CommoditySalesView. getCommoditySalesList rebuilds the inherited request maps and
 * sends them through the MovieService client made in the constructor. Its listener turns the
 * encrypted response into a CommoditySalesResault, and the view then gets either UpdateUI with the
 * data or haveNoData.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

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
    private CommoditySalesEntity mData;

    public CommoditySalesPresenter(CommoditySalesView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getCommoditySalesList(String time_begin, String time_end, String p) {
        // Both maps are inherited and shared by every request this presenter makes, so they are
        // emptied before defaultParams adds its entries; without this, fields from an earlier call
        // would be sent again.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("time_begin", time_begin);
        params.put("time_end", time_end);
        params.put("p", p);

        toSubscribe(movieService.getCommoditySalesList(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        CommoditySalesResault resault = returnEntity(encryptionEntity, CommoditySalesResault.class);
                        if (resault != null) {
                            // Errcode 200 keeps the data in mData and shows it, and 2000 shows a
                            // toast and the empty state; any other code calls neither view method,
                            // so the screen stays as it was.
                            if (200 == resault.getErrcode()) {
                                mData = resault.getData();
                                mvpView.UpdateUI(mData);
                            } else if (2000 == resault.getErrcode()) {
                                ToastUtil.show(context, "暂无数据");
                                mvpView.haveNoData();
                            }
                        } else {
                            // A response that could not be turned into an entity ends in
                            // haveNoData, the same as an empty result.
                            mvpView.haveNoData();
                        }

                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                            // A network failure also ends in haveNoData, so the view cannot tell
                            // it apart from an empty result.
                            mvpView.haveNoData();
                    }
                }));

    }
}
