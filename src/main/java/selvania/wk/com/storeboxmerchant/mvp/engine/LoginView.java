/*
 * Login screen contract: it supplies the username, password and phone code, and receives a token,
 * hint text, a store list, a store count or a shop-info failure.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;

/**
 * LoginView
 */

public interface LoginView extends BaseAppView {
    /**
     * Called with the token obtained after a successful login.
     */
    void ResultUpdateUI(String token);
    void hintContent(String str);
    String getUserName();
    String getPassWord();
    void toSelectactivity(List<StoreMessageEntity> list);
    void updataStoreResult(int num);
    /**
     * Receives the raw Throwable, so the view decides how to present the failure.
     */
    void ShopInfoFail(Throwable e);
    String getPhoneCode();

}
