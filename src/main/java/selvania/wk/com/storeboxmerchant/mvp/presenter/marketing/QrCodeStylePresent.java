/*
 * Loads the table-sticker styles of the current shop and sets one of them as the shop default.
 * Both methods take the same path: they reset the shared request maps, add the stored shop_id
 * (plus style_id for setDefault), log the parameters and subscribe a ProgressSubscriber to the
 * matching movieService call. getStickTemplate maps the reply into a TableStickStyleEntity, while
 * setDefault reads errcode and errmsg straight from the decrypted JSON text. In both, a network
 * failure shows a fixed toast through the view instead of reaching the data path.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickStyleEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.QrCodeStyleView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class QrCodeStylePresent extends BasePresenter<QrCodeStyleView> {

    public QrCodeStylePresent(QrCodeStyleView mvpView, Context context) {
        super(mvpView, context);
    }
    /**
     * Retrofit service built once per presenter from AppClient.retrofit(); both requests below go
     * through it.
     */
    MovieService movieService = AppClient.retrofit().create(MovieService.class);

    /**
     * 获取门店下桌贴样式
     */
    public void getStickTemplate() {
        // Reset before filling, so parameters left by setDefault, such as style_id, are not sent
        // with this request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("StyleLog", "获取门店下桌贴样式请求参数--》" + params.toString());

        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                //-----接口加密解密
                String str = new EncryptionUtil().decryptall(encryptionEntity);
                // The decrypted text is only logged here; the entity below is built from the raw
                // encryptionEntity by returnErrmsgEntity.
                LogUtils.i("StyleLog", "获取门店下桌贴样式列表数据--》" + str);
                TableStickStyleEntity tableStickStyleEntity = returnErrmsgEntity(encryptionEntity, TableStickStyleEntity.class);
                if (tableStickStyleEntity != null) {
                    // Only a non-empty style list reaches the view; a null or empty list shows the
                    // server's errmsg as a toast instead, so setTableStickStyleEntity never
                    // receives an empty list.
                    if (tableStickStyleEntity.getData() != null && tableStickStyleEntity.getData().size() > 0) {
                        mvpView.setTableStickStyleEntity(tableStickStyleEntity);
                    } else {
                        mvpView.showToast(tableStickStyleEntity.getErrmsg());
                    }
                } else {
                    if (tableStickStyleEntity != null && !TextUtils.isEmpty(tableStickStyleEntity.getErrmsg())) {
                        mvpView.showToast(tableStickStyleEntity.getErrmsg());
                    }

                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network error ends here with a toast; setTableStickStyleEntity is not called,
                // so the view keeps whatever it showed before.
                mvpView.showToast("网络异常，稍后请重试");
            }
        });
        // SpellParams and returnParamsBody are evaluated at this call, after every params.put
        // above, so the request carries all the entries set in this method.
        toSubscribe(movieService.getStickTemplate(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

    /**
     * 设置桌贴默认样式
     */
    public void setDefault(String styleId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // styleId is sent exactly as given; this method does no null or empty check on it.
        params.put("style_id", styleId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("StyleLog", "设置桌贴默认样式请求参数--》" + params.toString());

        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                //-----接口加密解密
                String str = new EncryptionUtil().decryptall(encryptionEntity);
                LogUtils.i("StyleLog", "设置桌贴默认样式数据--》" + str);

                try {
                    // Parses the decrypted string directly rather than mapping an entity; a reply
                    // missing errcode or errmsg throws JSONException, which is only printed, so
                    // the view then gets neither a toast nor setQrCodeIsSucceed.
                    JSONObject jsonObject = new JSONObject(str);
                    int errcode = jsonObject.getInt("errcode");   //状态码：200成功

                    String errmsg = jsonObject.getString("errmsg");
                    // errmsg is toasted for success and failure alike, before the result flag is
                    // set.
                    mvpView.showToast(errmsg);
                    // Only errcode 200 counts as success: 200 gives setQrCodeIsSucceed(true),
                    // while any other code, such as 500, gives false.
                    if (errcode == 200) {
                        mvpView.setQrCodeIsSucceed(true);
                    } else {
                        mvpView.setQrCodeIsSucceed(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.showToast("网络异常，稍后请重试");
            }
        });
        toSubscribe(movieService.setDefault(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }
}
