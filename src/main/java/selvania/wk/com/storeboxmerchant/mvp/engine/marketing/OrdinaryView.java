/*
 * Mostly getters: the view supplies its form fields as Strings and a boolean mark, while
 * ResultUpdateUI receives an int and submitRed receives a text.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 普通红包页面
 */
public interface OrdinaryView extends BaseAppView{
    void ResultUpdateUI(int num);
    String getRedName();
    String getEtMoney();

    String getEtRedsum();
    String getEtConsumption();

    String getMinRatio();
    String getMaxRatio();
    String getValidity();

    boolean getmark();



    void submitRed(String text);
}
