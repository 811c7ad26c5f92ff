/*
 * Adds two success callbacks: one with no arguments and one that carries a URL string.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

public interface WeChatOfficialView extends BaseAppView{

    void isSucceedWX();

    void isSucceedURL(String url);

}
