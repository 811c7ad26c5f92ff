/*
 * Presenter for the problem feedback screen; it only passes its view and context to the base
 * presenter constructor and adds no requests of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ProblemFeedbackView;

public class ProblemFeedbackPresenter extends BasePresenter<ProblemFeedbackView> {

    public ProblemFeedbackPresenter(ProblemFeedbackView mView, Context context) {
        super(mView, context);
    }
}
