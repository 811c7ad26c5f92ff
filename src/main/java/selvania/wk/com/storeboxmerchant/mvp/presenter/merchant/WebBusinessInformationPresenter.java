/*
 * Fetches the merchant's stored information and hands it to the view to open the edit screen, and
 * can be triggered from page JavaScript. changeShopInfo is exposed to a WebView through
 * @JavascriptInterface and only starts getMerchantInfo. getMerchantInfo resets the parameter maps,
 * sends the request and parses the reply with returnErrmsgEntity. Each outcome shown here ends in
 * toEditMerchant: with the data on errcode 200, and with null on any other code, an unparsed reply
 * or a network error.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WebBusinessInformationView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class WebBusinessInformationPresenter extends BasePresenter<WebBusinessInformationView> {
    /**
     * Per-instance service proxy, created through AppClient at construction.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public WebBusinessInformationPresenter(WebBusinessInformationView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 供网页js调用：获取商户信息后进入编辑
     **/
    @JavascriptInterface
    public void changeShopInfo() {
        // On Android, WebView calls interface methods like this one from a background thread, not
        // the UI thread. This method only starts the same request a native caller would.
        getMerchantInfo();
    }

    /**
     * 获取商户信息
     **/
    public void getMerchantInfo() {
        // The shared maps are cleared and refilled with defaults only; this request adds no keys
        // of its own.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.getMerchantInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                EditMerchantInfoEntity editMerchantInfoEntity = returnErrmsgEntity(entity, EditMerchantInfoEntity.class);
                if (editMerchantInfoEntity != null) {
                    if (editMerchantInfoEntity.getErrcode() == 200) {
                        mvpView.toEditMerchant(editMerchantInfoEntity.getData());
                    }else {
                        // A non-200 code is passed on as null, the same signal the view gets for
                        // every failure.
                        mvpView.toEditMerchant(null);
                    }
                }else {
                   // A reply that returnErrmsgEntity could not turn into an entity is treated like
                   // a failed code.
                   mvpView.toEditMerchant(null);
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // The error is printed, and then the view gets null, just as it does for a failed
                // reply.
                ThrowableExtension.printStackTrace(e);
                mvpView.toEditMerchant(null);
            }
        }));
    }
}
