/*
 * Shows the balance details of the group-buying activity fund and transfers that balance out.
 * walletDetail fetches and parses a WalletDetailEntity for the view; walletOper sends the transfer
 * request and, when the server answers 200, calls walletDetail again so the view shows fresh
 * figures. Both use only the default parameters and share the inherited parameter collections,
 * which each call clears first.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.WalletDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.FightGroupView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 拼团
 */

public class FightGroupPresenter extends BasePresenter<FightGroupView> {
    private MovieService movieService= AppClient.retrofit().create(MovieService.class);
    public FightGroupPresenter(FightGroupView fightGroupView, Context context) {
        super(fightGroupView, context);
    }

    /**
     * 活动资金详情
     */
    public void walletDetail(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        LogUtils.i("Shang","活动资金详情请求参数->"+params.toString());
        toSubscribe(movieService.walletDetail(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        LogUtils.i("Shang","活动资金详情返回数据--》"+new EncryptionUtil().decryptall(encryptionEntity));
                        WalletDetailEntity walletDetailEntity = returnErrmsgEntity(encryptionEntity,WalletDetailEntity.class);
                        // A null result or any errcode other than 200 leaves the view untouched,
                        // so a failed load shows nothing new.
                        if (walletDetailEntity!=null){
                            if (200==walletDetailEntity.getErrcode()){
                                mvpView.setWalletDetail(walletDetailEntity);
                            }
                        }
                    }
                },context,true));
    }

    /**
     * 转出金额
     */
    public void walletOper(){
        // No amount is added here; the request carries only what defaultParams puts in.
        params.clear();
        paramsBody.clear();
        defaultParams();
        LogUtils.i("Shang","活动资金转出操作请求参数->"+params.toString());
        toSubscribe(movieService.walletOper(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        LogUtils.i("Shang","活动资金转出操作返回数据--》"+new EncryptionUtil().decryptall(encryptionEntity));
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                        if (errmsgEntity==null){
                            return;
                        }
                        // The refresh runs only on success; walletDetail clears and refills the
                        // shared parameters itself, which doesn't touch this request, whose body
                        // was built before the call.
                        if (200==errmsgEntity.getErrcode()){
                            walletDetail();
                        }
                        // The server's message is shown for every non-null reply, success or
                        // failure, after any refresh has been started.
                        ToastUtil.show(context,errmsgEntity.getErrmsg().toString());
                    }
                },context,true));
    }

}
