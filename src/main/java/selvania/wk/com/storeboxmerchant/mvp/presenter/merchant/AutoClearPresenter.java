/*
 * Loads pages of the auto-settlement order list for AutoClearView. autoSettlementOrderList sends
 * the page number with the default encrypted parameters and decodes the reply into
 * AutoClearResult. It then either hands that result's data to setAutoClearEntity or calls
 * emptyListData. Like other presenters, it empties the shared inherited params and paramsBody maps
 * before every request.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.AutoClearEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.AutoClearResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AutoClearView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

//自动清算
public class AutoClearPresenter extends BasePresenter<AutoClearView> {
    private MovieService movieService;

    public AutoClearPresenter(AutoClearView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //自动结算订单列表接口
    public void autoSettlementOrderList(int page){
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        //页码
        params.put("page", page);
        LogUtils.i("Shang","自动结算订单列表接口请求参数--》"+params.toString());

        toSubscribe(movieService.autoSettlementOrderList(SpellParams(),
                returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(
                        new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity encryptionEntity) {
                                EncryptionUtil encryptionUtil = new EncryptionUtil();
                                // Decrypted only for logging; returnEntity below decodes the same
                                // entity again into AutoClearResult.
                                String decryptall = encryptionUtil.decryptall(encryptionEntity);
                                LogUtils.i("Shang","自动结算订单列表接口数据--》"+decryptall);
                                AutoClearResult result = returnEntity(encryptionEntity, AutoClearResult.class);
                                AutoClearEntity data = result.getData();
                                // Null data calls emptyListData; a network failure also calls it
                                // after a toast, so the view handles "no data" and "no network"
                                // through one callback.
                                if (data != null ) {
                                    mvpView.setAutoClearEntity(data);
                                }else{
                                    mvpView.emptyListData();
                                }
                            }
                        }, context, page == 1, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.showToast("网络异常，稍后请重试");
                        mvpView.emptyListData();
                    }
                }));
    }
}
