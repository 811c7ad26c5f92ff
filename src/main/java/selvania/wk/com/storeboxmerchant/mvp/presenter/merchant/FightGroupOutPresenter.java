/*
 * Loads the log of activity funds transferred out and passes it to the view, or signals an empty
 * state. walletLog sends only the default parameters, logs the decrypted reply, and parses the
 * encrypted reply as a list of WalletLogEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.WalletLogEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.FightGroupOutView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class FightGroupOutPresenter extends BasePresenter<FightGroupOutView> {
    private MovieService movieService= AppClient.retrofit().create(MovieService.class);
    public FightGroupOutPresenter(FightGroupOutView fightGroupOutView, Context context) {
        super(fightGroupOutView, context);
    }

    public void walletLog(){
        // Clearing first keeps entries from a previous request out of the shared inherited
        // parameters; defaultParams must come after the clears.
        params.clear();
        paramsBody.clear();
        defaultParams();
        LogUtils.i("Shang","活动资金转出记录请求参数->"+params.toString());
        toSubscribe(movieService.walletLog(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The reply is decrypted here only for the log line; the parsing call
                        // below takes the encrypted entity itself.
                        LogUtils.i("Shang","活动资金转出记录返回数据--》"+new EncryptionUtil().decryptall(encryptionEntity));
                        List<WalletLogEntity> walletLogEntities = returnLoginEntity(encryptionEntity,WalletLogEntity.class);
                        // Both a null list and a list of zero items go to setEmpty, so
                        // setWalletLogEntityList always receives at least one entry.
                        if (walletLogEntities!=null&&walletLogEntities.size()>0){
                            mvpView.setWalletLogEntityList(walletLogEntities);
                        }else {
                            mvpView.setEmpty();
                        }
                    }
                },context,true));
    }
}
