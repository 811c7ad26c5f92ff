/*
 * Drives the shop order-list screen: a header summary for a chosen date range, pages of orders
 * grouped by date, the withdrawal page URL and the filter options. loadOrderHeadData works out the
 * range bounds and sends the header request, and its success callback then starts
 * loadOrderListData with the same range. onRefresh resets paging and runs that whole chain, while
 * onLoadMore only asks for the next list page. loadFlag decides whether a list reply replaces the
 * adapter or is merged into it. Each request builder clears the inherited params and paramsBody
 * maps and then refills them, and the filter source keys are read from the view's current
 * condition.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import selvania.wk.com.storeboxmerchant.adapter.CheckstandAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.CheckstandEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.FilterConditionEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ShopInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ShopInfoResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CheckstandView;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositResult;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/*
 * 订单列表页面（门店信息）
 */
public class CheckstandPresenter extends BasePresenter<CheckstandView> {
    /**
     * Holds the latest load-more page; its first group is removed after it is merged into the
     * adapter's last group.
     */
    private List<CheckstandEntity.DataBean> dataList;//分页数据集合
    /**
     * Created by the initial and refresh loads; the load-more path appends to it, so a first or
     * refresh load must have succeeded before onLoadMore.
     */
    private CheckstandAdapter adapter;
    /**
     * Zero-based page sent as "page"; onRefresh resets it and onLoadMore increments it before
     * requesting.
     */
    int page;//订单列表页数参数值
    int i = 0;//测试下载用,查订单数据
    private MovieService movieService;//信息接口，订单列表接口，提现接口，筛选条件接口
    /**
     * Starts at 0, and only onRefresh and onLoadMore change it, to 1 and 2.
     */
    private int loadFlag;//0 默认，1刷新，2加载
    public static final int TODAY = 1;//表示当前日期下按钮点击的是 今天
    public static final int YESTODAY = 2;//表示当前日期下按钮点击的是 昨天
    public static final int THISWEEK = 3;//表示当前日期下按钮点击的是 本周
    public static final int ALLDAY = 4;//表示当前日期下按钮点击的是 全部
    public static final int CUSTOMDAY = 5;//表示当前日期下按钮点击的是 自定义日期
    /**
     * These range bounds are recomputed on every loadOrderHeadData call and read again in its
     * callback when the list request is chosen.
     */
    String todayStart;  //表示当前日期下按钮点击的是 今天，开始时间
    String todayEnd;    //表示当前日期下按钮点击的是 今天，结束时间
    String yesterDay;   //表示当前日期下按钮点击的是 昨天，开始时间
    String yesterDayEnd;//表示当前日期下按钮点击的是 昨天，结束时间
    String sunDay;      //表示当前日期下按钮点击的是 周日，开始时间
    String monDay;      //表示当前日期下按钮点击的是 周一，开始时间


    public CheckstandPresenter(CheckstandView mvpView, Context context) {
        super(mvpView, context);
        // The first list request asks for page 0.
        page = 0;
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 门店信息接口参数设置
     **/
    public void loadOrderHeadData(final int dateFlag, String classesStartTime, String classesEndTime) {
        // The range strings are rebuilt on each call so they follow the current day.
        todayStart = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");//表示当前日期下按钮点击的是 今天，开始时间
        todayEnd = DateUtils.getCurrentDate("yyyy-MM-dd 24:00:00");//表示当前日期下按钮点击的是 今天，结束时间
        yesterDay = DateUtils.getYesterDay("yyyy-MM-dd 00:00:00");//表示当前日期下按钮点击的是 昨天，开始时间
        yesterDayEnd = DateUtils.getYesterDay("yyyy-MM-dd 23:59:59");//表示当前日期下按钮点击的是 昨天，结束时间
        sunDay = DateUtils.getSunDayDate("yyyy-MM-dd 00:00:00");//表示当前日期下按钮点击的是 周日，开始时间
        monDay = DateUtils.getMonDayDate("yyyy-MM-dd 00:00:00");//表示当前日期下按钮点击的是 周一，开始时间

        /**信息接口**/
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Both the header and list requests identify the shop by the shop_id saved in preferences,
        // sent under the key "id".
        params.put("id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        /* 门店信息接口 */
        if (dateFlag == TODAY) {
            //当前按钮是 今天
            params.put("time_date", "today");//门店信息
            params.put("time_begin", todayStart);
            params.put("time_end", todayEnd);
        } else if (dateFlag == YESTODAY) {
            //当前按钮是 昨天
            params.put("time_date", "yesterday");//门店信息
            params.put("time_begin", yesterDay);
            params.put("time_end", yesterDayEnd);
        } else if (dateFlag == ALLDAY) {
            //当前按钮是 全部

        } else if (dateFlag == THISWEEK) {
            //当前按钮是 本周
            params.put("time_begin", monDay);
            // This week runs from Monday's start to the end of today.
            params.put("time_end", todayEnd);
        } else if (dateFlag == CUSTOMDAY) {
            //当前按钮是 自定义日期
            params.put("time_begin", classesStartTime);
            // Custom bounds are passed as the caller gave them, with no checks.
            params.put("time_end", classesEndTime);
        }

        //设置筛选条件中来源条件的参数
        if (mvpView.getCondition() != null) {
            // from and from_type are added only when non-null; setOrderListParams applies the same
            // filter so the header and the list match.
            if (mvpView.getCondition().getFrom() != null) {
                params.put("from", mvpView.getCondition().getFrom());
            }
            if (mvpView.getCondition().getFrom_type() != null) {
                params.put("from_type", mvpView.getCondition().getFrom_type());
            }
        }

        // For ALLDAY no time_date, time_begin or time_end key is set, so the header request
        // carries no range.
        Log.i("数据-(门店信息)订单列表头部参数", params.toString());
        toSubscribe(movieService.shopHeadInfo_New(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity entity) {

                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String decryptall = encryptionUtil.decryptall(entity);
                Log.i("json班次数据串", decryptall);
                // This reply's errcode is compared as an int, while the list, withdrawal and
                // filter replies compare it as the string "200".
                ShopInfoResult result = returnEntity(entity, ShopInfoResult.class);
                if (result != null) {
                    Log.i("数据-(门店信息)订单列表头部数据)", result.toString());
                    if (200 == result.getErrcode()) {
                        ShopInfoEntity data = result.getData();
                        //订单列表头部(门店信息)：数据
                        mvpView.loadOderHeadData(data, dateFlag);


                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }

                }

                /**列表数据接口**/
                if (dateFlag == TODAY) {
                    // The list request is made only from this success callback. It runs even when
                    // the header result is null or not 200, but a header network failure skips it.
                    loadOrderListData(todayStart, todayEnd);
                } else if (dateFlag == YESTODAY) {
                    loadOrderListData(yesterDay, yesterDayEnd);
                } else if (dateFlag == THISWEEK) {
                    loadOrderListData(monDay, todayEnd);
                } else if (dateFlag == ALLDAY) {
                    // Empty bounds make loadOrderListData leave out the time keys.
                    loadOrderListData("", "");
                } else if (dateFlag == CUSTOMDAY) {
                    loadOrderListData(classesStartTime, classesEndTime);
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable t) {
                // A header network failure only stops the pull-to-refresh indicator.
                mvpView.getRecyclerView().refreshComplete();
            }
        }));

    }


    /**
     * (订单列表)订单列表接口
     **/
    public void loadOrderListData(String orderStartTime, String orderEndTime) {
        /**列表数据接口：塞入请求参数**/
        setOrderListParams();

        // Time keys are added only when the start is non-empty; the end is then sent as given,
        // even if null.
        if (orderStartTime != null && !"".equals(orderStartTime)) {
            params.put("time_begin", orderStartTime);
            params.put("time_end", orderEndTime);
        }
        
        Log.i("haoran---订单列表参数数据", params.toString());
        toSubscribe(movieService.shopOrderList_New(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // The application-wide first-entry flag is reset to 0 on both success and network
                // error.
                StoreApplication.getInstance().setFirstIntoOrderList(0);
                CheckstandEntity checkstandEntity = returnErrmsgEntity(entity, CheckstandEntity.class);
                if (checkstandEntity != null) {
                    EncryptionUtil encryptionUtil = new EncryptionUtil();
                    String decryptall = encryptionUtil.decryptall(entity);
                    Log.i("haoran---订单列数据", checkstandEntity.toString());
                    if ("200".equals(checkstandEntity.getErrcode())) {
                        if (checkstandEntity.getData() != null) {
                            switch (loadFlag) {
                                case 0:
                                    // The initial load builds a fresh adapter from the first page.
                                    adapter = new CheckstandAdapter(context);
                                    adapter.setData(checkstandEntity.getData());
                                    mvpView.getRecyclerView().setAdapter(adapter);
                                    break;
                                case 1:
                                    // Refresh also builds a new adapter, and any data it already
                                    // holds is cleared before the new page is set.
                                    adapter = new CheckstandAdapter(context);
                                    if (adapter.getData() != null) {
                                        adapter.getData().clear();
                                    }//清空原有数据
                                    adapter.setData(checkstandEntity.getData());
                                    mvpView.getRecyclerView().setAdapter(adapter);
                                    mvpView.getRecyclerView().refreshComplete();
                                    break;
                                case 2:
                                    // An empty page only shows the no-more-data toast, and the
                                    // page counter stays advanced.
                                    if (checkstandEntity.getData().size() > 0) {
                                        dataList = checkstandEntity.getData();
                                        //判断原集合最后一条数据的日期和即将被添加的数据第一条日期是否一致，一致 则往原数据的条目里添加数据，否则直接插入
                                        if (!adapter.getData().isEmpty() && adapter.getData().get(adapter.getData().size() - 1).getTime().equals(dataList.get(0).getTime())) {
                                            adapter.getData().get(adapter.getData().size() - 1).getList().addAll(dataList.get(0).getList());
                                            // The merged first group is dropped so the loop does
                                            // not append it again as a separate group.
                                            dataList.remove(0);
                                            for (int i = 0; i < dataList.size(); i++) {
                                                adapter.getData().add(dataList.get(i));
                                            }
                                        } else {
                                            adapter.getData().addAll(checkstandEntity.getData());
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        mvpView.showToast("再没数据了~");
                                    }
                                    // The load-more indicator is stopped whether or not rows
                                    // arrived; case 2 then falls into default, which does nothing.
                                    mvpView.getRecyclerView().loadMoreComplete();
                                default:
                                    break;
                            }//end switch
                            // The view is given the current adapter after every branch that had
                            // non-null data.
                            mvpView.setAdapterData(adapter);
                        }//end if
                    } else {
                        mvpView.showToast(checkstandEntity.getErrmsg());
                    }//end if
                }//end if
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable t) {
                    // A network failure stops both the refresh and load-more indicators, since
                    // either could be running.
                    mvpView.getRecyclerView().refreshComplete();
                    mvpView.getRecyclerView().loadMoreComplete();
                    StoreApplication.getInstance().setFirstIntoOrderList(0);
            }
        }));
    }

    public void onRefresh() {
        // The refresh restarts from page 0, runs the header request and then the list request, and
        // sets loadFlag to 1 so the reply replaces the list.
        i = 0;
        loadFlag = 1;
        page = 0;
        loadOrderHeadData(mvpView.getDateFlag(), mvpView.getClassesStartTime(), mvpView.getClassesEndTime());
    }

    public void onLoadMore() {
        // Load-more uses the view's custom start and end times as its range, and loadFlag 2 makes
        // the reply merge into the existing adapter.
        loadFlag = 2;
        page++;//当前点击时分页参数+1
        loadOrderListData(mvpView.getClassesStartTime(), mvpView.getClassesEndTime());

    }

    /**
     * 列表数据接口,请求公共参数，以便于刷新和加载时调用
     */
    private void setOrderListParams() {
        // Builds the list request's shared parameters, used by the initial, refresh and load-more
        // paths.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // Sends the current page value; onLoadMore has already incremented it.
        params.put("page", page);//添加分页数

        //设置筛选条件中来源条件的参数
        if (mvpView.getCondition() != null) {
            if (mvpView.getCondition().getFrom() != null) {
                params.put("from", mvpView.getCondition().getFrom());
            }
            if (mvpView.getCondition().getFrom_type() != null) {
                params.put("from_type", mvpView.getCondition().getFrom_type());
            }
        }
    }


    /**
     * 把json串写入手机SD卡,测试用
     */
    private void writeLog(String str, String name) {
        // Each call writes a new numbered file; for example, name "order" with i going from 1 to 2
        // gives "order2.txt".
        i++;
        String filename = name + String.valueOf(i) + ".txt";//写到内存卡
        try {//写到手机本地文件
            byte[] bytes = str.getBytes();
            // The file is written at the root of external storage; open or write errors are only
            // printed.
            FileOutputStream FileOut = new FileOutputStream(Environment.getExternalStorageDirectory() + "//" + filename);//写到内存卡
            FileOut.write(bytes, 0, bytes.length);
            FileOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("输出数据完成", "已打印到手机本地SD卡根目录//" + name + ".txt");
    }


    /**
     * 提现
     */
    public void withdrawDeposit(Activity activity) {
        // Only the default parameters are sent; the activity argument is not used in the request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.i("提交的参数数据", params.toString());

        toSubscribe(movieService.withdrawDeposit(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                WithdrawDepositResult withdrawDepositResult = returnErrmsgEntity(entity, WithdrawDepositResult.class);
                if (withdrawDepositResult != null) {
                    Log.i("提现接口数据", withdrawDepositResult.toString());
                    if ("200".equals(withdrawDepositResult.getErrcode())) {
                        // On a "200" reply the withdrawal page URL from the data goes to the view;
                        // any other errcode's message goes to setNoPower.
                        mvpView.toWithdrawDeposit(withdrawDepositResult.getData().getWd_wap_index_url());
                    } else {
                        mvpView.setNoPower(withdrawDepositResult.getErrmsg());
                    }
                }
            }
        }, context));
    }


    /**
     * 筛选条件
     */
    public void getFilterCondition() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // This request names the shop with the key shop_id, not the "id" key the order requests
        // use.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        Log.i("提交的参数数据", params.toString());

        toSubscribe(movieService.orderFilterCondition(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String decryptall = encryptionUtil.decryptall(entity);
                Log.i("筛选数据json", decryptall);
                FilterConditionEntity conditionEntity = returnErrmsgEntity(entity, FilterConditionEntity.class);
                if (conditionEntity != null) {
                    Log.i("筛选条件数据", conditionEntity.toString());
                    if ("200".equals(conditionEntity.getErrcode())) {
                        // The options stored here are what getCondition returns, and later header
                        // and list requests read from and from_type from them.
                        mvpView.setCondition(conditionEntity.getData());
                    } else {
                        mvpView.setNoPower(conditionEntity.getErrmsg());
                    }
                }
            }
        }, context, true));
    }


}
