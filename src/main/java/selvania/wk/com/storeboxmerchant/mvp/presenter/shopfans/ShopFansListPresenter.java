/*
 * Loads the paged shop-fan list into the view's AXRecyclerView and handles first load,
 * pull-to-refresh and load-more. onRefresh and onLoadMore set the page number and loadFlag, then
 * call loadData; setParams copies the page, sort, filter and search values from the view into the
 * shared params map. When a reply arrives, jsonDataCompatibler decrypts it to check errmsg before
 * it is parsed. loadFlag then chooses the path: 0 and 1 replace the list and build a new adapter,
 * and 2 appends to the existing list. data and adapter hold the same list, which is what lets
 * load-more only append and notify.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans;

import android.content.Context;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.adapter.ShopFansListAdapter;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansListEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ShopFansListView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/*
 *  店粉看板列表Presenter
 * */
public class ShopFansListPresenter extends BasePresenter<ShopFansListView> {
    int perPage = 10; //每页行数
    private MovieService movieService;
    //    0首次加载，1下拉刷新，2加载更多
    private int loadFlag = 0;
    /**
     * The same list object the current adapter was built with; load-more appends to it in place.
     */
    private List<ShopFansListEntity.ListBean> data;
    private ShopFansListAdapter adapter;
    /**
     * Counts calls to setParams; only the very first call, when it is 0, may force descending
     * order.
     */
    int ordertypeFlag = 0;
    int topMark = 0;


    public ShopFansListPresenter(ShopFansListView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public int getLoadFlag() {
        return loadFlag;
    }

    public void setLoadFlag(int loadFlag) {
        this.loadFlag = loadFlag;
    }

    /**
     * The loadFlag switch runs when the reply arrives, so it uses the flag value at that moment.
     */
    public void loadData() {
        setParams();
        toSubscribe(movieService.shopFansList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ShopFansListResult shopFansListResult;
                        switch (getLoadFlag()) {
                            case 0:
                                // A false result, meaning an empty-data errmsg or an unreadable
                                // reply, shows the no-data state on first load.
                                if (jsonDataCompatibler(encryptionEntity)) {
                                    shopFansListResult = returnEntity(encryptionEntity, ShopFansListResult.class);
                                    if (shopFansListResult != null) {
                                        Log.i("店粉列表数据", "" + shopFansListResult.toString());
                                        ShopFansListEntity shopFansListEntity = shopFansListResult.getData();
                                        if (shopFansListEntity != null) {
                                            mvpView.setHaveData();
                                            // The previous list, which the old adapter still
                                            // holds, is emptied before the field switches to the
                                            // reply's list.
                                            if (data != null) {
                                                data.clear();
                                            }
                                            data = shopFansListEntity.getList();
                                            adapter = new ShopFansListAdapter(context, data);
                                            mvpView.getAXRecyclerView().setAdapter(adapter);
                                            // A first load starts over, so the no-more state is
                                            // reset and load-more is enabled again.
                                            mvpView.getAXRecyclerView().setIsnomore(false);
                                            mvpView.getAXRecyclerView().setLoadingMoreEnabled(true);
                                        }
                                    }
                                } else {
                                    mvpView.setNoData();
                                }
                                Log.i("数据", "首次加载完成！");
                                break;
//                        下拉刷新
                            case 1:
                                if (jsonDataCompatibler(encryptionEntity)) {
                                    shopFansListResult = returnEntity(encryptionEntity, ShopFansListResult.class);
                                    if (shopFansListResult != null) {
                                        Log.i("店粉列表数据", "" + shopFansListResult.toString());
                                        ShopFansListEntity shopFansListEntity = shopFansListResult.getData();
                                        if (shopFansListEntity != null) {
                                            mvpView.setHaveData();
                                            // A refresh swaps in the reply's list and a new
                                            // adapter, dropping the pages loaded before.
                                            data = shopFansListEntity.getList();
                                            adapter = new ShopFansListAdapter(context, data);
                                            adapter.notifyDataSetChanged();
                                            mvpView.getAXRecyclerView().setAdapter(adapter);
                                            // Both indicators are ended, since a refresh can
                                            // follow an unfinished load-more.
                                            mvpView.getAXRecyclerView().refreshComplete();
                                            mvpView.getAXRecyclerView().loadMoreComplete();
                                        }
                                    }
                                } else {
                                    mvpView.setNoData();
                                }
                                // This runs on every refresh path, including the no-data one, so
                                // the pull indicator always stops.
                                mvpView.getAXRecyclerView().refreshComplete();
                                Log.i("数据", "下拉刷新完成！");
                                break;
                            case 2:
                                if (jsonDataCompatibler(encryptionEntity)) {
                                    shopFansListResult = returnEntity(encryptionEntity, ShopFansListResult.class);
                                    if (shopFansListResult != null) {
                                        Log.i("店粉列表数据", "" + shopFansListResult.toString());
                                        ShopFansListEntity shopFansListEntity = shopFansListResult.getData();
                                        if (shopFansListEntity != null) {
                                            // An empty page ends both indicators and shows a "no
                                            // more data" toast without touching the list.
                                            if ((shopFansListEntity.getList().size()) == 0) {
                                                mvpView.getAXRecyclerView().loadMoreComplete();
                                                mvpView.getAXRecyclerView().refreshComplete();
                                                mvpView.showToast("再没数据了");
                                                Log.i("数据", "再没数据了1");
                                            } else {
                                                mvpView.setHaveData();
                                                // Relies on data and adapter from an earlier first
                                                // load or refresh; because the adapter holds this
                                                // same list, notifyDataSetChanged is enough to show
                                                // the new rows.
                                                data.addAll(shopFansListEntity.getList());
                                                adapter.notifyDataSetChanged();
                                                mvpView.getAXRecyclerView().loadMoreComplete();
                                                mvpView.getAXRecyclerView().refreshComplete();
                                            }
                                        }
                                    } else {
                                        // An error reply steps the page back, so the next load-more
                                        // asks for this page again.
                                        mvpView.setPageNo(mvpView.getPageNo() - 1);
                                        mvpView.getAXRecyclerView().loadMoreComplete();
                                    }
                                } else {
                                    mvpView.getAXRecyclerView().loadMoreComplete();
                                    mvpView.getAXRecyclerView().refreshComplete();
                                    mvpView.showToast("再没数据了");
                                    Log.i("数据", "再没数据了2");
                                }
                                Log.i("数据", "加载更多完成！");
                                break;
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // A load-more that failed on the network steps the page back and ends the
                        // footer's loading, so the next load-more asks for this page again.
                        if (getLoadFlag() == 2) {
                            mvpView.setPageNo(mvpView.getPageNo() - 1);
                            mvpView.getAXRecyclerView().loadMoreComplete();
                        }
                    }
                }));
    }

    /**
     * Builds the list request from the view's current state; the caller must set the page number
     * first, as onRefresh and onLoadMore do.
     */
    private void setParams() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("p", mvpView.getPageNo());
        params.put("orderfield", mvpView.getOderState());
        params.put("topfield", mvpView.getTopField());
        // Example: on the first call, if getIsTop() is "top" and the trimmed filter flag is "4" or
        // "5", ordertype is "desc" whatever getOderType() returns; on every later call it is
        // getOderType().
        if (ordertypeFlag == 0) {
            if ("top".equals(mvpView.getIsTop()) && ("4".equals(mvpView.getFilterFlag().toString().trim()) || "5".equals(mvpView.getFilterFlag().toString().trim()))) {
                params.put("ordertype", "desc");
            } else {
                params.put("ordertype", mvpView.getOderType());
            }
        } else {
            params.put("ordertype", mvpView.getOderType());
        }
        // Incremented on every call, so the forced order above applies only once per presenter.
        ordertypeFlag += 1;
        params.put("search", mvpView.getSearchWord());
        // The filter flag is trimmed here the same way it is for the ordertype check above.
        params.put("flag", mvpView.getFilterFlag().toString().trim());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        Log.i("店粉列表-参数", "" + params.toString());
    }

    //解密后读取errmsg，数据为空或无法读取时返回false
    private boolean jsonDataCompatibler(EncryptionEntity encryptionEntity) {
        // Decrypts the reply separately from the later returnEntity call, only to read errmsg.
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        String jsonData = encryptionUtil.decryptall(encryptionEntity);
        String errmsg = null;
        try {
            errmsg = new JSONObject(jsonData).getString("errmsg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any errmsg other than the empty-data text returns true, so the caller goes on to parse;
        // a missing or unreadable errmsg shows a "server error" toast and returns false.
        if (errmsg != null) {
            Log.i("errmsg", errmsg.toString());
            return !"数据为空".equals(errmsg.toString());
        } else {
            mvpView.showToast("服务器错误");
            return false;
        }
    }

    /*刷新*/
    public void onRefresh() {
        // Restarts from page 1, marks the reply as a refresh and clears the no-more state before
        // requesting.
        mvpView.setPageNo(1);
        setLoadFlag(1);
        mvpView.getAXRecyclerView().setIsnomore(false);
        loadData();
    }

    /*加载更多*/
    public void onLoadMore() {
        // The page number is advanced before the request. It stays advanced when the page comes
        // back empty; a failed request or an error reply steps it back.
        mvpView.setPageNo(mvpView.getPageNo() + 1);
        // The flag must be set before loadData so the reply appends to the list instead of
        // replacing it.
        setLoadFlag(2);
        loadData();
    }
}
