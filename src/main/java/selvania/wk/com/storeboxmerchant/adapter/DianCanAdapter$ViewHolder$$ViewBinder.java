/*
 * Wires the four view fields of DianCanAdapter.ViewHolder from the row by resource id, and clears
 * them again. bind creates an InnerUnbinder that does the lookups at once. unbind sets every field
 * to null and drops the target, so a second call to unbind throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class DianCanAdapter$ViewHolder$$ViewBinder<T extends DianCanAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DianCanAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
      // the quoted field name is used in that failure message.
      target.tvDishesName = finder.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
      target.ivNumber = finder.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.rlItemAssistant = finder.findRequiredViewAsType(source, R.id.rl_item_assistant, "field 'rlItemAssistant'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvDishesName = null;
      target.ivNumber = null;
      target.tvMoney = null;
      target.rlItemAssistant = null;

      this.target = null;
    }
  }
}
