/*
 * Binds the three text views of an ExpensesRecordPurchasedAdapter.ViewHolder (service name, time
 * text and separator line) from a row, and releases them on unbind.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ExpensesRecordPurchasedAdapter$ViewHolder$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.adapter.ExpensesRecordPurchasedAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ExpensesRecordPurchasedAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * All three views are required, so a row layout lacking any of these ids throws here with
         * the field name in the message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tvServiceItem = finder.findRequiredViewAsType(source, R.id.tv_service_item, "field 'tvServiceItem'", TextView.class);
            target.tvTimeItem = finder.findRequiredViewAsType(source, R.id.tv_time_item, "field 'tvTimeItem'", TextView.class);
            target.tvEndLine = finder.findRequiredViewAsType(source, R.id.tv_end_line, "field 'tvEndLine'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws because the first call cleared the target at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvServiceItem = null;
            target.tvTimeItem = null;
            target.tvEndLine = null;

            this.target = null;
        }
    }
}
