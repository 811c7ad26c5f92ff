/*
 * Loads and deletes the shop's attribute groups for the management screen. getList posts the
 * stored shop_id and passes a non-empty parsed list to the view. delOne posts a group_id, reads
 * errcode and errmsg from the decrypted JSON reply, and tells the view whether the row at the
 * given position was removed. Both calls clear and refill the inherited params before sending.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.ManagementGroupView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * @fileName：ManagementGroupPresenter
 * @desc：管理属性组界面的presenter
 */
public class ManagementGroupPresenter extends BasePresenter<ManagementGroupView> {
    private MovieService movieService;

    public ManagementGroupPresenter(ManagementGroupView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * @desc：获取属性组列表
     */
    public void getList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.d("Shang","获取属性组列表接口参数::"+params.toString());
        toSubscribe(movieService.getList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity baseEntity) {
                LogUtils.i("Shang","获取属性组列表接口返回->"+new EncryptionUtil().decryptall(baseEntity));
                List<ModifyManagementGroupEntity> list=returnLoginEntity(baseEntity,ModifyManagementGroupEntity.class);
                // An empty or null list calls nothing on the view, so the view is never told that
                // the list is empty.
                if (list != null&&list.size()>0) {
                    mvpView.getManagementGroupList(list);
                }
            }
        }, context,true));
    }


    /**
     * @desc：删除属性组
     * @group_id 属性组编号
     */
    public void delOne(String group_id, int position){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("group_id",group_id);
        LogUtils.d("Shang","属性组删除接口参数::"+params.toString());
        toSubscribe(movieService.delOne(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity baseEntity) {


                // The reply is read as raw JSON rather than parsed into an entity, so only the
                // errcode and errmsg keys are needed.
                String json = new EncryptionUtil().decryptall(baseEntity);
                LogUtils.i("Shang","属性组删除接口返回->"+json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt and getString throw JSONException when a key is missing. In that case
                    // neither showToast nor isSucceed runs, so the view gets no result.
                    int errcode=jsonObject.getInt("errcode");
                    String errMsg=jsonObject.getString("errmsg");
                    // The server message is shown on success and on failure alike. position is
                    // passed back unchanged; for example, errcode 200 with position 3 gives
                    // isSucceed(true, 3).
                    mvpView.showToast(errMsg);
                    mvpView.isSucceed(200==errcode,position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context,true));
    }


}
