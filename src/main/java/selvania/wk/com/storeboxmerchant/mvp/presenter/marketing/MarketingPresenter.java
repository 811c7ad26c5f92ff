/*
 * Loads the marketing screen and routes the merchant into the KeMan activity flow. getMakeBusiness
 * fetches the activity list and then chains into getMerchantReduceExist on success, on a server
 * error and on a network failure alike, so the two requests run one after the other. On every
 * outcome handled here the view receives both setActiveList and setReduceExistStatus, with null
 * meaning no data. getKeManStatus fetches the merchant's KeMan status, stores it and hands it to
 * toKeManman, which picks the activity to open from the open_status code and the stored group_id.
 * All requests share the inherited params and paramsBody maps, which are rebuilt at the start of
 * each call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActSetActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManNotOrCloseActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManOpenedHaveOveredActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManStatusEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManStatusResault;
import selvania.wk.com.storeboxmerchant.entity.marketing.MakeBusinessEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.MarketingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class MarketingPresenter  extends BasePresenter<MarketingView> {
    private MovieService movieService ;
    /**
     * The last status returned with errcode 200 by getKeManStatus; it stays null until such a
     * response arrives.
     */
    private KeManStatusEntity mKeManStatusEntity ;
    public MarketingPresenter(MarketingView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }
    /**
     * 获取营销活动列表
     */
    public void getMakeBusiness(boolean isSubColor){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.makeBusiness(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        MakeBusinessEntity makeBusinessEntity = returnErrmsgEntity(encryptionEntity, MakeBusinessEntity.class);
                        if ( null != makeBusinessEntity) {
                            if (200 == makeBusinessEntity.getErrcode()){
                                mvpView.setActiveList(makeBusinessEntity);
                            }
                            else {
                                // A non-200 errcode and a body that decodes to null are both
                                // reported as null, so the view treats them as an empty list.
                                mvpView.setActiveList(null);
                            }
                        }
                        else {
                            mvpView.setActiveList(null);
                        }

                        // The reduce-exist check starts only after this response is handled, so it
                        // is always the second request on this path.
                        getMerchantReduceExist();
                    }
                }, context,
                isSubColor,new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                                // On a network failure the order is reversed: the second request
                                // starts before the view is told the list is empty.
                                getMerchantReduceExist();
                                mvpView.setActiveList(null);
                    }
        }));
    }

    /**
     * Can also be called on its own. Its result reaches the view only through
     * setReduceExistStatus, where a non-null ErrmsgEntity means errcode was 200.
     */
    public void getMerchantReduceExist(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.merchantReduceExist(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if ( null != errmsgEntity) {
                            if (200 ==  errmsgEntity.getErrcode()){
                                mvpView.setReduceExistStatus(errmsgEntity);
                            }
                            else {
                                mvpView.setReduceExistStatus(null);
                            }
                        }
                        else {
                            mvpView.setReduceExistStatus(null);
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                        mvpView.setReduceExistStatus(null);
                    }
                }));
    }


    public void getKeManStatus(){
        // merchant_account_id is read with getString, while the other methods in this class read
        // shop_id with getSaveString.
        String merchantId = SharePreferenceUtil.getString(context,"merchant_account_id");
        Log.i("devlog", "merchant_id="+ merchantId);
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("merchant_id", merchantId);
        toSubscribe(movieService.getKeManStatus(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber <EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        KeManStatusResault keManStatusResault = returnEntity(encryptionEntity, KeManStatusResault.class);
                        // Only errcode 200 leads to navigation; any other response, or no
                        // response, leaves the user on the current screen.
                        if (keManStatusResault != null){
                            if (keManStatusResault.getErrcode() == 200){
                                // The entity is stored in mKeManStatusEntity before navigating, so
                                // later code in this presenter can read the latest status.
                                mKeManStatusEntity = keManStatusResault.getData();
                                toKeManman(mKeManStatusEntity);
                            }
                        }
                    }
                }, context));
    }
    /**
     * Status and stop reason of the last entity passed to toKeManman; both are overwritten on
     * every call.
     */
    private  String mStatus;
    private String mReason;
    /**
     * 跳转客满活动
     */
    public void toKeManman(KeManStatusEntity entity){
        // group_id decides the target for status 2. Group "1" or "1000" opens KeManActSetActivity,
        // and any other group goes to KeManNotOrCloseActivity exactly as status 1 would.
        String groupId = SharePreferenceUtil.getString(context, "group_id");
        mStatus = entity.getOpen_status();
        mReason = entity.getStop_reason();
        Intent intent = new Intent();
        // service_rate is attached before the status is checked, so every destination receives it.
        intent.putExtra("service_rate", entity.getService_rate());
        // An empty or null status starts nothing; a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(mStatus)){
            switch (Integer.parseInt(mStatus)) {
                case 1://未开通
                    intent.setClass(context, KeManNotOrCloseActivity.class);
                    intent.putExtra("mStatus", mStatus);
                    intent.putExtra("GROUP_ID", groupId);
                    break;
                case 2://已提交待设置
                    if (groupId.equals("1") || groupId.equals("1000")){
                        intent.setClass(context, KeManActSetActivity.class);
                    } else{
                        intent.setClass(context, KeManNotOrCloseActivity.class);
                        // The forwarded mStatus is "1", not the real "2", so the target receives
                        // the same status extra as in case 1.
                        intent.putExtra("mStatus", "1");
                        intent.putExtra("GROUP_ID", groupId);
                    }
                    break;
                case 3://审核通过待设置
                    // Statuses 3 and 6 open the same screen with the same extras.
                    intent.setClass(context, KeManActOrderActivity.class);
                    intent.putExtra("GROUP_ID", groupId);
                    break;
                case 4://客满已设置
                    intent.setClass(context, KeManOpenedHaveOveredActivity.class);
                    intent.putExtra("GROUP_ID", groupId);
                    break;
                case 5://已关闭
                    intent.setClass(context, KeManNotOrCloseActivity.class);
                    intent.putExtra("mStatus", mStatus);
                    intent.putExtra("GROUP_ID", groupId);
                    // Only status 5 forwards the stop reason.
                    intent.putExtra("mReason", mReason);
                    break;
                case 6://客满活动待设置
                    intent.setClass(context, KeManActOrderActivity.class);
                    intent.putExtra("GROUP_ID", groupId);
                    break;
                default:
                    // Any other code, for example 7, returns without starting an activity.
                    return;
            }
            // Only statuses 1 to 6 reach this point, each with a target class set.
            context.startActivity(intent);
        }
    }
}
