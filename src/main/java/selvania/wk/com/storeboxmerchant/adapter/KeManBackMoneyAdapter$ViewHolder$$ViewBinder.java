/*
 * Binds the customer name, amount and time views of a return-money row into a
 * KeManBackMoneyAdapter.ViewHolder and later releases them. The InnerUnbinder constructor looks up
 * each view by id in the source and stores it on the holder. unbind clears those fields and the
 * holder reference.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class KeManBackMoneyAdapter$ViewHolder$$ViewBinder<T extends KeManBackMoneyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeManBackMoneyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
      target.tvBackMoneySum = finder.findRequiredViewAsType(source, R.id.tv_back_money_sum, "field 'tvBackMoneySum'", TextView.class);
      target.tvDataTime = finder.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tvDataTime'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the reference already cleared and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCustomerName = null;
      target.tvBackMoneySum = null;
      target.tvDataTime = null;

      this.target = null;
    }
  }
}
