/*
 * Searches the shop's commodities by name, one page at a time, and reports the outcome to the
 * search view. getSearchCommodityList reads the typed name from the view and builds the request
 * from the page, that name and the stored shop id. It sends the request through the Retrofit
 * service, decodes the reply into a SearchCommodityResult and either hands the data to UpdateUI or
 * calls haveNoData. Every branch of the reply handler and the network failure callback ends in one
 * of those two view calls.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.widget.Toast;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.SearchCommodityView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class SearchCommodityPresenter extends BasePresenter<SearchCommodityView> {
    private static String TAG = "SearchCommodity";
    /**
     * Code and data of the most recent reply, overwritten on each response; mData is only assigned
     * when the code is 200.
     */
    private int mErrcode;
    private SearchCommodityEntity mData;
    private MovieService movieService;

    public SearchCommodityPresenter(SearchCommodityView mView, Context context) {
        super(mView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 获取商品列表
     *
     * @param page 分页的页数
     */
    public void getSearchCommodityList(final String page) {
        // An empty name stops here with a toast, before the parameter maps are touched and before
        // any request is sent.
        if (mvpView.getCommodityName().isEmpty()) {
            Toast.makeText(context, "请输入商品名称", Toast.LENGTH_SHORT).show();
        } else {
            // The inherited parameter maps are shared by every request this presenter makes, so
            // they are emptied and the default entries put back before this call's page, name and
            // shop id are added.
            params.clear();
            paramsBody.clear();
            defaultParams();
            params.put("page", page);
            params.put("goods_name", mvpView.getCommodityName()); //商品名称
            // The shop id comes from shared preferences under the key "shop_id".
            params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

            Observable<EncryptionEntity> observable = movieService.getQueryCommodityList(SpellParams(), returnParamsBody(params, paramsBody));

            toSubscribe(observable, new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                private String mErrmsg;

                @Override
                public void onNext(EncryptionEntity entity) {
                    SearchCommodityResult result = returnEntity(entity, SearchCommodityResult.class);
                    if (result != null) {
                        mErrcode = result.getErrcode();
                        // A 200 code alone does not mean results: a 200 reply whose message is the
                        // empty-data notice is shown as no results, and only other 200 replies
                        // reach UpdateUI.
                        if (200 == mErrcode) {
                            mData = result.getData();
                            mErrmsg = result.getErrmsg();
                            if ("数据为空".equals(mErrmsg)) {
                                Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                                mvpView.haveNoData();
                            } else {
                                mvpView.UpdateUI(mData);
                            }
                        }else if(55000 == mErrcode){
                            Toast.makeText(context, "门店id不能为空", Toast.LENGTH_SHORT).show();
                            mvpView.haveNoData();
                        } else {
                            Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                            mvpView.haveNoData();
                        }
                    } else {
                        // A reply that returnEntity could not turn into a result is treated the
                        // same as an empty search.
                        Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                        mvpView.haveNoData();
                    }
                }
            }, context, new ProgressSubscriber.NetWorkFail() {
                @Override
                public void onError(Throwable e) {
                    // A network failure shows no toast here but still switches the view to its
                    // no-data state.
                    mvpView.haveNoData();
                }
            }));
        }
    }
}
