/*
 * Loads the service-table commission summary for the shop id saved under "shop_id", then chains a
 * request for page 1 of the commission order list. Later pages are loaded by calling
 * commissionOrderList directly with a page number. Each request clears and refills the shared
 * params maps, and reads the shop id from preferences again, so a changed shop id takes effect on
 * the next call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.commission;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.TableCommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.TableCommissionView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 总服务贴佣金：头部汇总 + 佣金订单列表
 */
public class TableCommissionPresenter extends BasePresenter<TableCommissionView> {

    private MovieService movieService;

    public TableCommissionPresenter(TableCommissionView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 服务贴佣金汇总；之后加载列表第一页
     */
    public void serviceInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.serviceInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                TableCommissionEntity entity = returnErrmsgEntity(encryptionEntity, TableCommissionEntity.class);
                // If the errcode is not 200 or data is missing, the header is left unset, but the
                // list is still requested.
                if (entity != null && entity.getErrcode() == 200 && entity.getData() != null) {
                    mvpView.setTableCommissionEntity(entity.getData());
                }
                // Page 1 is requested only after the summary response arrives, so the two requests
                // do not overlap on the shared params maps.
                commissionOrderList(1);
            }
        }, context, true));
    }

    /**
     * @param page 页码
     */
    public void commissionOrderList(int page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The page is sent exactly as given, with no range check on this side.
        params.put("page", page);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.commissionOrderList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                CommissionResult result = returnEntity(encryptionEntity, CommissionResult.class);
                // Unlike the summary, this response is not checked for errcode. Any non-null data
                // goes to the view, and a null result or null data goes to
                // setEmptyCommissionEntity.
                CommissionEntity commissionEntity = result == null ? null : result.getData();
                if (commissionEntity != null) {
                    mvpView.setCommissionEntity(commissionEntity);
                } else {
                    mvpView.setEmptyCommissionEntity();
                }
            }
        }, context, false));
    }
}
