/*
 * Connects the views of the not-on-sale goods screen to a ShopGoodsNotSellingFragment's fields and
 * clears them again. bind creates an InnerUnbinder whose constructor looks up each view by id in
 * source and assigns it to target. A later call to unbind on the returned object nulls the same
 * eight fields and drops the stored target, so unbind can succeed only once per bind.
 */
package selvania.wk.com.storeboxmerchant.fragment.shopOrder;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class ShopGoodsNotSellingFragment$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopGoodsNotSellingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The caller keeps the returned Unbinder and calls unbind on it to release the bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopGoodsNotSellingFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from source or the view has another type;
      // the quoted field name is used in that error message.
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
      // A second call finds target already null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.notSaleList = null;
      target.emptyView = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.btnAddGoods = null;
      target.searchView = null;
      target.btnSearch = null;

      this.target = null;
    }
  }
}
