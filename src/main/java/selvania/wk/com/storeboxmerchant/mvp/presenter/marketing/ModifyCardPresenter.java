/*
 * Backs the screen for editing a stored-value card. It loads the shop list, loads one card's
 * details, deactivates a card and changes which shops a card applies to. Each method rebuilds the
 * inherited params and paramsBody maps, adds the card_id or shop_ids it needs, and sends the
 * request through toSubscribe with a ProgressSubscriber. Results go back through the
 * ModifyCardView callbacks: setStoreList and setCardDesEntity deliver data, stopSuccess and
 * modifySuccess report completed changes, and showToast carries server messages or a fixed
 * network-error text.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrMsgListEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.CardDesResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ModifyCardView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ModifyCardPresenter extends BasePresenter<ModifyCardView> {
    private MovieService movieService ;

    public ModifyCardPresenter(ModifyCardView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }
    /**
     * 门店列表
     */
    public void getStoreList(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        // No shop_id or other entry is added, so the request carries only what defaultParams put
        // in.
        toSubscribe(movieService.shopList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The decoded list goes to the view without an errcode check, so the view
                        // gets whatever returnLoginEntity produced.
                        List<StoreMessageEntity> list = returnLoginEntity(encryptionEntity, StoreMessageEntity.class);
                        mvpView.setStoreList(list);
                    }
                },context,false));
    }
    /**
     * 储值卡详情
     */
    public void cardDetail(String card_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("card_id",card_id);
        LogUtils.i("Shang","储值卡详情请求参数-》"+params.toString());
        toSubscribe(movieService.cardDetail(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        EncryptionUtil encryptionUtil = new EncryptionUtil();
                        // The body is decrypted here only for the log line; returnEntity decodes
                        // the same EncryptionEntity again in a separate call to build the result.
                        String decryp = encryptionUtil.decryptall(encryptionEntity);
                        Log.i("Shang", "储值卡详情返回-》" + decryp );
                        CardDesResult cardDesResult = returnEntity(encryptionEntity, CardDesResult.class);
                        // A null result shows nothing; a non-200 errcode shows the server's
                        // errmsg.
                        if ( null != cardDesResult) {
                            if (200 ==  cardDesResult.getErrcode()){
                                mvpView.setCardDesEntity(cardDesResult.getData());

                            }
                            else{
                                mvpView.showToast(cardDesResult.getErrmsg());
                            }
                        }
                    }
                },context, true,new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                        mvpView.showToast("网络异常，稍后请重试");
                    }
                }));
    }

    /**
     * 停用储值卡
     */
    public void stopCard(String card_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("card_id",card_id);
        LogUtils.i("Shang","停用储值卡请求参数-》"+params.toString());
        toSubscribe(movieService.stopCard(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        EncryptionUtil encryptionUtil = new EncryptionUtil();
                        String decryp = encryptionUtil.decryptall(encryptionEntity);
                        Log.i("Shang", decryp);
                        // If the JSON cannot be parsed or has no errcode, errcode stays 0 and the
                        // else branch runs with an empty errmsg.
                        int errcode = 0;
                        String errmsg = "";
                        try {
                            // Unlike the other requests in this class, this one reads errcode and
                            // errmsg from the raw decrypted JSON instead of decoding into an
                            // entity class.
                            JSONObject jsonObject = new JSONObject(decryp);
                                 errcode = jsonObject.getInt("errcode");
                                 errmsg = jsonObject.getString("errmsg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(200 == errcode){
                            // The server's message is shown on success too, before stopSuccess
                            // notifies the view.
                            ToastUtil.show(context, errmsg);
                            mvpView.stopSuccess();
                        } else {
                            ToastUtil.show(context, errmsg);
                        }
                    }
                },context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                        mvpView.showToast("网络异常，稍后请重试");
                    }
                }));
    }

    /**
     * 修改适用门店
     */
    public void addCardShop(String card_id, String shop_ids){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("card_id", card_id);
        // shop_ids is sent as a single string, in whatever format the caller built.
        params.put("shop_ids", shop_ids);
        LogUtils.i("Shang","修改参与门店请求参数-》"+params.toString());
        toSubscribe(movieService.addCardShop(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrMsgListEntity errMsgListEntity = returnErrmsgEntity(encryptionEntity, ErrMsgListEntity.class);
                        // Success is judged only by errcode 200; the view then gets modifySuccess
                        // with no message.
                        if(200 == errMsgListEntity.getErrcode()){
                            mvpView.modifySuccess();
                        } else {
                            mvpView.showToast(errMsgListEntity.getErrmsg());
                        }
                    }
                },context, true,new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                        mvpView.showToast("网络异常，稍后请重试");
                    }
                }));
    }
}
