/*
 * Edit-assistant screen contract: exposes its name and refund widgets and current Intent for
 * reading, and accepts the assistant's name, store, refund flag, QR image URL, WeChat binding
 * state, phone and a success signal.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ToggleButton;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ModifyAssistantView extends BaseAppView {
    EditText getAName();

    ToggleButton getIsRefund();

    Intent getCurrentIntent();

    void setAName(String aNamePhone);

    void setStoreName(String storeName);

    /**
     * Takes a boxed Boolean, so a null value can reach the implementer and must be handled there.
     */
    void setIsRefund(Boolean isRefund);

    void setQrcodeImage(String imageUrl);

    void setIsBindWeiChat(String isBindWeiChat);

    void setPhoneNumber(String phoneNumber);

    void setSuccess();
}
