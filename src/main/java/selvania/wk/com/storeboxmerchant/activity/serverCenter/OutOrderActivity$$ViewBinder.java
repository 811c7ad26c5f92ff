/*
 * Binds OutOrderActivity's back button, title and order-state TabLayout from source by id when the
 * InnerUnbinder is built, failing during binding if any required view is missing or of another
 * type; unbind sets those three fields to null.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class OutOrderActivity$$ViewBinder<T extends OutOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OutOrderActivity> implements Unbinder {
    /**
     * Held only until unbind, so nothing here references the activity after its bindings are
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.orderStateTab = finder.findRequiredViewAsType(source, R.id.order_state_tab, "field 'orderStateTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, because target is set to null once the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.orderStateTab = null;

      this.target = null;
    }
  }
}
