/*
 * Finds the five views of a DeliveryOrderFragment by id, including the XRecyclerView that holds
 * the order list, and writes them into its fields. unbind sets the same fields back to null.
 * InnerUnbinder keeps the target between the two calls so it knows which object to clear.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class DeliveryOrderFragment$$ViewBinder<T extends DeliveryOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeliveryOrderFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup must find a view of the stated class. Otherwise binding ends with an error
      // that quotes the field name.
      target.orderRecycler = finder.findRequiredViewAsType(source, R.id.order_list, "field 'orderRecycler'", XRecyclerView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noDataImageView = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'noDataImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, since the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderRecycler = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;
      target.noDataImageView = null;

      // Releasing the target marks the unbinder as used and stops it holding the fragment.
      this.target = null;
    }
  }
}
