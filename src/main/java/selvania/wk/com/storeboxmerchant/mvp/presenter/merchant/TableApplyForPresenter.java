/*
 * Sends an open-table application for the shop saved in preferences and tells the view whether it
 * succeeded, along with the server's message. apply_log resets the inherited parameter maps and
 * adds the apply type and shop id. It then posts the request, decrypts the encrypted reply and
 * parses its JSON. An errcode of 200 is reported as true; any other code, and any network failure,
 * is reported as false.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.TableApplyForView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 开台申请页面
 */
public class TableApplyForPresenter extends BasePresenter<TableApplyForView> {
    /**
     * One Retrofit service proxy per presenter, created through AppClient when the presenter is
     * built.
     */
    MovieService movieService = AppClient.retrofit().create(MovieService.class);


    public TableApplyForPresenter(TableApplyForView mvpView, Context context) {
        super(mvpView, context);
    }


    public void apply_log() {
        // params and paramsBody are inherited and shared by every request of this presenter.
        // Clearing them first keeps keys from an earlier call out of this request, and
        // defaultParams runs before the request-specific keys are added.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("apply_type", "1");
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "申请接口请求参数--》" + params.toString());
        // SpellParams and returnParamsBody build the call arguments from the maps filled above, so
        // every put must happen before this line.
        toSubscribe(movieService.apply_log(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // The reply arrives as an EncryptionEntity; decryptall turns it into the JSON text
                // that is logged and parsed below.
                String s = new EncryptionUtil().decryptall(entity);
                LogUtils.i("Shang", "申请接口数据--》" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    // Any code other than 200 still forwards errmsg, so the view can show the
                    // server's reason next to the false flag.
                    if (errcode == 200) {
                        mvpView.setApplyLog(true, errmsg);
                    } else {
                        mvpView.setApplyLog(false, errmsg);
                    }
                } catch (JSONException e) {
                    // An unparseable reply ends here, and the view gets no callback for it.
                    e.printStackTrace();
                }

            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure is reported like a refused application, with a fixed retry
                // message instead of a server message.
                mvpView.setApplyLog(false, "网络异常，稍后请重试");
            }
        }));

    }


}
