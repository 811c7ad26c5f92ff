/*
 * Looks up the back button, title, help button, shake list and web view of a ShakeListActivity,
 * assigns them to its fields, and clears them on unbind. All lookups happen in the InnerUnbinder
 * constructor. bind therefore returns only after every field is set, or throws at the first view
 * that is missing or of the wrong type. The returned Unbinder works once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class ShakeListActivity$$ViewBinder<T extends ShakeListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShakeListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      target.shakeList = finder.findRequiredViewAsType(source, R.id.shake_list, "field 'shakeList'", XRecyclerView.class);
      // This view must be a ProgressWebView, because the activity calls that class's own progress
      // and script methods on it.
      target.shakeWebView = finder.findRequiredViewAsType(source, R.id.shake_generalize_webView, "field 'shakeWebView'", ProgressWebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.shakeList = null;
      target.shakeWebView = null;

      // Clearing target makes a second unbind throw instead of running again.
      this.target = null;
    }
  }
}
