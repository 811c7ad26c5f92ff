/*
 * Wires the fragment's annotated view fields to the views found by id, and clears them again
 * later. bind creates an InnerUnbinder, whose constructor does all the lookups at once. unbind
 * then nulls the same fields, so the two calls pair up: bind once first, then unbind once.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsNotSellingFragment$$ViewBinder<T extends GoodsNotSellingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target means the bindings have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends GoodsNotSellingFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires a view with this id and this type to exist in source; the quoted
      // field name only labels the error raised when one does not.
      target.notSaleList = finder.findRequiredViewAsType(source, R.id.goods_not_sale_list, "field 'notSaleList'", XRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.btnAddGoods = finder.findRequiredViewAsType(source, R.id.btn_add_goods, "field 'btnAddGoods'", TextView.class);
      target.searchView = finder.findRequiredViewAsType(source, R.id.goods_search_edit, "field 'searchView'", EditText.class);
      target.btnSearch = finder.findRequiredViewAsType(source, R.id.btn_search_not_selling, "field 'btnSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.notSaleList = null;
      target.emptyView = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.btnAddGoods = null;
      target.searchView = null;
      target.btnSearch = null;

      // Dropping the reference releases the fragment and arms the check above for any later call.
      this.target = null;
    }
  }
}
