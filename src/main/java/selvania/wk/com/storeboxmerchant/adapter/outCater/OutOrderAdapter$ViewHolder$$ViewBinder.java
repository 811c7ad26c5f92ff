/*
 * Connects each view of an outgoing-order row to its holder field, and disconnects them again.
 * bind creates an InnerUnbinder whose constructor finds all fourteen views by id inside the row
 * and stores them on the ViewHolder. Its unbind method sets each of those fields back to null and
 * then forgets the holder. The two steps are meant to run in order, bind and then one unbind. A
 * second unbind throws.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class OutOrderAdapter$ViewHolder$$ViewBinder<T extends OutOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OutOrderAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * The views are looked up in the order written; the first missing id, or a view of the wrong
     * class, stops the binding with an error naming that field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.outOrderNumber = finder.findRequiredViewAsType(source, R.id.out_order_number, "field 'outOrderNumber'", TextView.class);
      target.outOrderState = finder.findRequiredViewAsType(source, R.id.out_order_state, "field 'outOrderState'", TextView.class);
      // The image must be a CircleImageView, not a plain ImageView, or the typed lookup fails.
      target.outOrderImage = finder.findRequiredViewAsType(source, R.id.out_order_image, "field 'outOrderImage'", CircleImageView.class);
      target.outOrderUserName = finder.findRequiredViewAsType(source, R.id.out_order_user_name, "field 'outOrderUserName'", TextView.class);
      target.outOrderPrice = finder.findRequiredViewAsType(source, R.id.out_order_price, "field 'outOrderPrice'", TextView.class);
      target.outOrderTime = finder.findRequiredViewAsType(source, R.id.out_order_time, "field 'outOrderTime'", TextView.class);
      target.btnRefuseOrder = finder.findRequiredViewAsType(source, R.id.btn_refuse_order, "field 'btnRefuseOrder'", TextView.class);
      target.btnOrderReceiving = finder.findRequiredViewAsType(source, R.id.btn_order_receiving, "field 'btnOrderReceiving'", TextView.class);
      target.btnOrderRefund = finder.findRequiredViewAsType(source, R.id.btn_order_refund, "field 'btnOrderRefund'", TextView.class);
      target.btnConfirmDeliveryOrder = finder.findRequiredViewAsType(source, R.id.btn_confirm_delivery_order, "field 'btnConfirmDeliveryOrder'", TextView.class);
      target.outOrderOperationLayout = finder.findRequiredViewAsType(source, R.id.out_order_operation_layout, "field 'outOrderOperationLayout'", LinearLayout.class);
      // Found without a type check, so topView is stored as a plain View and any view class in the
      // layout is accepted.
      target.topView = finder.findRequiredView(source, R.id.order_item_top_view, "field 'topView'");
      target.itemArrow = finder.findRequiredViewAsType(source, R.id.order_item_arrow, "field 'itemArrow'", ImageView.class);
      target.tvCardPayMoney = finder.findRequiredViewAsType(source, R.id.out_order_card_money, "field 'tvCardPayMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; throwing here makes a double unbind visible
      // instead of silent.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every field stops the holder from keeping references to this row's views once it
      // is unbound.
      target.outOrderNumber = null;
      target.outOrderState = null;
      target.outOrderImage = null;
      target.outOrderUserName = null;
      target.outOrderPrice = null;
      target.outOrderTime = null;
      target.btnRefuseOrder = null;
      target.btnOrderReceiving = null;
      target.btnOrderRefund = null;
      target.btnConfirmDeliveryOrder = null;
      target.outOrderOperationLayout = null;
      target.topView = null;
      target.itemArrow = null;
      target.tvCardPayMoney = null;

      // Forgetting the holder both releases it and marks this unbinder as used, which the check
      // above relies on.
      this.target = null;
    }
  }
}
