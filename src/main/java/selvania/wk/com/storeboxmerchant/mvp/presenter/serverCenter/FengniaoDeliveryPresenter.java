/*
 * Asks the server to open the Fengniao delivery service for the current shop and reacts to the
 * decrypted reply. startDeliveryService fills the request maps inherited from BasePresenter and
 * sends them through MovieService.openService. On a reply it reads errcode: 200 shows the server
 * message and calls the view's openService, 52005 opens a dialog leading to StorePreviewActivity,
 * and any other code only shows the message.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.activity.serverCenter.StorePreviewActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.FengniaoDeliveryView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class FengniaoDeliveryPresenter extends BasePresenter<FengniaoDeliveryView> {
    /**
     * Retrofit-created API, built once in the constructor and reused for each request this
     * presenter sends.
     */
    private MovieService movieService;
    public FengniaoDeliveryPresenter(FengniaoDeliveryView mvpView,Context mContext) {
        super(mvpView,mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void startDeliveryService() {
        // params and paramsBody are presenter fields shared by every request, so they are cleared
        // before defaultParams runs and the call's own keys are added; without the clear, keys
        // from an earlier request would be sent again.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // platform is always the fixed string "2"; shop_id is read from shared preferences each
        // time, so the current saved shop is used.
        params.put("platform","2");
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.openService(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        //得到JsonObject字串
                        String jsonResult = new EncryptionUtil().decryptall(encryptionEntity);
                        try {
                            // getInt and getString throw JSONException when a key is missing or of
                            // the wrong type; that lands in the catch below, where the view gets
                            // no callback and no toast is shown.
                            JSONObject jsonObject = new JSONObject(jsonResult);
                            int errcode = jsonObject.getInt("errcode");
                            String errmsg = jsonObject.getString("errmsg");

                            if (200 == errcode) {
                                ToastUtil.show(context, errmsg);
                                mvpView.openService();
                            }else if(52005 == errcode){
                                showNoticeDialog();
                            } else {
                                ToastUtil.show(context, errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    // This failure callback has an empty body, so the view is not told about a
                    // network error.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Shown only for errcode 52005; the message asks the merchant to set the store phone and
     * address on the website before Fengniao can be opened.
     */
    private void showNoticeDialog() {
        CommonDialog.createDialog(context,false,true,true,true)
                .setMessage("开通蜂鸟需要门店电话和门店地址，请去官网进行设置。")
                .setTextCancel("取消")
                .setTextOk("去设置")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        Intent intent = new Intent(context,StorePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        // StorePreviewActivity receives the int extra state set to 1 through the
                        // bundle.
                        bundle.putInt("state",1);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                    // The cancel callback has no body.
                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
    }

}
