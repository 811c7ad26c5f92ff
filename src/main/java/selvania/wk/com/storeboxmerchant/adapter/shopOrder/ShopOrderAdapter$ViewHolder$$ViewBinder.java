/*
 * Binds the nine view fields of a ShopOrderAdapter.ViewHolder to views found by id in a source
 * view, and clears the same fields again on unbind. bind hands all the work to InnerUnbinder: its
 * constructor does every lookup at once, and its unbind nulls each field it set. The unbinder
 * keeps a reference to the holder until unbind runs, and that reference is how a second unbind is
 * detected.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class ShopOrderAdapter$ViewHolder$$ViewBinder<T extends ShopOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call creates a new unbinder, so the lookups run once per bind, and the returned object
    // is the only handle that can clear them.
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType takes the id, a description that names the field for its error
      // message, and the expected class, so a missing or wrongly typed view fails during binding
      // instead of leaving the field null.
      target.outOrderNumber = finder.findRequiredViewAsType(source, R.id.out_order_number, "field 'outOrderNumber'", TextView.class);
      target.outOrderState = finder.findRequiredViewAsType(source, R.id.out_order_state, "field 'outOrderState'", TextView.class);
      target.outOrderImage = finder.findRequiredViewAsType(source, R.id.out_order_image, "field 'outOrderImage'", CircleImageView.class);
      target.outOrderUserName = finder.findRequiredViewAsType(source, R.id.out_order_user_name, "field 'outOrderUserName'", TextView.class);
      target.outOrderPrice = finder.findRequiredViewAsType(source, R.id.out_order_price, "field 'outOrderPrice'", TextView.class);
      target.outOrderTime = finder.findRequiredViewAsType(source, R.id.out_order_time, "field 'outOrderTime'", TextView.class);
      target.itemArrow = finder.findRequiredViewAsType(source, R.id.order_item_arrow, "field 'itemArrow'", ImageView.class);
      target.tvCardPayMoney = finder.findRequiredViewAsType(source, R.id.out_order_card_money, "field 'tvCardPayMoney'", TextView.class);
      target.tvTableName = finder.findRequiredViewAsType(source, R.id.shop_order_table_name, "field 'tvTableName'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target reference doubles as the "bound" flag: null means unbind has already run, so a
      // second call throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.outOrderNumber = null;
      target.outOrderState = null;
      target.outOrderImage = null;
      target.outOrderUserName = null;
      target.outOrderPrice = null;
      target.outOrderTime = null;
      target.itemArrow = null;
      target.tvCardPayMoney = null;
      target.tvTableName = null;

      // Dropping the reference releases the holder and marks these bindings as cleared.
      this.target = null;
    }
  }
}
