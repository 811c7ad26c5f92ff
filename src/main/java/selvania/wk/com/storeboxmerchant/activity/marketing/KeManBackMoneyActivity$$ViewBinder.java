/*
 * Binds the seven views of the KeManBackMoneyActivity layout: bind returns an InnerUnbinder whose
 * constructor finds each required id, casts it to the field's type and stores it in the activity,
 * and whose unbind sets those fields and then its own target to null, so a second unbind throws.
 * No listeners are set here; the activity attaches them after binding.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class KeManBackMoneyActivity$$ViewBinder<T extends KeManBackMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeManBackMoneyActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The list is bound as the library's XRecyclerView, so the view under
      // recycler_back_money_data must be of that class or the lookup throws.
      target.recyclerDataView = finder.findRequiredViewAsType(source, R.id.recycler_back_money_data, "field 'recyclerDataView'", XRecyclerView.class);
      target.tvAllBackMoney = finder.findRequiredViewAsType(source, R.id.tv_all_back_money, "field 'tvAllBackMoney'", TextView.class);
      // The id tv_activity_surplus_money maps to the field tvSurplusMoney.
      target.tvSurplusMoney = finder.findRequiredViewAsType(source, R.id.tv_activity_surplus_money, "field 'tvSurplusMoney'", TextView.class);
      target.cbBackMoneySum = finder.findRequiredViewAsType(source, R.id.cb_back_money_sum, "field 'cbBackMoneySum'", CheckBox.class);
      target.cbBackMoneyTime = finder.findRequiredViewAsType(source, R.id.cb_back_money_time, "field 'cbBackMoneyTime'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.recyclerDataView = null;
      target.tvAllBackMoney = null;
      target.tvSurplusMoney = null;
      target.cbBackMoneySum = null;
      target.cbBackMoneyTime = null;

      this.target = null;
    }
  }
}
