/*
 * Queries the merchant's itemised bills and passes the result to the view. checkBill sends only
 * the default parameters, parses the reply as a QueryOnTimeBillEntity and calls ResultUpdateUI on
 * success.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.QueryOnTimeBillEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.LeadingOutBillView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

/**
 * 逐笔账单实现类
 */

public class LeadingOutBillPresenter extends BasePresenter<LeadingOutBillView> {
    /**
     * Endpoint interface created once per presenter from the shared Retrofit client.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public LeadingOutBillPresenter(LeadingOutBillView leadingOutBillView, Context context) {
        super(leadingOutBillView, context);
    }

    public void checkBill() {
        // The inherited parameter collections are cleared first so earlier requests leave nothing
        // behind before defaultParams refills them.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.queryBill(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        QueryOnTimeBillEntity leadBillEntity = returnErrmsgEntity(encryptionEntity,QueryOnTimeBillEntity.class);
                        if(leadBillEntity!=null){
                            // Only the string errcode "200" updates the view; "1000" has an empty
                            // branch, and it, like any other code or a null result, leaves the
                            // view unchanged with no message.
                            if ("200".equals(leadBillEntity.getErrcode())){
                                mvpView.ResultUpdateUI(leadBillEntity);
                            }else if ("1000".equals(leadBillEntity.getErrcode())){

                            }
                        }
                    }
                },context));
    }
}
