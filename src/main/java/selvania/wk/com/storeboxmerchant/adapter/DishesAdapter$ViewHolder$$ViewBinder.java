/*
 * Fills the four view fields of a dish row holder from its item view by resource id, and clears
 * them again. bind delegates to InnerUnbinder, whose constructor does every lookup and keeps the
 * holder; unbind nulls each field and then that reference, so a second unbind throws
 * IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class DishesAdapter$ViewHolder$$ViewBinder<T extends DishesAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DishesAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup also checks the widget class, so an id that points to a different widget
            // type fails here at bind time instead of at first use.
            target.tvDishesName = finder.findRequiredViewAsType(source, R.id.tv_dishes_name, "field 'tvDishesName'", TextView.class);
            target.ivNumber = finder.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", TextView.class);
            target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
            target.rlItemAssistant = finder.findRequiredViewAsType(source, R.id.rl_item_assistant, "field 'rlItemAssistant'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Reached on a repeated unbind, because target is nulled at the end of the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvDishesName = null;
            target.ivNumber = null;
            target.tvMoney = null;
            target.rlItemAssistant = null;

            this.target = null;
        }
    }
}
