/*
 * Drives the server-center screen of the merchant app. Each request method clears the params maps
 * inherited from BasePresenter, calls defaultParams, adds the ids it needs from saved preferences,
 * and sends one call through the Retrofit MovieService. Replies arrive as EncryptionEntity
 * objects. They are turned into typed results or raw JSON, which end in a call on the
 * ServerCenterView, a toast or a saved preference. The merchant status request goes on through
 * toKeManman, which opens one of four marketing activities chosen by the returned status and the
 * saved group id.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewReSult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositResult;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.ServerCenterView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ServerCenterPresenter extends BasePresenter<ServerCenterView> {
    /**
     * Created once in the constructor from the shared Retrofit client; every request in this class
     * is made through it.
     */
    private MovieService movieService;

    public ServerCenterPresenter(ServerCenterView mvpView, Context context) {
        super(mvpView, context);
        movieService= AppClient.retrofit().create(MovieService.class);
    }



    /**
     * 新展示服务器中心列表
     * @param isShow
     */

    public void getNewServerList(boolean isShow){
        // Both maps are shared by every request of this presenter, so they are emptied first.
        // Otherwise keys from an earlier call, such as merchant_id from the status request, would
        // be sent along.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.serverManagement(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // The decrypted text is only logged; the typed entity below is parsed
                        // separately by returnErrmsgEntity.
                        String temp=new EncryptionUtil().decryptall(entity);
                        Log.i("ServerList",temp);
                        ServerCenterEntity serverCenterEntity=  returnErrmsgEntity(entity,ServerCenterEntity.class);
                        // The list is passed on only when errcode is the string "200". Any other
                        // code, a null entity and a network failure (below) all hand the view null
                        // instead.
                        if (serverCenterEntity!=null){
                            if (serverCenterEntity.getErrcode().equals("200")){
                                mvpView.setServerList(serverCenterEntity.getData());
                            }else {
                                mvpView.setServerList(null);
                            }
                        }else {
                            mvpView.setServerList(null);
                        }
                    }
                },
                        context,isShow,new ProgressSubscriber.NetWorkFail(){
                    @Override
                    public void onError(Throwable e) {
                            mvpView.setServerList(null);
                    }
                }
                ));
    }


    /**
     * 提现
     * */
    public void withdrawDeposit(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        // source is sent as the number 10 and is the only key added besides the defaults; no
        // shop_id is sent here.
        params.put("source",10);
        Log.i("提交的参数数据",params.toString());
        // No NetWorkFail callback is passed here, so a failed request leads to no view call from
        // this method.
        toSubscribe(movieService.withdrawDeposit(SpellParams(),
                returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        WithdrawDepositResult result = returnErrmsgEntity(entity,WithdrawDepositResult.class);
                        if(result != null) {
                            Log.i("提现接口数据", result.toString());
                            // On "200" the view gets the withdrawal web-page URL from the result
                            // data. Any other code shows the server's errmsg as a toast, and a
                            // null result does nothing.
                            if ("200".equals(result.getErrcode())) {
                                //跳转到提现的页面
                               mvpView.toWithdrawDeposit(result.getData().getWd_wap_index_url());

                            } else {
                                ToastUtil.show(context, result.getErrmsg());
                            }
                        }

                    }
                },context,false));
    }


    /**
     * 门店官网配置信息
     */
    public void requestStoreInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.gwSetInfo(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        Log.i("门店官网配置信息数据",
                                new EncryptionUtil().decryptall(entity));
                        // Unlike the list request, this uses returnEntity and compares errcode as
                        // an int.
                        StorePreviewReSult storeResult = returnEntity(
                                entity,
                                StorePreviewReSult.class);
                        if (storeResult != null) {
                            // There are three outcomes. 200 passes the preview URL, 2000 passes
                            // null to storeEditInfo, and any other code only shows a status-code
                            // toast. A null result is ignored.
                            if (storeResult.getErrcode() == 200) {
                                mvpView.storeEditInfo(storeResult.getData().getSeeUrl());
                            } else if (storeResult.getErrcode() == 2000) {
                                mvpView.storeEditInfo(null);
                            } else {
                                mvpView.showToast("服务器状态码错误");
                            }
                        }

                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.showToast("服务器错误！");
                    }
                }));
    }

    /**
     * 获取新评价消息数量接口
     */
    public void getEvaluateNewCount(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,
                "shop_id"));
        toSubscribe(movieService.getEvaluateNewCount(SpellParams(), returnParamsBody(params,
                paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                String clearJson = new EncryptionUtil().decryptall(entity);
                try {
                    JSONObject json = new JSONObject(clearJson);
                    // getInt throws JSONException when errcode is missing. That is caught below,
                    // so the saved count is left unchanged.
                    int errcode = json.getInt("errcode");
                    if (errcode == 200) {
                        // optInt falls back to 0 when data is absent or not numeric, so a reply of
                        // {"errcode":200} resets the saved count to 0.
                        int newCount = json.optInt("data", 0);
                        // The count is written before listRefresh, so a refresh that reads
                        // new_msg_count sees the new value.
                        SharePreferenceUtil.putInt(context,"new_msg_count",newCount);
                        mvpView.listRefresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },context,false));
    }
// 聚会返回的状态
    private String mStatus;
    /**
     * Stop reason from the latest status reply; it is forwarded only when the status is 5.
     */
    private String mReason;
    /**
     * Requests the status for the merchant id saved under merchant_account_id, which is read with
     * getString rather than getSaveString as the shop id is. On errcode 200 it hands the data to
     * toKeManman, which opens a screen. Any other code or a null result does nothing.
     */
    public void getKeManStatus() {
        String merchantId = SharePreferenceUtil.getString(context, "merchant_account_id");
        Log.i("devlog", "merchant_id=" + merchantId);
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("merchant_id", merchantId);
        toSubscribe(movieService.getKeManStatus(SpellParams(), returnParamsBody(params,
                paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                KeManStatusResault resault = returnEntity(entity, KeManStatusResault.class);
                if (resault != null) {
                    if (resault.getErrcode() == 200) {
                        KeManStatusEntity statusEnetity = resault.getData();
                        toKeManman(statusEnetity);
                    }
                }
            }
        },context));
    }


    /**
     * Picks the marketing screen from open_status and the saved group_id, puts service_rate on
     * every intent, and starts it. An empty status starts nothing, and so does a value outside 1
     * to 6. Statuses 3 and 6 lead to the same order screen.
     */
    public void toKeManman(KeManStatusEntity entity) {
        String GROUP_ID = SharePreferenceUtil.getString(context, "group_id");
        mStatus = entity.getOpen_status();
        mReason = entity.getStop_reason();
        Intent intent = new Intent();
        intent.putExtra("service_rate", entity.getService_rate());
        if (!TextUtils.isEmpty(mStatus)) {
            // Example: status "2" with group_id "5" takes the else branch below and opens the
            // not-open screen with mStatus overridden to "1". With group_id "1000" the settings
            // screen opens instead.
            switch (Integer.parseInt(mStatus)) {
                //未开启
                case 1:
                    intent.setClass(context, KeManNotOrCloseActivity.class);
                    intent.putExtra("mStatus", mStatus);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    break;
                //未审核
                case 2:
                    if (GROUP_ID.equals("1") || GROUP_ID.equals("1000")) {
                        intent.setClass(context, KeManActSetActivity.class);
                    } else {
                        intent.setClass(context, KeManNotOrCloseActivity.class);
                        intent.putExtra("mStatus", "1");
                        intent.putExtra("GROUP_ID", GROUP_ID);
                    }
                    break;
                //已开启 未设置
                case 3:
                    intent.setClass(context, KeManActOrderActivity.class);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    break;
                // 已开启 已设置
                case 4:
                    intent.setClass(context, KeManOpenedHaveOveredActivity.class);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    break;
                // 已关闭
                case 5:
                    intent.setClass(context, KeManNotOrCloseActivity.class);
                    intent.putExtra("mStatus", mStatus);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    // Only the closed state forwards the stop reason.
                    intent.putExtra("mReason", mReason);
                    break;
                // 重新开启  未设置
                case 6:
                    intent.setClass(context, KeManActOrderActivity.class);
                    intent.putExtra("GROUP_ID", GROUP_ID);
                    break;
                default:
                    // Returning here skips startActivity, so an unknown status leaves the user on
                    // the current screen.
                    return;
            }
            context.startActivity(intent);
        }
    }
}
