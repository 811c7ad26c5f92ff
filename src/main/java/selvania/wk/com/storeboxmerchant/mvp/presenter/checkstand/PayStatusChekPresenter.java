/*
 * Adds no behaviour of its own; it only passes the view and context to the raw BasePresenter
 * constructor.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 检查收款权限开关
 */

public class PayStatusChekPresenter extends BasePresenter {

    public PayStatusChekPresenter(BaseAppView baseAppView, Context context) {
        super(baseAppView, context);
    }

}
