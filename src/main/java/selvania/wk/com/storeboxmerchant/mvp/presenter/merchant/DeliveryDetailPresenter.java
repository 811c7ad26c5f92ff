/*
 * Fetches delivery detail rows of one type for the shop id saved in preferences and shows them in
 * a DeliveryDetailView. getDeliveryDetail clears and refills the inherited request maps, then
 * calls the getTransferDetail endpoint of the MovieService made in the constructor. The response
 * listener decodes a DeliveryDetailEntity and either passes its data list to updateUI or falls
 * back to failedNoDatas. The last list that was shown is kept in mData.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.DeliveryDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.DeliveryDetailView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class DeliveryDetailPresenter extends BasePresenter<DeliveryDetailView> {
    private MovieService movieService;
    private List<DeliveryDetailEntity.DataBean> mData;

    public DeliveryDetailPresenter(DeliveryDetailView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * type goes into the request unchanged next to shop_id; the maps are cleared first because
     * every call of this presenter shares them.
     */
    public void getDeliveryDetail(String type) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("type", type);

        toSubscribe(movieService.getTransferDetail(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        DeliveryDetailEntity mDetailEntity = returnErrmsgEntity(encryptionEntity, DeliveryDetailEntity.class);
                        if (mDetailEntity != null) {

                            // Success needs both errcode 200 and non-null data; 200 with null data
                            // is treated like an error and calls failedNoDatas without a toast.
                            if (mDetailEntity.getErrcode() == 200) {
                                if (mDetailEntity.getData() != null) {
                                    mData = mDetailEntity.getData();
                                    mvpView.updateUI(mData);
                                } else {
                                    mvpView.failedNoDatas();
                                }
                            } else {
                                // On any other errcode the server's errmsg is shown, and then the
                                // empty state is shown as well.
                                ToastUtil.show(context, mDetailEntity.getErrmsg());
                                mvpView.failedNoDatas();
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // A network failure ends in the same failedNoDatas as an error response,
                        // but shows no message here. A response that cannot be decoded to an
                        // entity calls neither updateUI nor failedNoDatas.
                        mvpView.failedNoDatas();
                    }
                })

        );


    }
}
