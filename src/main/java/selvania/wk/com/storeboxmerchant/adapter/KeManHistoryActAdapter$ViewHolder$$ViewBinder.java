/*
 * Connects the nineteen view fields of a KeManHistoryActAdapter.ViewHolder to views found by id in
 * a source, and clears them again. bind passes the finder, target and source straight to
 * InnerUnbinder, whose constructor does every lookup at once. It keeps the target so that unbind
 * can null each field later. The calls must come in order: bind first, then unbind exactly once.
 * Each lookup is a required one, so a missing id or a view of the wrong type fails while the
 * holder is being built rather than when a field is first used.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Binds a single holder type; the target's view fields are filled as a side effect of building the
 * returned Unbinder.
 */
public class KeManHistoryActAdapter$ViewHolder$$ViewBinder<T extends KeManHistoryActAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object has already assigned every field, so the caller can use the holder as
    // soon as this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the only reference back to the holder, which it uses to clear that holder's bindings.
   */
  protected static class InnerUnbinder<T extends KeManHistoryActAdapter.ViewHolder> implements Unbinder {
    /**
     * Stays non-null from construction until unbind; null marks that the bindings were already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the holder field and only appears in the error raised when the id is
      // missing or has another type.
      target.tvActTimeScope = finder.findRequiredViewAsType(source, R.id.tv_act_time_scope, "field 'tvActTimeScope'", TextView.class);
      target.tvBeforeOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_before_order_number, "field 'tvBeforeOrderNumber'", TextView.class);
      target.tvOrderNumberPreDay = finder.findRequiredViewAsType(source, R.id.tv_order_number_preday, "field 'tvOrderNumberPreDay'", TextView.class);
      target.tvActiveActualIncome = finder.findRequiredViewAsType(source, R.id.tv_active_actual_income, "field 'tvActiveActualIncome'", TextView.class);
      target.tvActiveAllOrderSum = finder.findRequiredViewAsType(source, R.id.tv_active_all_order_sum, "field 'tvActiveAllOrderSum'", TextView.class);
      target.tvJoinNumber = finder.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
      target.tvConsumptionPerPerson = finder.findRequiredViewAsType(source, R.id.tv_consumption_per_person, "field 'tvConsumptionPerPerson'", TextView.class);
      target.tvReturnPeople = finder.findRequiredViewAsType(source, R.id.tv_return_people, "field 'tvReturnPeople'", TextView.class);
      target.tvReturnMoney = finder.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
      target.tvBackMoneyQuantity = finder.findRequiredViewAsType(source, R.id.tv_back_money_quantity, "field 'tvBackMoneyQuantity'", TextView.class);
      target.tvJoinStores = finder.findRequiredViewAsType(source, R.id.tv_join_stores, "field 'tvJoinStores'", TextView.class);
      target.tvPublishPosition = finder.findRequiredViewAsType(source, R.id.tv_publish_position, "field 'tvPublishPosition'", TextView.class);
      target.llHideInfo = finder.findRequiredViewAsType(source, R.id.ll_hide_info, "field 'llHideInfo'", LinearLayout.class);
      target.cbHideInfo = finder.findRequiredViewAsType(source, R.id.cb_hide_info, "field 'cbHideInfo'", CheckBox.class);
      // The class passed here must match the holder field's declared type, which is FrameLayout
      // despite the rl prefix.
      target.rlHideSwitch = finder.findRequiredViewAsType(source, R.id.rl_hide_switch, "field 'rlHideSwitch'", FrameLayout.class);
      target.rlReturnPeople = finder.findRequiredViewAsType(source, R.id.rl_return_people, "field 'rlReturnPeople'", RelativeLayout.class);
      target.tvCoalitionMoney = finder.findRequiredViewAsType(source, R.id.tv_coalition_money, "field 'tvCoalitionMoney'", TextView.class);
      // The layout id spells "discounts" while the field spells "Discount"; the two are linked
      // only by this line.
      target.tvDiscountMoney = finder.findRequiredViewAsType(source, R.id.tv_discounts_money, "field 'tvDiscountMoney'", TextView.class);
      target.tvDueMoney = finder.findRequiredViewAsType(source, R.id.tv_due_money, "field 'tvDueMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      // A second unbind reaches this check with target already null and throws instead of silently
      // doing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvActTimeScope = null;
      target.tvBeforeOrderNumber = null;
      target.tvOrderNumberPreDay = null;
      target.tvActiveActualIncome = null;
      target.tvActiveAllOrderSum = null;
      target.tvJoinNumber = null;
      target.tvConsumptionPerPerson = null;
      target.tvReturnPeople = null;
      target.tvReturnMoney = null;
      target.tvBackMoneyQuantity = null;
      target.tvJoinStores = null;
      target.tvPublishPosition = null;
      target.llHideInfo = null;
      target.cbHideInfo = null;
      target.rlHideSwitch = null;
      target.rlReturnPeople = null;
      target.tvCoalitionMoney = null;
      target.tvDiscountMoney = null;
      target.tvDueMoney = null;

      // Dropping the holder reference is what makes any later unbind hit the check above.
      this.target = null;
    }
  }
}
