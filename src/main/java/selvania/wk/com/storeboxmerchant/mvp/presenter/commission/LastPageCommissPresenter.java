/*
 * Requests one page of commission-share records for the payment end page. payCommissionList fills
 * the shared params with the page number, the stored shop_id and the stored account, then
 * subscribes to payCommissionList. A 200 response calls setCommissionEntity when data is present
 * and setEmptyCommissionEntity when it is not. A null result or any other code calls nothing on
 * the view, and no network-failure listener is passed.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.commission;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.LastPageCommissView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 支付尾页-佣金分享明细展示
 */
public class LastPageCommissPresenter extends BasePresenter<LastPageCommissView> {

    private MovieService movieService;

    public LastPageCommissPresenter(LastPageCommissView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * @param page 页码
     */
    public void payCommissionList(int page) {
        params.clear();
        paramsBody.clear();

        defaultParams();
        params.put("page", page);
        // shop_id is read with getSaveString and account_id with getString, two different
        // SharePreferenceUtil accessors, under the keys "shop_id" and "account".
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("account_id", SharePreferenceUtil.getString(context, "account"));
        LogUtils.i("Shang", "支付尾页佣金列表请求参数-》" + params.toString());
        toSubscribe(movieService.payCommissionList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                LogUtils.i("Shang", "支付尾页佣金列表明细数据--》" + new EncryptionUtil().decryptall(encryptionEntity));
                // Parsed with returnEntity, the same helper the commission list requests use,
                // rather than returnErrmsgEntity.
                CommissionResult commissionResult = returnEntity(encryptionEntity, CommissionResult.class);
                if (commissionResult != null) {
                    if (200 == commissionResult.getErrcode()) {
                        CommissionEntity commissionEntity = commissionResult.getData();
                        if (commissionEntity != null) {
                            mvpView.setCommissionEntity(commissionEntity);
                        } else {
                            // A 200 response without data still gives the view a callback, so it
                            // can show its empty state.
                            mvpView.setEmptyCommissionEntity();
                        }
                    }
                }
            }
        }, context, true));
    }
}
