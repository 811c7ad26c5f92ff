/*
 * Binds DefaultWebActivity's views for ButterKnife. bind creates an InnerUnbinder, and its
 * constructor looks up the title text view and the progress web view by id and stores them in the
 * activity's fields. It also wires the back button to onViewClicked. unbind reverses each step, so
 * the activity must not touch those fields after it.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class DefaultWebActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.DefaultWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the back-button view so that unbind can later detach the listener; a null
   * target marks the binder as already unbound.
   */
  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.DefaultWebActivity> implements Unbinder {
    protected T target;

    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.activeWebview = finder.findRequiredViewAsType(source, R.id.market_active_webview, "field 'activeWebview'", ProgressWebView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, instead of clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.activeWebview = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
