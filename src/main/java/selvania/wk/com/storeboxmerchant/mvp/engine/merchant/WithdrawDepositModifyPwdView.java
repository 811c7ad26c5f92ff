/*
 * Password-change contract whose getters expose the old, new and repeated password fields and a
 * code field as EditTexts, so outside code can read what was entered.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import android.widget.EditText;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface WithdrawDepositModifyPwdView extends BaseAppView {

    EditText getOldPwd();

    EditText getNewPwd();

    EditText getReNewPwd();

    EditText getEtCode();

    void successInfo();  //提示成功信息
}
