/*
 * Connects a ShopGoodsInSaleFragment to eight views of its layout: one XRecyclerView, one
 * ImageView, one RelativeLayout and five TextViews. bind returns an InnerUnbinder. Its constructor
 * assigns each field from source, and its unbind nulls the same fields and forgets the fragment.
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

public class ShopGoodsInSaleFragment$$ViewBinder<T extends ShopGoodsInSaleFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopGoodsInSaleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every view is required, so a missing id or a view that is not the requested class fails
      // during binding rather than leaving the field null.
      target.inSaleRecycler = finder.findRequiredViewAsType(source, R.id.goods_in_sale_list, "field 'inSaleRecycler'", XRecyclerView.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.btnAddGoods = finder.findRequiredViewAsType(source, R.id.btn_add_goods, "field 'btnAddGoods'", TextView.class);
      target.btnSortGoods = finder.findRequiredViewAsType(source, R.id.btn_sort_goods, "field 'btnSortGoods'", TextView.class);
      target.btnPreViewGoods = finder.findRequiredViewAsType(source, R.id.btn_preview_goods, "field 'btnPreViewGoods'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The fragment keeps this Unbinder and calls it from onDestroyView. A second call would find
      // target null and throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.inSaleRecycler = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;
      target.btnAddGoods = null;
      target.btnSortGoods = null;
      target.btnPreViewGoods = null;

      this.target = null;
    }
  }
}
