/*
 * Searches bank branches by issuer code, city serial number and keyword, and hands the result to
 * the view. The view always gets exactly one outcome: setBranchData with the list on errcode 200,
 * or setBranchDataFailure. The failure covers an undecodable reply, any other errcode and a
 * network error, which also shows a toast.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.BranchBankEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.SelectBankBranchView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class SelectBankBranchPresenter extends BasePresenter<SelectBankBranchView> {

    /**
     * One Retrofit service instance per presenter, used for the branch search.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    public SelectBankBranchPresenter(SelectBankBranchView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 检索开户支行
     */
    public void getBranchList(String keyType, String city_serial_number, CharSequence keyword) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("issins_code", keyType);
        params.put("city_serial_number", city_serial_number);
        // The keyword is stored as the CharSequence it was given, with no trimming or empty check.
        params.put("search", keyword);
        LogUtils.i("Shang", "查询开户支行信息请求参数-》" + params.toString());
        toSubscribe(movieService.getBranchBank(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        LogUtils.i("Shang", "查询开户支行信息返回数据--》" + new EncryptionUtil().decryptall(result));
                        // A null here means the reply could not be decoded. That path also ends in
                        // setBranchDataFailure.
                        BranchBankEntity branchBankEntity = returnErrmsgEntity(result, BranchBankEntity.class);
                        if (branchBankEntity != null) {
                            if (branchBankEntity.getErrcode() == 200) {
                                mvpView.setBranchData(branchBankEntity.getData());
                            } else {
                                mvpView.setBranchDataFailure();
                            }
                        } else {
                            mvpView.setBranchDataFailure();
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // On a network error a toast is shown, and the failure callback still runs
                        // so the view can leave its loading state.
                        mvpView.showToast("网络异常，稍后请重试");
                        mvpView.setBranchDataFailure();
                    }
                }));
    }
}
