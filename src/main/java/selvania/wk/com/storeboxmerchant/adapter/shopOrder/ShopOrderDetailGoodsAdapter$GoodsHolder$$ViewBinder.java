/*
 * Binds the name and price text views of ShopOrderDetailGoodsAdapter.GoodsHolder by id and nulls
 * them on unbind. The unbinder's target reference shows whether the bindings are live, so a second
 * unbind throws.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderDetailGoodsAdapter$GoodsHolder$$ViewBinder<T extends ShopOrderDetailGoodsAdapter.GoodsHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderDetailGoodsAdapter.GoodsHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.goodsName = finder.findRequiredViewAsType(source, R.id.order_info_goods_name, "field 'goodsName'", TextView.class);
      // The adapter fills this view with the item quantity, not a price.
      target.goodsPrice = finder.findRequiredViewAsType(source, R.id.order_info_goods_price, "field 'goodsPrice'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.goodsName = null;
      target.goodsPrice = null;

      this.target = null;
    }
  }
}
