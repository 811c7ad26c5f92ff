/*
 * Contract for a payment screen that takes state, tip and success text through setters, and
 * exposes its text and image widgets through getters so outside code can read or change them
 * directly.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import android.widget.ImageView;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface WeiChatToLineView extends BaseAppView {

    //更改状态信息
    void setState(String Price);

    //更改提示信息
    void setTipInfo(String tipInfo);

    //支付成功
    void setSuccess(String msg);

    TextView getTel();

    TextView getWeiChantToLine();

    TextView getConfirm();

    ImageView getArrow();

    TextView getTipInfo();
}
