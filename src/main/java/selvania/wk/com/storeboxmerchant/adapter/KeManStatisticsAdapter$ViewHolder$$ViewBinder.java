/*
 * Connects the seven text fields of a KeManStatisticsAdapter.ViewHolder to views found by id, and
 * clears them again. bind passes its arguments to InnerUnbinder, whose constructor looks up every
 * view and keeps the target. unbind later nulls each of those seven fields and then drops the
 * target. Calling unbind a second time throws IllegalStateException rather than clearing again.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Binds only this adapter's holder type; each field filled here is also declared in that holder.
 */
public class KeManStatisticsAdapter$ViewHolder$$ViewBinder<T extends KeManStatisticsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeManStatisticsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so one missing id or mismatched view type stops the whole
     * construction.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvKemanActStatisticsDate = finder.findRequiredViewAsType(source, R.id.tv_keman_act_statistics_date, "field 'tvKemanActStatisticsDate'", TextView.class);
      target.tvKemanActualIncome = finder.findRequiredViewAsType(source, R.id.tv_keman_actual_income, "field 'tvKemanActualIncome'", TextView.class);
      target.tvKemanOrderNum = finder.findRequiredViewAsType(source, R.id.tv_keman_order_num, "field 'tvKemanOrderNum'", TextView.class);
      target.tvKemanNewAdd = finder.findRequiredViewAsType(source, R.id.tv_keman_order_new_add, "field 'tvKemanNewAdd'", TextView.class);
      // The last three ids are the same as those bound by the history adapter's holder, so both
      // item layouts must define them.
      target.tvDueMoney = finder.findRequiredViewAsType(source, R.id.tv_due_money, "field 'tvDueMoney'", TextView.class);
      target.tvDiscountMoney = finder.findRequiredViewAsType(source, R.id.tv_discounts_money, "field 'tvDiscountMoney'", TextView.class);
      target.tvCoalitionMoney = finder.findRequiredViewAsType(source, R.id.tv_coalition_money, "field 'tvCoalitionMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvKemanActStatisticsDate = null;
      target.tvKemanActualIncome = null;
      target.tvKemanOrderNum = null;
      target.tvKemanNewAdd = null;
      // Every field assigned in the constructor is nulled here, so the holder keeps no views after
      // unbinding.
      target.tvDueMoney=null;
      target.tvDiscountMoney=null;
      target.tvCoalitionMoney=null;

      this.target = null;
    }
  }
}
