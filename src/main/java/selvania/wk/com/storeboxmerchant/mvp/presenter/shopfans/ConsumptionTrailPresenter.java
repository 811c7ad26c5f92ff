/*
 * Loads one member's consumption history page by page into an XRecyclerView supplied by the view,
 * along with the member's profile and spending totals. loadData sends member_id, shop_id and the
 * current page number. Its callback fills the header fields, then uses pageFlag to either build a
 * new adapter over the returned list or append to the existing list. onRefresh and onLoadMore set
 * page and pageFlag before calling loadData, so those two fields are state shared with the
 * callback, which reads them only when the response arrives.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.List;

import selvania.wk.com.storeboxmerchant.adapter.ConsumptionTrailAdapter;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ConsumptionTrailEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ConsumptionTrailResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ConsumptionTrailView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ConsumptionTrailPresenter extends BasePresenter<ConsumptionTrailView> {


    /**
     * List held by the current adapter; later pages are added to this same list, then
     * notifyDataSetChanged shows them.
     */
    private List<ConsumptionTrailEntity.ListBean> data;
    private ConsumptionTrailAdapter adapter;
    /**
     * 1-based page number, sent as p.
     */
    private int page = 1;
    /**
     * 0 is the first load, 1 a refresh and 2 a load-more. It starts at 0 so a plain loadData
     * before any refresh builds the adapter.
     */
    private int pageFlag = 0;

    /**
     * Field initializer, so the proxy exists before the constructor body runs.
     */
    MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public ConsumptionTrailPresenter(ConsumptionTrailView mvpView, Context context) {
        super(mvpView, context);
    }

    public void loadData() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("p", page);
        toSubscribe(movieService.consumptionTrail(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The callback only checks for null here; it has no errcode branch.
                        ConsumptionTrailResult consumptionTrailResult = returnEntity(encryptionEntity, ConsumptionTrailResult.class);
                        if (consumptionTrailResult != null) {
                            Log.i("消费轨迹数据", consumptionTrailResult.toString());
                            // The line view is made visible for any non-null result, even when its
                            // data is null.
                            mvpView.getLine().setVisibility(View.VISIBLE);
                            ConsumptionTrailEntity consumptionTrailEntity = consumptionTrailResult.getData();
                            if (consumptionTrailEntity != null) {
                                mvpView.setHeadImg(consumptionTrailEntity.getHeadimgurl());
                                mvpView.setMemberName(consumptionTrailEntity.getNickname());
                                mvpView.setSex(consumptionTrailEntity.getSex());
                                mvpView.setNewConsumption(consumptionTrailEntity.getNewspend());
                                mvpView.setTotalConsumption(consumptionTrailEntity.getTotalspend());
                                mvpView.setConsumptionNum(consumptionTrailEntity.getSpendNums());
                                // pageFlag is read when the response arrives, so it holds whatever
                                // onRefresh or onLoadMore last set.
                                switch (pageFlag) {
                                    case 0:
                                        data = consumptionTrailEntity.getList();
                                        adapter = new ConsumptionTrailAdapter(context, data);
                                        mvpView.getXRecyclerView().setAdapter(adapter);
                                        break;
                                    case 1:
                                        // Empties the old list, which the previous adapter still
                                        // holds, before a new list and adapter replace both.
                                        if (data != null) {
                                            data.clear();
                                        }
                                        data = consumptionTrailEntity.getList();
                                        adapter = new ConsumptionTrailAdapter(context, data);
                                        mvpView.getXRecyclerView().setAdapter(adapter);
                                        break;
                                    case 2:
                                        // An empty page marks the end. For example, if the third
                                        // load-more requests page 4 and gets no items, the toast
                                        // shows and the recycler is flagged no-more, while page
                                        // stays at 4.
                                        if (consumptionTrailEntity.getList().size() > 0) {
                                            data.addAll(consumptionTrailEntity.getList());
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            mvpView.showToast("再没数据了");
                                            mvpView.getXRecyclerView().setIsnomore(true);
                                        }
                                        break;

                                }

                            }
                        }
                    }
                }, context));
    }

    public void onRefresh() {
        // A refresh restarts at page 1 with flag 1, and clears the no-more flag so load-more works
        // again.
        page = 1;
        pageFlag = 1;
        loadData();
        // refreshComplete and setIsnomore run as soon as the request is issued, because loadData
        // returns without waiting for the response.
        mvpView.getXRecyclerView().refreshComplete();
        mvpView.getXRecyclerView().setIsnomore(false);
    }

    public void onLoadMore() {
        // page is incremented before the request, so the first load-more after a refresh asks for
        // page 2.
        page++;
        pageFlag = 2;
        loadData();
        mvpView.getXRecyclerView().loadMoreComplete();
    }

}
