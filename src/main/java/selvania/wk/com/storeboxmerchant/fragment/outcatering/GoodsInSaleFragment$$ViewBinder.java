/*
 * Attaches GoodsInSaleFragment's eight view fields to their layout views and later detaches them.
 * bind hands the work to an InnerUnbinder: its constructor fills each field from source, and
 * unbind sets the same eight fields back to null. The fragment keeps the returned Unbinder and
 * calls unbind from onDestroyView.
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

public class GoodsInSaleFragment$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.fragment.outcatering.GoodsInSaleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.fragment.outcatering.GoodsInSaleFragment> implements Unbinder {
    /**
     * Held only until unbind, so that the fragment is not referenced after its views are released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup finds the id in source and casts the view to the given type. If the
      // view is missing, ButterKnife throws with the quoted field name in the message.
      target.inSaleRecycler = finder.findRequiredViewAsType(source, R.id.goods_in_sale_list, "field 'inSaleRecycler'", XRecyclerView.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.btnAddGoods = finder.findRequiredViewAsType(source, R.id.btn_add_goods, "field 'btnAddGoods'", TextView.class);
      target.btnSortGoods = finder.findRequiredViewAsType(source, R.id.btn_sort_goods, "field 'btnSortGoods'", TextView.class);
      target.btnPreViewGoods = finder.findRequiredViewAsType(source, R.id.btn_preview_goods, "field 'btnPreViewGoods'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end makes a second unbind throw here instead of running twice.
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
