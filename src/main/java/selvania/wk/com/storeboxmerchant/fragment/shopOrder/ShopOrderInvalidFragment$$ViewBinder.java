/*
 * Binds the five list and empty-state views of the invalid-order screen onto a
 * ShopOrderInvalidFragment and later clears them. The constructor does every lookup at once.
 * unbind nulls those fields and the stored target, so it may run only once per bind.
 */
package selvania.wk.com.storeboxmerchant.fragment.shopOrder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderInvalidFragment$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopOrderInvalidFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopOrderInvalidFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at bind time if the id is missing or the view is not the named type.
      target.orderRecycler = finder.findRequiredViewAsType(source, R.id.order_list, "field 'orderRecycler'", XRecyclerView.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a repeat call, since the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // These assignments mirror the fields set in the constructor, so no bound view stays
      // referenced after unbind.
      target.orderRecycler = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;

      this.target = null;
    }
  }
}
