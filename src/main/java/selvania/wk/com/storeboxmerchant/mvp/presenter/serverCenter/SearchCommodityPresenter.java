/*
 * Searches the shop's goods by the name the SearchCommodityView currently holds and sends either a
 * result page or an empty state back to that view. getSearchCommodityList checks the name first,
 * then rebuilds the shared params map with defaultParams(), the page, the name and the stored
 * shop_id. It sends the map through MovieService with toSubscribe. Each outcome ends in UpdateUI
 * or haveNoData, and most non-success outcomes also show a toast.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;
import android.widget.Toast;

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

public class SearchCommodityPresenter extends BasePresenter<SearchCommodityView>
{

    private MovieService movieService;
    /**
     * Holds the data, message and code of the last decoded reply. Each response overwrites them.
     */
    private SearchCommodityEntity mData;
    private String mErrmsg;
    private int mErrcode;


    public SearchCommodityPresenter(SearchCommodityView mvpView, Context context)
    {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getSearchCommodityList(String page)
    {
        // An empty name stops the request with a toast, so no network call is made and the view
        // gets no callback.
        if (mvpView.getCommodityName().isEmpty())
        {
            Toast.makeText(context, "请输入商品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The page is sent as the caller's string, and the name is read from the view again when
        // the request is built.
        params.put("page", page);
        params.put("goods_name", mvpView.getCommodityName());

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>()
                {
                    @Override
                    public void onNext(EncryptionEntity object)
                    {
                        SearchCommodityResult entity = returnEntity(object, SearchCommodityResult.class);
                        if (entity != null)
                        {
                            mErrcode = entity.getErrcode();
                            if (200 == mErrcode)
                            {

                                mData = entity.getData();
                                mErrmsg = entity.getErrmsg();
                                // A 200 reply whose errmsg is exactly "数据为空" counts as no results
                                // and is shown as the empty state, not as a page.
                                if ("数据为空".equals(mErrmsg))
                                {
                                    Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                                    mvpView.haveNoData();
                                }
                                else
                                {
                                    mvpView.UpdateUI(mData);

                                }

                            }
                            else if (55000 == mErrcode)
                            {
                                // errcode 55000 is shown with its own toast about the shop id. It
                                // still ends in the empty state.
                                Toast.makeText(context, "门店id不能为空", Toast.LENGTH_SHORT).show();
                                mvpView.haveNoData();

                            }
                            else
                            {
                                Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                                mvpView.haveNoData();


                            }
                        }
                        else
                        {
                            // An undecodable reply is treated like an empty search.
                            Toast.makeText(context, "暂无对应的商品", Toast.LENGTH_SHORT).show();
                            mvpView.haveNoData();

                        }

                    }
                }, context, new ProgressSubscriber.NetWorkFail()
        {
            @Override
            public void onError(Throwable e)
            {
                // A network error shows the empty state without a toast.
                mvpView.haveNoData();

            }
        });
        toSubscribe(movieService.getQueryCommodity(SpellParams(), returnParamsBody(params, paramsBody)), def);
    }

}
