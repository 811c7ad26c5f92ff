/*
 * Fetches the shop's group-buy activity list and requests a poster for one activity. Both calls
 * reset the shared params maps and send the shop_id from SharedPreferences, plus activity_id for
 * the poster. Each decrypts the EncryptionEntity reply to JSON and branches on its errcode. On 200
 * the original entity is converted into the typed result GroupListView expects; otherwise errmsg
 * and the code go to the matching failure callback, and an unparseable reply triggers no callback.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup;

import android.content.Context;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.CreatePosterPaperResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GroupListBean;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.GroupListView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class GroupListPresenter extends BasePresenter<GroupListView>
{
    private final String TAG = getClass().getName();
    private MovieService movieService;

    public GroupListPresenter(GroupListView baseView, Context context)
    {
        super(baseView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 获取拼团活动列表
     */
    public void getActivityList()
    {
        // Clearing before defaultParams keeps keys from an earlier call, such as activity_id from
        // createPosterPaper, out of this request, which sends only shop_id.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getActivityList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>()
        {
            @Override
            public void onNext(EncryptionEntity t)
            {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String db = encryptionUtil.decryptall(t);
                LogUtils.i(TAG, "获取活动列表->" + db);
                try
                {
                    // A reply lacking errcode or errmsg throws JSONException here and lands in the
                    // catch below, so the view gets no callback.
                    JSONObject jsonObject = new JSONObject(db);
                    int code = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("errmsg");
                    if (code == 200)
                    {
                        // returnLoginEntity builds the list from the same entity decrypted above.
                        // It is called only after errcode is confirmed as 200.
                        List<GroupListBean> groupListBeans = returnLoginEntity(t, GroupListBean.class);
                        mvpView.onGetActivityListSuc(groupListBeans);
                    }
                    else
                    {
                        mvpView.onGetActivityListFailure(msg, code);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, context, true));
    }

    /**
     * 生成海报
     *
     * @param activityId
     */
    public void createPosterPaper(String activityId)
    {
        // The reset order matches getActivityList, and activity_id goes in after defaultParams so
        // it is not removed.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("activity_id", activityId);
        toSubscribe(movieService.createPosterPaper(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>()
        {
            @Override
            public void onNext(EncryptionEntity t)
            {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String db = encryptionUtil.decryptall(t);
                LogUtils.i(TAG, "获取活动列表->" + db);
                try
                {
                    JSONObject jsonObject = new JSONObject(db);
                    int code = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("errmsg");
                    if (code == 200)
                    {
                        // The poster data comes from getData of the typed result and is handed to
                        // the view unchanged.
                        CreatePosterPaperResult paperResult = returnEntity(t, CreatePosterPaperResult.class);
                        mvpView.onCreatePosterPaperSuc(paperResult.getData());
                    }
                    else
                    {
                        // Non-200 codes reach the view with the server message; for example, code
                        // 404 gives onCreatePosterPaperFailure(msg, 404).
                        mvpView.onCreatePosterPaperFailure(msg, code);
                    }
                }
                catch (JSONException e)
                {
                    // A malformed reply is only printed, so neither poster callback fires.
                    e.printStackTrace();
                }
            }
        }, context, true));
    }
}
