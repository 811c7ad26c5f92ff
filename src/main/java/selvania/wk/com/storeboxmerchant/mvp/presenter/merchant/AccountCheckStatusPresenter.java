/*
 * Fetches two things from the backend for the account-opening progress screen: the merchant's info
 * and the electronic agreement URL. It uses the Retrofit MovieService and reports each result to
 * the AccountCheckStatusView. Both requests follow one pattern. Each empties the inherited params
 * and paramsBody maps, adds the default encrypted parameters, then subscribes through toSubscribe
 * with a ProgressSubscriber whose listener handles the reply. Because those maps are presenter
 * state shared by every call, each request rebuilds them from empty before sending.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AccountCheckStatusView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

//获取开户进度
public class AccountCheckStatusPresenter extends BasePresenter<AccountCheckStatusView> {

    /**
     * Retrofit service proxy, created once in the constructor and reused by both requests.
     */
    private MovieService movieService;

    public AccountCheckStatusPresenter(AccountCheckStatusView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Calls getMerchantInfo and always ends in toEditMerchant: the data when errcode is 200,
     * otherwise null, so the view must read null as "no info".
     */
    public void getBankList() {
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        toSubscribe(movieService.getMerchantInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // returnErrmsgEntity decodes the encrypted reply into EditMerchantInfoEntity; a
                // null result falls to the else branch below.
                EditMerchantInfoEntity result = returnErrmsgEntity(encryptionEntity, EditMerchantInfoEntity.class);
                if (result != null && result.getErrcode() == 200) {
                    mvpView.toEditMerchant(result.getData());
                } else {
                    mvpView.toEditMerchant(null);
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A network failure is reported exactly like a server error, as
                // toEditMerchant(null).
                mvpView.toEditMerchant(null);
            }
        }));
    }

    /**
     * Decrypts the reply itself and reads raw fastjson instead of mapping to an entity. Errcode
     * 200 loads data.url into the view's web view; any other code shows errmsg as a toast.
     */
    public void getElectronicAgreement(){
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        toSubscribe(movieService.getElectronicAgreement(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String result = encryptionUtil.decryptall(encryptionEntity);
                LogUtils.i("Shang",result);
                JSONObject object = JSON.parseObject(result);
                if(object.getInteger("errcode") == 200){
                    mvpView.setWebView(object.getJSONObject("data").getString("url"));
                }else{
                    mvpView.showToast(object.getString("errmsg"));
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // On network failure only the stack trace is printed; the view gets no callback
                // here.
                e.printStackTrace();
            }
        }));
    }
}
