/*
 * Mostly pull-style: the view receives a red count through ResultUpdateUI and a flag through
 * submitRed, and exposes form values as getters. All of those getters return Strings except the
 * boolean getmark.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface StaggerView extends BaseAppView {
    void ResultUpdateUI(int numberRed);
    void submitRed(String flag);
    String getWeekSelect();
    String getMinRatio();
    String getMaxRatio();
    String getValidity();
    String getRedName();
    boolean getmark();
    String getStartTime();
    String getEndTime();
    String getEtRedsum();
    String getEtMoney();
    String getEtConsumption();

}
