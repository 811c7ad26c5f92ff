/*
 * Creates a card on the server and loads the merchant's store list for the card form. addCard
 * fills the base presenter's shared params map with the card type, fees, bound store ids and an
 * optional rule, then posts it. The result reaches AddCardView as a success callback or as a
 * message. getStoreList posts only the default parameters and hands the decoded list to the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrMsgListEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.AddCardView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class AddCardPresenter extends BasePresenter<AddCardView> {

    private MovieService movieService;

    public AddCardPresenter(AddCardView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * cardRule is read from the EditText at call time. Blank text leaves the rule key out of the
     * request rather than sending an empty value, and shop_ids is passed through as given.
     */
    public void addCard(int cardType, String cardfee, String backFee, String bindShop, EditText cardRule) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("card_type", cardType);
        params.put("cardfee", cardfee);
        params.put("backfee", backFee);
        params.put("shop_ids", bindShop);
        if (!TextUtils.isEmpty(cardRule.getText().toString()))
            params.put("rule", cardRule.getText().toString());
        LogUtils.i("Shang", "创建储值卡请求参数-》" + params.toString());
        toSubscribe(movieService.addCard(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity bannerSecretEntity) {
                        // The decrypted response is logged on its own before it is decoded again
                        // into ErrMsgListEntity below.
                        Log.i("Shang", "创建储值卡返回-》" + new EncryptionUtil().decryptall(bannerSecretEntity));
                        ErrMsgListEntity errmsgEntity = returnErrmsgEntity(bannerSecretEntity, ErrMsgListEntity.class);
                        // Errcode 200 shows the server message as a toast and calls addSuccess.
                        // Any other code sends the message through the view's showToast instead.
                        if (200 == errmsgEntity.getErrcode()) {
                            ToastUtil.show(context, errmsgEntity.getErrmsg());
                            mvpView.addSuccess();
                        } else {
                            mvpView.showToast(errmsgEntity.getErrmsg());
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    // Network failures come here and show a fixed retry message rather than any
                    // server text.
                    @Override
                    public void onError(Throwable e) {
                        mvpView.showToast("网络异常，稍后请重试");
                    }
                }));
    }

    //获取门店列表
    public void getStoreList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.shopList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity bannerSecretEntity) {
                        // returnLoginEntity decodes the response into a list of
                        // StoreMessageEntity, which is passed straight to setStoreList.
                        List<StoreMessageEntity> storeMsgList = returnLoginEntity(bannerSecretEntity, StoreMessageEntity.class);
                        mvpView.setStoreList(storeMsgList);
                    }
                }, context, true));
    }
}
