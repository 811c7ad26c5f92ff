/*
 * Fragment base that creates its presenter once the view exists and then starts the subclass's
 * data request.
 */
package selvania.wk.com.storeboxmerchant.mvp;

import android.os.Bundle;
import android.view.View;

import selvania.wk.com.storeboxmerchant.base.BaseFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment<BasePresenter<BaseAppView>> {
    protected P mvpPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before requestNetworkData runs, so subclasses can use
        // mvpPresenter there; it is rebuilt each time the view is recreated.
        mvpPresenter = createPresenter();
        requestNetworkData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 返回创建V层的Presenter对象
     */
    protected abstract P createPresenter();

    /**
     * 实现当前fragment数据请求
     */
    protected abstract void requestNetworkData();
}
