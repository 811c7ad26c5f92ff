/*
 * Loads the shop's store assistants page by page into the view's recycler list and handles
 * pull-to-refresh and load-more. onRefresh and onLoadMore set page and loadFlag and then call
 * loadData, which builds the parameters from the current page and the stored shop id. The reply
 * handler reads loadFlag to choose between replacing the list with a new adapter (0 for the first
 * load, 1 for refresh) and appending to the existing list (2). The data list and the adapter are
 * kept between calls, so a load-more needs an earlier load to have set both.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.List;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.adapter.StoreAssistantManagerAdapter;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreAssistantManagerEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreAssistantManagerResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.StoreAssistantManagerView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 导购管理
 */
public class StoreAssistantManagerPresenter extends BasePresenter<StoreAssistantManagerView> {


    private MovieService movieService;

    /**
     * Mode of the next reply: 0 first load, 1 refresh, 2 load more; it is read when the reply
     * arrives, not when the request is sent, so changing it while a request is pending changes how
     * that reply is applied.
     */
    private int loadFlag = 0;

    /**
     * The list shown by the adapter; modes 0 and 1 replace it with the reply's list, while mode 2
     * appends into it.
     */
    private List<StoreAssistantManagerEntity.ListBean> data;

    StoreAssistantManagerAdapter adapter;
    /**
     * page starts at 1 and per_page stays 10; for example, after two onLoadMore calls page is 3
     * and the request carries page 3 and per_page 10.
     */
    int page = 1;
    int per_page = 10;

    /**
     * Lets the caller pick the mode before calling loadData directly, for example 0 for the first
     * load.
     */
    public void setLoadFlag(int loadFlag) {
        this.loadFlag = loadFlag;
    }

    public StoreAssistantManagerPresenter(StoreAssistantManagerView mView, Context context) {
        super(mView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }


    /**
     * 获取导购的网络数据
     */
    public void loadData() {

        // Parameters are rebuilt on every call so the request carries the current value of page.
        setParparams();

        Observable<EncryptionEntity> observable = movieService.storeAssistantManager(SpellParams(), returnParamsBody(params, paramsBody));
        //第一个参数就是被观察的人，第二个参数就是针对你的返回数据进行操作
        toSubscribe(observable, new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                //所有解密工作直接放到工具类完成，然后直接根据对应的实体进行响应操作
                StoreAssistantManagerResult result = returnEntity(entity, StoreAssistantManagerResult.class);
                if (result != null) {
                    StoreAssistantManagerEntity data = result.getData();
                    if (data != null) {
                        Log.i("请求到的数据", data.toString());
                        // Any non-null data shows the list and hides the no-data view, even when
                        // the page holds no items.
                        mvpView.getNoData().setVisibility(View.GONE);
                        mvpView.getXRecyclerView().setVisibility(View.VISIBLE);
                        switch (loadFlag) {
                            case 0:
                                // When the list is null, data keeps its previous value (null on
                                // the first load), and the adapter below is built with that value
                                // anyway.
                                if (data.getList() != null) {
                                    StoreAssistantManagerPresenter.this.data = data.getList();
                                    Log.i("data数据", StoreAssistantManagerPresenter.this.data.toString());
                                } else {
                                    Log.i("data数据", "空！！");
                                }
                                adapter = new StoreAssistantManagerAdapter(context, StoreAssistantManagerPresenter.this.data);
                                mvpView.getXRecyclerView().setAdapter(adapter);
                                break;
                            case 1:
                                //下拉刷新
                                if (StoreAssistantManagerPresenter.this.data != null) {
                                    StoreAssistantManagerPresenter.this.data.clear();
                                } else {
                                    Log.e("数据刷新", "data为空");
                                }
                                StoreAssistantManagerPresenter.this.data = data.getList();
                                adapter = new StoreAssistantManagerAdapter(context, StoreAssistantManagerPresenter.this.data);
                                mvpView.getXRecyclerView().setAdapter(adapter);
                                // refreshComplete ends the pull-to-refresh indicator only on this
                                // path; mode 0 does not call it.
                                mvpView.getXRecyclerView().refreshComplete();
                                Log.i("数据刷新", "刷新完成！");
                                break;

                            case 2:
                                //上拉加载
                                if (data.getList() != null && data.getList().size() != 0) {
                                    //有数据的时候才刷新，无数据不刷新
                                    StoreAssistantManagerPresenter.this.data.addAll(data.getList());
                                    // New items go into the same list the adapter holds, so
                                    // notifyDataSetChanged is enough to show them; the adapter is
                                    // then set on the view again.
                                    adapter.notifyDataSetChanged();
                                    mvpView.getXRecyclerView().setAdapter(adapter);
                                    mvpView.getXRecyclerView().loadMoreComplete();
                                    Log.i("数据加载", "加载更多完成！");
                                } else {
                                    // An empty or null page sets the no-more flag and leaves page
                                    // advanced, so after page 3 comes back empty the next
                                    // onLoadMore asks for page 4.
                                    mvpView.getXRecyclerView().setIsnomore(true);
                                    mvpView.getXRecyclerView().loadMoreComplete();
                                    ToastUtil.show(context, "再没数据了");
                                    Log.i("数据加载", "加载更多完成,再没数据了！");
                                }
                                break;
                        }
                    } else {
                        // A reply without data, or one that could not be decoded, hides the list
                        // and shows the no-data view.
                        mvpView.getNoData().setVisibility(View.VISIBLE);
                        mvpView.getXRecyclerView().setVisibility(View.GONE);
                    }

                } else {
                    mvpView.getNoData().setVisibility(View.VISIBLE);
                    mvpView.getXRecyclerView().setVisibility(View.GONE);
                }
            }
        }, context));
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Refresh restarts at page 1 and clears the no-more flag so load-more works again after an
        // earlier empty page.
        page = 1;
        loadFlag = 1;
        mvpView.getXRecyclerView().setIsnomore(false);
        loadData();
    }

    /**
     * 上拉加载
     */
    public void onLoadMore() {
        // page is advanced before the request and never rolled back here, whether the page comes
        // back empty or the request fails.
        page++;
        loadFlag = 2;
        loadData();
    }

    /**
     * 设置请求参数
     */
    private void setParparams() {
        // The shared maps are emptied and the defaults put back before the shop id, page and
        // per_page are added.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("page", page);
        params.put("per_page", per_page);
        Log.i("参数数据", params.toString());
    }


}
