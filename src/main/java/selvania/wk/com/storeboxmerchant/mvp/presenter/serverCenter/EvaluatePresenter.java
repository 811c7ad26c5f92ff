/*
 * Loads evaluations page by page for the EvaluateView: getEvaluateList resets the inherited
 * request maps, adds the page number and sends the request through MovieService. The reply is
 * decoded into EvaluateResult and routed to an empty-state, a data or an error callback on the
 * view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.EvaluateEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.EvaluateResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.EvaluateView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

/**
 *
 * Evaluate the page Presenter
 */

public class EvaluatePresenter extends BasePresenter<EvaluateView> {
   /**
    * Retrofit proxy created from AppClient.retrofit() for this presenter.
    */
   MovieService movieService= AppClient.retrofit().create(MovieService.class);
    public EvaluatePresenter(EvaluateView mvpView, Context context) {
        super(mvpView, context);
    }
    /**
     * Loads one page of evaluations
     */
    public void getEvaluateList(int page) {
        // params and paramsBody are shared across requests, so they are cleared and reset to
        // defaults before page is added.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // page is put as an int; page 1 is the one the empty check below treats specially.
        params.put("page",page);
        LogUtils.i("Shang","评论列表请求参数--》"+params.toString());
        toSubscribe(movieService.getEvaluateList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // Decrypts the reply only to log it; the entity below is decoded
                        // separately by returnEntity.
                        LogUtils.i("Shang","评论列表数据--》"+new EncryptionUtil().decryptall(encryptionEntity));
                        EvaluateResult evaluateResult=returnEntity(encryptionEntity,EvaluateResult.class);
                        if (evaluateResult != null) {
                            EvaluateEntity evaluateEntity = evaluateResult.getData();
                            if(null != evaluateEntity){
                                // A null list on page 1 counts as empty.
                                if (page == 1 && (evaluateEntity.getList() == null || evaluateEntity.getList().size() == 0)) {
                                    // The empty state is used only on the first page, so the view
                                    // receives empty later pages through setEvaluateEntity.
                                    mvpView.emptyListData(evaluateEntity);
                                } else {
                                    mvpView.setEvaluateEntity(evaluateEntity);
                                }
                            }
                        } else {
                            // An undecodable reply shows the same message as a network failure; a
                            // result with null data gives no callback.
                            mvpView.error("网络异常，稍后请重试");
                        }
                    }
                }, context,true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.error("网络异常，稍后请重试");
                    }
                }));
    }

}
