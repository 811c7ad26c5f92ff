/*
 * Password-recovery view that supplies the phone number, its verification code and the new
 * password entered twice.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;

/**
 * 找回密码View
 */

public interface FindPwdView extends BaseAppView {
    String getnewRePwd();

    String getNewPwd();

    String getPhone();

    /**
     * The timer is passed in along with the request for the code.
     */
    String getPhoneCode(TimeCountUtils timer);
}
