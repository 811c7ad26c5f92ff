/*
 * Binds the back button, title and order status tabs of the order list screen, and returns an
 * unbinder that clears them. bind passes the finder and source to InnerUnbinder, which looks up
 * each id and casts the view to the field's type.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderListActivity$$ViewBinder<T extends ShopOrderListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The layout must hold order_state_tab as a TabLayout, or this lookup fails.
      target.orderStateTab = finder.findRequiredViewAsType(source, R.id.order_state_tab, "field 'orderStateTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws, because target is nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.orderStateTab = null;

      // The unbinder no longer references the activity.
      this.target = null;
    }
  }
}
