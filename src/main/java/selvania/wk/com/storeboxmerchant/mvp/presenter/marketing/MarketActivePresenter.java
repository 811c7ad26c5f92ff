/*
 * Serves as the JavaScript bridge object for an H5 marketing page. Each @JavascriptInterface
 * method can be called from the page's script and forwards straight to the view. The two share
 * methods differ only in the type code passed to showShareWindow: 1 for the new-customer share and
 * 2 for the plain WeChat share.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.webkit.JavascriptInterface;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.MarketActiveView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class MarketActivePresenter extends BasePresenter<MarketActiveView> {
    private MovieService movieService ;
    public MarketActivePresenter(MarketActiveView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);

    }
    /**
     * H5  定义JavascriptInterface方式返回
     */
    @JavascriptInterface
    public void backToList(){
        // WebView calls bridge methods on a background thread, not the main thread, so the view's
        // backToList runs off the UI thread.
        mvpView.backToList();
    }

    /**
     * 分享到微信 （拉新）
     */
    @JavascriptInterface
    public void weChatShareExplain(String title, String content, String img, String url){
        mvpView.showShareWindow(title, content, img, url,1);
    }
    /**
     * 分享到微信
     */
    @JavascriptInterface
    public void saleWechatShareExplain(String title, String content, String img, String url){
        mvpView.showShareWindow(title, content, img, url,2);
    }
}
