/*
 * Binds six views of a WaitingOrderFragment by resource id and clears them again. The bind method
 * creates an InnerUnbinder whose constructor fills the fragment's view fields, and that unbinder
 * keeps the fragment until unbind nulls both those fields and its own reference.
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

public class WaitingOrderFragment$$ViewBinder<T extends WaitingOrderFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WaitingOrderFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another class makes binding fail,
      // with the quoted field name in the error.
      target.orderRecycler = finder.findRequiredViewAsType(source, R.id.order_list, "field 'orderRecycler'", XRecyclerView.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noticeText = finder.findRequiredViewAsType(source, R.id.tv_order_notice, "field 'noticeText'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderRecycler = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;
      target.noticeText = null;

      // Dropping the reference releases the fragment and marks these bindings as cleared.
      this.target = null;
    }
  }
}
