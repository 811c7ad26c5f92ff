/*
 * Assigns the five views of an ExpensesRecordAdapter.ViewHolder, namely the nested item list and
 * four text fields, from a row, and clears them again on unbind. bind returns an InnerUnbinder
 * whose constructor does all the lookups. That same object then holds the target until unbind
 * releases it.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ExpensesRecordAdapter$ViewHolder$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.adapter.ExpensesRecordAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ExpensesRecordAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * Every view is required: a missing id, or a view of the wrong class at that id, makes
         * findRequiredViewAsType throw with the field name in its message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
            target.tvBuyTime = finder.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
            target.tvBuyAmount = finder.findRequiredViewAsType(source, R.id.tv_buy_amount, "field 'tvBuyAmount'", TextView.class);
            target.tvBuyMethod = finder.findRequiredViewAsType(source, R.id.tv_buy_method, "field 'tvBuyMethod'", TextView.class);
            target.tvBuyNumber = finder.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled last, so this check catches a second unbind and throws instead
            // of letting it pass.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerview = null;
            target.tvBuyTime = null;
            target.tvBuyAmount = null;
            target.tvBuyMethod = null;
            target.tvBuyNumber = null;

            this.target = null;
        }
    }
}
