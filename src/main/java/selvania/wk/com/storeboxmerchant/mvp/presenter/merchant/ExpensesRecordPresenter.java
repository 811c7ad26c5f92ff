/*
 * Fetches the merchant's payment records and hands them to the view as a list, or tells the view
 * the result is empty. payRecord sends only the default parameters through MovieService and parses
 * the encrypted reply into ExpensesRecordEntity items.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ExpensesRecordEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ExpensesRecordView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

/**
 * 商户缴费记录
 */

public class ExpensesRecordPresenter extends BasePresenter<ExpensesRecordView> {
    /**
     * Endpoint interface built once per presenter from the shared Retrofit client.
     */
    private MovieService movieService= AppClient.retrofit().create(MovieService.class);
    public ExpensesRecordPresenter(ExpensesRecordView expensesRecordView, Context context) {
        super(expensesRecordView, context);
    }

    public void payRecord(){
        // The inherited parameter collections are shared across calls, so they are cleared before
        // defaultParams refills them.
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.i("Shang","商户缴费记录请求参数->"+params.toString());
        toSubscribe(movieService.payRecord(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The reply is decrypted here only for logging; parsing below takes the
                        // encrypted entity itself.
                        LogUtils.i("Shang","商户缴费记录返回数据--》"+new EncryptionUtil().decryptall(encryptionEntity));
                        List<ExpensesRecordEntity> expensesRecordEntities = returnLoginEntity(encryptionEntity,ExpensesRecordEntity.class);
                        // Only a null list triggers setEmptyEntity; a list with zero items is
                        // still passed to setExpensesRecordEntity.
                        if (expensesRecordEntities!=null){
                            mvpView.setExpensesRecordEntity(expensesRecordEntities);
                        }else {
                            mvpView.setEmptyEntity();
                        }
                    }
                },context,true));
    }
}
