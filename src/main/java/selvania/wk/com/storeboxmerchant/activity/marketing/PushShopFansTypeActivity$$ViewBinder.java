/*
 * Binds the back button, the title text and the list of PushShopFansTypeActivity to their views.
 * It attaches no listeners. unbind clears the three fields and then the target, so a second unbind
 * throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PushShopFansTypeActivity$$ViewBinder<T extends PushShopFansTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PushShopFansTypeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Each binder can be unbound only once; a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.recyclerview = null;

      this.target = null;
    }
  }
}
