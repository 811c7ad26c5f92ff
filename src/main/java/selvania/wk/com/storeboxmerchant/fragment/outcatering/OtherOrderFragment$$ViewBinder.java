/*
 * Finds the order list, its empty-state views and the refresh button by id, stores them in the
 * fragment, then nulls them all in unbind. The InnerUnbinder constructor does every lookup at
 * once. Its target field shows whether the bindings are still live.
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

public class OtherOrderFragment$$ViewBinder<T extends OtherOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OtherOrderFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each view must exist with the given type; otherwise the quoted name labels the error that
      // is raised.
      target.orderRecycler = finder.findRequiredViewAsType(source, R.id.order_list, "field 'orderRecycler'", XRecyclerView.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderRecycler = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;

      // Releasing the fragment here also arms the check above.
      this.target = null;
    }
  }
}
