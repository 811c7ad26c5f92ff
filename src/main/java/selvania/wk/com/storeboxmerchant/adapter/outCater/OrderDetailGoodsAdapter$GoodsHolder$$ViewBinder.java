/*
 * Binds the name and quantity text views of an order-detail goods row. bind creates an
 * InnerUnbinder, whose constructor looks up both views by id and stores them on the holder; unbind
 * later clears them again.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class OrderDetailGoodsAdapter$GoodsHolder$$ViewBinder<T extends OrderDetailGoodsAdapter.GoodsHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderDetailGoodsAdapter.GoodsHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name goes into the error raised when a required view is missing or has
      // the wrong type.
      target.goodsName = finder.findRequiredViewAsType(source, R.id.order_info_goods_name, "field 'goodsName'", TextView.class);
      target.goodsPrice = finder.findRequiredViewAsType(source, R.id.order_info_goods_price, "field 'goodsPrice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding works once; the second call throws because target is cleared at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.goodsName = null;
      target.goodsPrice = null;

      this.target = null;
    }
  }
}
