/*
 * Fetches the shop's recharge channel list and passes it to the CardChannelStatisView, building
 * the request from the inherited params maps after clearing them and adding the stored shop_id.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeChannelEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CardChannelStatisView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class CardChannelStatisPresenter extends BasePresenter<CardChannelStatisView> {

    /**
     * Endpoint interface from AppClient's Retrofit instance, reused for the single request below.
     */
    private MovieService movieService;

    public CardChannelStatisPresenter(CardChannelStatisView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //公众号充值渠道列表
    public void chargeMethod() {
        // Clearing first drops keys left by an earlier call on this presenter.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.chargeMethod(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {
                        RechargeChannelEntity recharEntity = returnErrmsgEntity(data, RechargeChannelEntity.class);
                        // Every branch of onNext hands setChargeList a value, so the view is told
                        // once per reply. It gets the list on 200, null plus a toast of the server
                        // message on other codes, and null when decoding returns null.
                        if (recharEntity != null) {
                            if (recharEntity.getErrcode() == 200) {
                                mvpView.setChargeList(recharEntity.getData());
                            } else {
                                mvpView.showToast(recharEntity.getErrmsg());
                                mvpView.setChargeList(null);
                            }
                        } else {
                            mvpView.setChargeList(null);
                        }

                    }
                }, context, true));
    }
}
