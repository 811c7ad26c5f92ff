/*
 * Loads and stops a single group-buy activity for the current shop. Both methods rebuild the
 * shared params maps, add activity_id and the shop_id read from SharedPreferences, and send the
 * request through the MovieService proxy created in the constructor. Each reply arrives as an
 * EncryptionEntity and is decrypted to JSON, and its errcode decides whether GroupDetailView gets
 * the success or the failure callback. A reply that cannot be parsed as JSON is only printed, so
 * the view receives neither callback.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.ActivityDetailResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.GroupDetailView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class GroupDetailPresenter extends BasePresenter<GroupDetailView>
{
    private final String TAG = getClass().getName();
    private MovieService movieService;

    public GroupDetailPresenter(GroupDetailView baseView, Context context)
    {
        super(baseView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 获取拼团活动详情
     *
     * @param activityId
     */
    public void getActivityDetail(String activityId)
    {
        // Clear first so no key from a previous request on this presenter survives. The specific
        // keys are added after defaultParams so that step cannot remove them.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("activity_id", activityId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getActivityDetail(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>()
        {
            @Override
            public void onNext(EncryptionEntity t)
            {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                // The decrypted text is used only to read errcode and errmsg. The typed result is
                // built separately by returnEntity, from the original entity.
                String db = encryptionUtil.decryptall(t);
                LogUtils.i(TAG, "获取活动详情->" + db);
                try
                {
                    JSONObject jsonObject = new JSONObject(db);
                    int code = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("errmsg");
                    // Only 200 counts as success. Any other code goes to the view with errmsg; for
                    // example, code 500 gives onGetActivityDetailFailure(msg, 500).
                    if (code == 200)
                    {
                        ActivityDetailResult detailResult = returnEntity(t, ActivityDetailResult.class);
                        mvpView.onGetActivityDetailSuc(detailResult.getData());
                    }
                    else
                    {
                        mvpView.onGetActivityDetailFailure(msg, code);
                    }
                }
                catch (JSONException e)
                {
                    // getInt and getString throw when errcode or errmsg is missing, which ends up
                    // here with no view callback.
                    e.printStackTrace();
                }
            }
        }, context, true));
    }

    /**
     * 停止活动
     *
     * @param activityId
     */
    public void stopActivity(String activityId)
    {
        params.clear();
        paramsBody.clear();
        // This uses the same request shape as getActivityDetail, but the reply carries no payload
        // for the view, so success only signals that the activity stopped.
        defaultParams();
        params.put("activity_id", activityId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.stopActivity(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>()
        {
            @Override
            public void onNext(EncryptionEntity t)
            {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String db = encryptionUtil.decryptall(t);
                LogUtils.i(TAG, "停止活动->" + db);
                try
                {
                    JSONObject jsonObject = new JSONObject(db);
                    int code = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("errmsg");
                    // Only errcode 200 reports the stop as done. Other codes are forwarded to the
                    // view with the server message.
                    if (code == 200)
                    {
                        mvpView.onStopActivitySuc();
                    }
                    else
                    {
                        mvpView.onStopActivityFailure(msg, code);
                    }
                }
                catch (JSONException e)
                {
                    // A malformed reply is only printed here, so the view is told neither success
                    // nor failure.
                    e.printStackTrace();
                }
            }
        }, context, true));
    }
}
