/*
 * Fills the back button, title and web view fields of RedDescribeActivity by id from the given
 * source when bound, and sets them to null when unbound. The InnerUnbinder keeps the activity
 * until unbind, which can run once; a second call throws because the reference is already cleared.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class RedDescribeActivity$$ViewBinder<T extends RedDescribeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RedDescribeActivity$$ViewBinder.InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RedDescribeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field name if the id is absent or the view has another
      // class.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.wvMessageDetails = finder.findRequiredViewAsType(source, R.id.wv_message_details, "field 'wvMessageDetails'", ProgressWebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.wvMessageDetails = null;

      this.target = null;
    }
  }
}
