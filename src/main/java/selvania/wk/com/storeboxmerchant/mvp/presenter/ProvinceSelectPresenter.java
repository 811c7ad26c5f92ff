/*
 * Fetches a region list for the given id and level and hands it to the view. The decrypted JSON
 * decides success by its errcode, and the typed `CitysEntity` supplies the data. On errcode 200, a
 * per-account cached string in SharedPreferences is blanked before the data is passed on. Any
 * other errcode shows the server's errmsg. A network failure is only printed.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.CitysEntity;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.ProvinceSelectView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ProvinceSelectPresenter extends BasePresenter<ProvinceSelectView> {

    private MovieService movieService;

    public ProvinceSelectPresenter(ProvinceSelectView mvpView, Context context) {
        super(mvpView, context);
        // Uses the `homeRetrofit()` client, not `retrofit()` as the other presenters do.
        movieService = AppClient.homeRetrofit().create(MovieService.class);
    }

    /***
     * 获取省市区
     */
    public void regionList(String id, String getLevel) {
        // The shared parameter maps are cleared and re-seeded with the defaults, so only "id" and
        // "level" are added for this call.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("id", id);
        params.put("level", getLevel);
        toSubscribe(movieService.regionList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                // The response is decrypted here so the raw errcode and errmsg can be read.
                // `returnErrmsgEntity` separately converts the same response into the typed
                // entity.
                String jsonStr = encryptionUtil.decryptall(encryptionEntity);
                LogUtils.i("Shang", "\u7701\u5e02\u533a\u4e09\u7ea7\u5217\u8868\u8fd4\u56de-\u300b" + jsonStr);
                CitysEntity entity = returnErrmsgEntity(encryptionEntity, CitysEntity.class);
                JSONObject jsonObject = JSON.parseObject(jsonStr);
                int errcode = jsonObject.getInteger("errcode");
                if (errcode == 200) {
                    // The key is "EditMerchantInfoEntity" followed by the saved "account" string:
                    // for account "a1" it is "EditMerchantInfoEntitya1". Its value is set to an
                    // empty string on each successful call.
                    SharePreferenceUtil.putString(BaseActivity.mContext, "EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(BaseActivity.mContext, "account"), "");
                    // Success is decided by the raw errcode above, not by the state of the typed
                    // entity.
                    mvpView.saveSuccess(entity.getData());
                } else {
                    mvpView.showToast(jsonObject.getString("errmsg"));
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            // Network errors only print a stack trace here; this callback shows the user no
            // message.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }));
    }

}
