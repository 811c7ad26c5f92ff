/*
 * QR-code payment view: it gives the presenter the pay type and amount as strings, then shows a
 * result string.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.checkstand;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface QRCodePayView extends BaseAppView{

    void initLoad();

    void showResult(String result);

    String getPayType();

    String getAmount();
}
