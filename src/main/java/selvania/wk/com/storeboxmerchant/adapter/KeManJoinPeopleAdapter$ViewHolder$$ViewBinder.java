/*
 * Connects the three text fields of a KeManJoinPeopleAdapter.ViewHolder to views found by id, and
 * clears them on unbind. bind creates InnerUnbinder, which does the lookups in its constructor and
 * keeps the target so unbind can null each field. A second unbind throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class KeManJoinPeopleAdapter$ViewHolder$$ViewBinder<T extends KeManJoinPeopleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeManJoinPeopleAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
      // The ids do not follow the field names here: tv_back_money_sum fills tvCusSum and
      // tv_data_time fills tvLastTime.
      target.tvCusSum = finder.findRequiredViewAsType(source, R.id.tv_back_money_sum, "field 'tvCusSum'", TextView.class);
      target.tvLastTime = finder.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tvLastTime'", TextView.class);
    }

    @Override
    public void unbind() {
      // The target is null only after an earlier unbind, so reaching this throw means the bindings
      // were cleared twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvCustomerName = null;
      target.tvCusSum = null;
      target.tvLastTime = null;

      this.target = null;
    }
  }
}
