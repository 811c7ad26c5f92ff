/*
 * Drives the workbench screen. Each public method rebuilds the shared params and paramsBody maps
 * from BasePresenter, sends one MovieService call built on AppClient.homeRetrofit(), decodes the
 * EncryptionEntity reply, and then updates HomeView or opens a page. Several calls chain into
 * others: a loaded index triggers the banner request, and the pending-order request falls back to
 * the banner request when it finds nothing or fails. A non-200 server-list reply reloads the
 * index. Most requests carry the shop id saved in preferences, but getKeManStatus sends
 * merchant_account_id and ends in toKeManman, which picks the activity to start from the returned
 * status.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.workbench;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActSetActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManNotOrCloseActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManOpenedHaveOveredActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManStatusEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManStatusResault;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.DailyEarningsEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewReSult;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeOrderResult;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeResult;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeShowResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositResult;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.HomeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 工作台界面
 */

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Created once when the presenter is built and reused by every request below.
     */
    private MovieService movieService = AppClient
            .homeRetrofit()
            .create(MovieService.class);

    public HomePresenter(HomeView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 工作台页请求
     */
    public void requestIndex() {
        // Clearing both shared maps first keeps keys from another request, such as source or
        // pageLen, out of this one.
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.d("Shang", "工作台首页参数::" + params.toString());
        toSubscribe(movieService.newIndex(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity baseEntity) {
                        LogUtils.i("Shangj", new EncryptionUtil().decryptall(baseEntity));
                        // Only a non-null data block updates the view and triggers the banner
                        // request. A null parsed result reports an error, and a result with null
                        // data does nothing further.
                        HomeResult result = returnEntity(baseEntity, HomeResult.class);
                        if (result != null) {
                            HomeEntity data = result.getData();
                            if (data != null) {
                                mvpView.setHomeEntity(data);
                                requestAdvNotice();
                            }
                        } else {
                            mvpView.error(null);
                        }
                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    // A network failure reports the same error as an unparseable reply, so the
                    // view handles both through one path.
                    @Override
                    public void onError(Throwable t) {
                        mvpView.error(null);
                    }
                }));
    }

    /**
     * 请求banner页
     */
    public void requestAdvNotice() {
        // Runs after the index loads and as the fallback of getOrderListPay; resetting the shared
        // maps is fine here because the request that triggered it has already been answered.
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.indexAdvNotice(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        HomeShowResult result = returnErrmsgEntity(entity, HomeShowResult.class);
                        if (result != null) {
                            // Here the error code is compared as a number. A parsed reply with any
                            // code other than 200 leaves the header unchanged, while a null result
                            // or a network failure calls headerError.
                            if (result.getErrcode() == 200) {
                                mvpView.setHeaderImg(result.getData());
                            }
                        } else {
                            mvpView.headerError(null);
                        }
                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable t) {
                        mvpView.headerError(null);
                    }
                }));
    }

    /**
     * 服务器管理界面请求
     */
    public void getServerList() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.d("Shang", SharePreferenceUtil.getSaveString(context, "account_id"));
        toSubscribe(movieService.serverManagement(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity baseEntity) {
                        ServerCenterEntity serverCenterEntity = returnErrmsgEntity(baseEntity, ServerCenterEntity.class);
                        if (serverCenterEntity == null) {
                            mvpView.setServerList(null);
                            return;
                        }
                        // A null parsed result is handled above like a network failure.
                        if (serverCenterEntity.getErrcode().equals("200")) {
                            mvpView.setServerList(serverCenterEntity.getData());
                        } else{
                            // A non-200 reply reloads the workbench index and shows the server
                            // message, instead of passing null to setServerList.
                            requestIndex();
                            ToastUtil.show(context, serverCenterEntity.getErrmsg());
                        }
                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable t) {
                        mvpView.setServerList(null);
                    }
                }));
    }

    /**
     * 提现接口请求
     */
    public void withdrawDeposit() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        // Unlike most requests here, this one sends no shop id, only source with the value 10
        // after the defaults.
        params.put("source", 10);
        LogUtils.d("Shang", "提现参数::" + params.toString());
        // Uses the ProgressSubscriber constructor without a failure callback, so only a successful
        // reply reaches the code below.
        toSubscribe(movieService.withdrawDeposit(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity baseEntity) {
                        WithdrawDepositResult result = returnErrmsgEntity(baseEntity, WithdrawDepositResult.class);
                        if (result != null) {
                            Log.i("提现接口数据", result.toString());
                            if ("200".equals(result.getErrcode())) {
                                // The URL from the reply's data goes to the view; a parsed reply
                                // with another code shows the server message, and a null result is
                                // ignored.
                                mvpView.toWithdrawDeposit(result.getData().getWd_wap_index_url());
                            } else {
                                ToastUtil.show(context, result.getErrmsg());
                            }
                        }
                    }
                }, context));
    }

    /*
     *外卖待处理数据请求
     */
    public void getOrderListPay() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        // Asks for page 1 with a pageLen of 9999, so one request returns one large page; type is
        // sent as the text "2".
        params.put("p", 1);
        params.put("type", "2");
        params.put("pageLen", "9999");

        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));

        Log.i("Shang", "Main外卖请求参数--》" + params.toString());
        toSubscribe(movieService.orderNoFinish(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        Log.i("Shang", "Main外卖请求列表--》" + new EncryptionUtil().decryptall(entity));
                        HomeOrderResult result = returnEntity(entity, HomeOrderResult.class);
                        if (result != null) {
                            HomeOrderEntity data = result.getData();
                            if (data != null){
                                // The view gets the data when either getOrderD or getOrderW is
                                // non-null. When both are null, when data or the result is null,
                                // or when the call fails, the banner request runs instead.
                                if (data.getList().getOrderD() != null || data.getList().getOrderW() != null) {
                                    mvpView.setInstantOrderDetailsEntity(data);
                                } else{
                                    requestAdvNotice();
                                }
                            } else{
                                requestAdvNotice();
                            }
                        } else{
                            requestAdvNotice();
                        }
                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d("Shang", "请求失败-》" + t.getMessage());
                        requestAdvNotice();
                    }
                }));
    }

    /**
     * 门店官网配置信息请求
     */
    public void requestStoreInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.gwSetInfo(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity baseEntity) {
                        Log.i("门店官网配置信息数据",new EncryptionUtil().decryptall(baseEntity));
                        StorePreviewReSult result = returnEntity(baseEntity,StorePreviewReSult.class);

                        if (result != null) {
                            // Code 200 passes the preview URL and 2000 passes null to
                            // storeEditInfo. Any other code shows a fixed toast, and a null result
                            // does nothing.
                            if (result.getErrcode() == 200){
                                mvpView.storeEditInfo(result.getData().getSeeUrl());
                            } else if (result.getErrcode() == 2000){
                                mvpView.storeEditInfo(null);
                            } else{
                                mvpView.showToast("服务器状态码错误");
                            }

                        }
                    }
                }, context,false,new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable t) {
                        mvpView.showToast("服务器错误！");
                    }
                }));
    }

    /**
     * 每日财报接口请求
     */
    public void dailyEarningsCheck() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        Log.i("提交的参数数据", params.toString());
        toSubscribe(movieService.dailyEarningsWap(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity baseEntity) {
                        DailyEarningsEntity result = returnErrmsgEntity(baseEntity, DailyEarningsEntity.class);
                        if (result != null) {
                            Log.i("提现接口数据", result.toString());
                            if ("200".equals(result.getErrcode())) {
                                // A 200 reply must carry data here. Only check_status "1" opens
                                // the daily report URL; any other value shows the no-permission
                                // toast.
                                if (result.getData().getCheck_status().equals("1")) {
                                    mvpView.toDailyEarnings(result.getData().getWap_url());
                                } else{
                                    mvpView.showToast("没有权限查看每日财报");
                                }
                            } else {
                                ToastUtil.show(context, result.getErrmsg());
                            }
                        }
                    }
                }, context));
    }

    /**
     * 获取未回复评价数量
     */
    public void getEvaluateNewCount(){
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getEvaluateNewCount(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // This reply is decrypted and read directly as JSON rather than mapped to
                        // an entity class.
                        String s = new EncryptionUtil().decryptall(entity);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int errcode = jsonObject.getInt("errcode");
                            if (errcode == 200){
                                // A missing or unconvertible data field stores 0; for example,
                                // {"errcode":200} saves new_msg_count as 0 before the list
                                // refreshes.
                                int count = jsonObject.optInt("data", 0);
                                SharePreferenceUtil.putInt(context, "new_msg_count", count);
                                mvpView.listRefresh();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, context, false));
    }

    /**
     * Sends the merchant id saved under merchant_account_id instead of the shop id. Only a parsed
     * reply with code 200 reaches toKeManman, which starts the matching page.
     */
    public void getKeManStatus() {
        String kemanId = SharePreferenceUtil.getString(context, "merchant_account_id");
        Log.i("devuser", "merchant_id="+kemanId);
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("merchant_id", kemanId);
        toSubscribe(movieService.getKeManStatus(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        KeManStatusResault result = returnEntity(entity, KeManStatusResault.class);
                        if (result != null) {
                            if (result.getErrcode() == 200) {
                                KeManStatusEntity data = result.getData();
                                toKeManman(data);
                            }
                        }
                    }
                }, context));
    }

    /**
     * Both fields keep the values from the last status passed to toKeManman; mReason is sent to
     * the activity only for status 5.
     */
    private String mStatus;
    private String mReason;
    /**
     * Maps the open status to a target activity and always adds service_rate to the intent. For
     * example, status "2" with group id "1000" opens KeManActSetActivity with only service_rate,
     * while group id "7" opens KeManNotOrCloseActivity with mStatus sent as "1".
     */
    public void toKeManman(KeManStatusEntity data) {
        String GROUP_ID = SharePreferenceUtil.getString(context,"group_id");//权限id
        mStatus = data.getOpen_status();
        mReason = data.getStop_reason();
        Intent intent = new Intent();
        intent.putExtra("service_rate", data.getService_rate());//传递服务费
        // A null or empty status starts nothing; a non-numeric status makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(mStatus)) {
            switch (Integer.parseInt(mStatus)) {
                case 1:// 未开通可跳转到开通页面
                    intent.setClass(context, KeManNotOrCloseActivity.class);
                    intent.putExtra("mStatus", mStatus);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    break;
                case 5://停用1
                    intent.setClass(context, KeManNotOrCloseActivity.class);
                    intent.putExtra("mStatus", mStatus);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    intent.putExtra("mReason", mReason);
                    break;
                case 2://开通中 判断权限  是BDS
                    // Group ids "1" and "1000" go to the settings page; every other id gets the
                    // not-opened page with mStatus sent as "1" rather than "2".
                    if(GROUP_ID.equals("1")||GROUP_ID.equals("1000")){
                        //管理者
                        intent.setClass(context, KeManActSetActivity.class);
                    } else {
                        //员工
                        intent.setClass(context, KeManNotOrCloseActivity.class);
                        intent.putExtra("mStatus","1");
                        intent.putExtra("GROUP_ID", GROUP_ID);
                    }
                    break;
                case 3://已开通
                    //领红包开通成功订单页
                    intent.setClass(context, KeManActOrderActivity.class);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    break;
                case 4://已失效
                    intent.setClass(context, KeManOpenedHaveOveredActivity.class);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    break;
                // Status 6 opens the same order page as status 3, with the same GROUP_ID extra.
                case 6:
                    intent.setClass(context, KeManActOrderActivity.class);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    break;
                default:
                    return;
            }
            // Only statuses 1 to 6 reach this point, each with a target class set.
            context.startActivity(intent);
        }
    }
}
