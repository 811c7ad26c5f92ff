/*
 * Loads one page of a paged list from the yfkIndex endpoint and passes the outcome to a LoansView.
 * Each call rebuilds the inherited params maps and sends the order id only for pages after the
 * first. The callback then gives the view an empty-state call, the page data or an error message.
 * Network failures also reach the view through error, with a fixed text.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.LoansEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.LoansResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.LoansView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class LoansPresenter extends BasePresenter<LoansView> {
    private MovieService movieService;

    public LoansPresenter(LoansView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }


    /**
     * Page 1 starts the list; any other page needs order_id, because that value is sent as
     * yfk_order_id. The same page value later picks the empty-state branch and the progress flag.
     */
    public void getLoans(final int page, String order_id) {
        // Clearing both maps first drops keys left by an earlier call on this presenter, before
        // defaultParams adds the common ones.
        params.clear();
        paramsBody.clear();
        defaultParams();

        if (1 != page) {
            params.put("yfk_order_id", order_id);
        }

        params.put("page", page);

        LogUtils.i("MerchantLog", "提现接口数据请求参数：" + params.toString());
        // The flag 1 == page is true only for the first page, so ProgressSubscriber gets a
        // different flag for follow-up pages.
        toSubscribe(movieService.yfkIndex(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity hrsEntity) {
                String decryptall = new EncryptionUtil().decryptall(hrsEntity);
                Log.i("MerchantLog", "提现接口数据:-" + decryptall);
                LoansResult loansResult = returnErrmsgEntity(hrsEntity,LoansResult.class);
                if(loansResult!=null){
                    if (200 == loansResult.getErrcode()) {
                        LoansEntity loansEntity = loansResult.getData();
                        if(loansEntity!=null){
                            // Only an empty first page counts as empty. Page 1 with a null or
                            // zero-size list goes to emptyListData, while page 2 with zero items
                            // still goes to setLoansEntity. A null data object or a null parsed
                            // result leaves the view untouched.
                            if(page==1&&(loansEntity.getList()==null||loansEntity.getList().size()==0)){
                                mvpView.emptyListData(loansEntity);
                            }else{
                                mvpView.setLoansEntity(loansEntity);
                            }
                        }
                    }else {
                        mvpView.error(loansResult.getErrmsg());
                    }
                }
            }
        }, context, 1 == page, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.error("网络异常，稍后请重试");
            }
        }));
    }
}
