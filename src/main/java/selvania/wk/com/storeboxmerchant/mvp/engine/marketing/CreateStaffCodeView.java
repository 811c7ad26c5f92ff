/*
 * Callbacks that receive an image result as a String and a success signal with no arguments.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 创建员工二维码
 */
public interface CreateStaffCodeView extends BaseAppView {

    void imageResult(String result);
    void setSuccess();
}
