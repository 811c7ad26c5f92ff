/*
 * Binds the three views of WebBusinessInformationActivity from a source view tree and wires its
 * back button to the activity's onViewClicked through a debouncing click listener. bind only
 * creates an InnerUnbinder, whose constructor does every lookup. unbind reverses the work by
 * nulling the fields and detaching the listener, and it may run only once per binding.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class WebBusinessInformationActivity$$ViewBinder<T extends WebBusinessInformationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WebBusinessInformationActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button so that unbind can remove its click listener, because target.btnBack
     * has already been set to null by then.
     */
    private View view2;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
      target.btnBack = finder.<LinearLayout>castView(view, R.id.btn_back, "field 'btnBack'");
      view2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.activeWebview = finder.findRequiredViewAsType(source, R.id.active_webview, "field 'activeWebview'", ProgressWebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding is cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.activeWebview = null;

      view2.setOnClickListener(null);
      view2 = null;
      this.target = null;
    }
  }
}
