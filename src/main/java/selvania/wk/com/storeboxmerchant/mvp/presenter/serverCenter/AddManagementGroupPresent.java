/*
 * Saves an attribute group for the current shop. addOne copies the shop_id, group name, option
 * type and option items from the entity. It calls the add endpoint when the entity has no id, and
 * otherwise the edit endpoint with group_id. The reply is decrypted by hand and parsed as JSON;
 * its errmsg is shown, and isSucceed receives whether errcode was 200.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.AddManagementGroupView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class AddManagementGroupPresent extends BasePresenter<AddManagementGroupView> {

    private MovieService movieService;

    public AddManagementGroupPresent(AddManagementGroupView v, Context c) {
        super(v, c);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void addOne(ModifyManagementGroupEntity entity) {
        params.clear();
        paramsBody.clear();
        defaultParams();

        // A raw Observable, so that the result of either endpoint can be assigned to it before the
        // single subscribe call.
        Observable subscriber;

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("group_name", entity.getG_name());
        params.put("option_type", entity.getOption_type());
        params.put("option_item", entity.getObJson());

        // isEmpty treats null and "" alike, so both count as a new group and go to the add
        // endpoint.
        if (TextUtils.isEmpty(entity.getId())) {
            LogUtils.d("Shang", "添加属性组接口参数::" + params.toString());
            subscriber = movieService.addOne(SpellParams(), returnParamsBody(params, paramsBody));
        } else {
            params.put("group_id", entity.getId());
            LogUtils.d("Shang", "获取属性组详情接口参数::" + params.toString());
            subscriber = movieService.editOne(SpellParams(), returnParamsBody(params, paramsBody));
        }

        toSubscribe(subscriber,
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {



                        // The body is decrypted here instead of going through returnEntity, and
                        // the two keys are read with org.json; a missing key or bad JSON throws
                        // JSONException, which is only printed, so the view gets neither the toast
                        // nor isSucceed.
                        EncryptionUtil encryptionUtil = new EncryptionUtil();
                        String json = encryptionUtil.decryptall(entity);
                        LogUtils.i("Shang", "添加属性组接口返回->" + json);

                        try {
                            JSONObject rootObject = new JSONObject(json);
                            int code = rootObject.getInt("errcode");
                            String msg = rootObject.getString("errmsg");

                            mvpView.showToast(msg);
                            // For example, errcode 200 gives isSucceed(true), and any other code
                            // gives false; the message is shown in both cases.
                            mvpView.isSucceed(200 == code);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, context, true));
    }

    /**
     * Resets the shared maps and adds shop_id but sends no request; any later request that clears
     * the maps discards these values.
     */
    public void editOne() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
    }
}
