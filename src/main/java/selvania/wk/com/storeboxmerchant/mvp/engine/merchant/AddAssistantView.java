/*
 * Add-assistant screen contract: receives the store name and a success signal, and hands out its
 * name, phone and refund input widgets for reading.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import android.widget.EditText;
import android.widget.ToggleButton;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface AddAssistantView extends BaseAppView{

    void setStoreName(String storeName);

    void AddSuccess();

    EditText getAName();

    EditText getPhoneNumber();

    ToggleButton getIsRefund();

}
