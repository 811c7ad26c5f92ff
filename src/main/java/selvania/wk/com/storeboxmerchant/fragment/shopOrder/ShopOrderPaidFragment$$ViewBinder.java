/*
 * Binds the five view fields of ShopOrderPaidFragment to views found by id in a given source, and
 * clears them again. bind creates an InnerUnbinder, and its constructor does every lookup. The
 * fragment keeps the returned Unbinder and calls it once in onDestroyView, which leaves all five
 * fields null.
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

public class ShopOrderPaidFragment$$ViewBinder<T extends ShopOrderPaidFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderPaidFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a wrongly typed view fails at bind time. The
      // quoted field name is the description used in that failure.
      target.orderRecycler = finder.findRequiredViewAsType(source, R.id.order_list, "field 'orderRecycler'", XRecyclerView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noDataImageView = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'noDataImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderRecycler = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;
      target.noDataImageView = null;

      this.target = null;
    }
  }
}
