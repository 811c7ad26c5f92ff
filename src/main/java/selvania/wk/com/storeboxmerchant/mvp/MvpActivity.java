/*
 * Creates the presenter before BaseActivity's onCreate runs, so work done inside that call can
 * already use mvpPresenter. Subclasses only supply createPresenter.
 */
package selvania.wk.com.storeboxmerchant.mvp;

import android.os.Bundle;

import selvania.wk.com.storeboxmerchant.base.BaseActivity;

/**
 * Base for activities whose presenter exists before setupViews runs.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    /**
     * This field is null until onCreate assigns it.
     */
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate calls setupViews and setListener, which may already use the
        // presenter.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回创建V层的Presenter对象
     */
    protected abstract P createPresenter();
}
