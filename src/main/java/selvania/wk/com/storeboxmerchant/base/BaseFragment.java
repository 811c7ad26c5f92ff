/*
 * Base class for fragments that inflate a layout, bind views, then set up and wire them.
 * onCreateView inflates getLayoutView(), binds ButterKnife fields, then calls setupViews and
 * setListener in that order. Toast, progress and login helpers forward to the host activity only
 * when it is a BaseActivity. The toActivity helpers build explicit Intents from this fragment.
 */
package selvania.wk.com.storeboxmerchant.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;

/**
 * Fragment基类：加载getLayoutView布局，绑定控件，再调用setupViews和setListener
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutView(), container, false);
        // Binding comes before setupViews and setListener, so fields marked for ButterKnife are
        // filled when those methods read them.
        ButterKnife.bind(this, view);
        setupViews(view);
        setListener();
        return view;
    }

    /**
     * 布局资源ID
     */
    protected abstract int getLayoutView();

    /**
     * 初始化视图
     */
    protected abstract void setupViews(View view);

    /**
     * 设置监听事件
     */
    protected abstract void setListener();

    /**
     * 重新加载数据，MainActivity再次点击当前Tab时调用
     */
    public void refresh() {
    }

    public void showToast(String message) {
        // When the host is not a BaseActivity, or the fragment is detached and getActivity returns
        // null, instanceof is false and the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(message);
        }
    }

    public void showProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    public void closeProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeProgress();
        }
    }

    public void toLoginMotion() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).toLoginMotion();
        }
    }

    public void toActivity(Class<?> clz) {
        toActivity(clz, null);
    }

    public void toActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        // A null bundle is allowed and adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }
}
