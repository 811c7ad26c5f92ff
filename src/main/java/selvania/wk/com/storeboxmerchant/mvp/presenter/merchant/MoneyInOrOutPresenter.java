/*
 * Moves change money in or out. Flag "3" calls outToFreeMoney with only the fee; any other flag
 * calls getMoneyInOrOut with shop id, type set to the flag, and fee. The reply is decrypted to raw
 * JSON and its errcode read directly: 200 calls operateSucess, and the listed 5700x codes map to
 * toasts.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MoneyInOrOutView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/*
**零钱转入或转出业务层
**
* */
public class MoneyInOrOutPresenter extends BasePresenter<MoneyInOrOutView> {
private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    public MoneyInOrOutPresenter(MoneyInOrOutView mvpView, Context context) {
        super(mvpView, context);
    }

    public void opetateMoney(String flag,String money){
        params.clear();
        paramsBody.clear();
        defaultParams();
        Observable<EncryptionEntity> observable;
        // The flag string is sent as type unchanged for every value except "3".
        if ("3".equals(flag)){
            params.put("fee",money);
            observable =movieService.outToFreeMoney(SpellParams(),returnParamsBody(params,paramsBody));
        }else {
            params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
            params.put("type",flag);
            params.put("fee",money);
            observable=  movieService.getMoneyInOrOut(SpellParams(),returnParamsBody(params,paramsBody));
        }

        toSubscribe(observable, new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // The reply is parsed by hand from the decrypted JSON rather than mapped to a
                // result class, so only errcode is read.
                String json = new EncryptionUtil().decryptall(entity);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    int errcode = jsonObject.getInt("errcode");
                    // Codes not listed here give no feedback. A JSONException, for example from a
                    // missing errcode, is only printed.
                    if (200 == errcode) {
                        mvpView.operateSucess();
                    } else if (57001 == errcode) {
                        ToastUtil.show(context,"金额不能为空");
                    } else if (57003 == errcode) {
                        ToastUtil.show(context,"转入金额不得大于可提现金额");
                    } else if (57002== errcode){
                        ToastUtil.show(context,"转出金额不得大于余额");
                    } else if (57004==errcode){
                        ToastUtil.show(context,"操作失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            // Network failures are passed to this empty handler, so nothing is added here on
            // error.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

}
