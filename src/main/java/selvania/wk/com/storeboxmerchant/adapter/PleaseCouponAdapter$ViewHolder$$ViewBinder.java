/*
 * Binds the seven view fields of a PleaseCouponAdapter.ViewHolder to views looked up by id in the
 * given source, and clears them again on unbind. bind hands all the work to an InnerUnbinder,
 * whose constructor runs every lookup. Each lookup is required and typed, as a TextView or a
 * CheckBox, so a missing id or a view of the wrong type fails during binding, not later. unbind
 * nulls the same fields and then its own target, so the unbinder can be used only once.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PleaseCouponAdapter$ViewHolder$$ViewBinder<T extends PleaseCouponAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /** Holds the bound target and clears its view references when unbound. */
    protected static class InnerUnbinder<T extends PleaseCouponAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Several field names do not match their ids. selector comes from ic_check, name from
            // tv_discount, remaining from tv_item_name and line from coupon_line_item.
            target.tv_background = finder.findRequiredViewAsType(source, R.id.tv_background, "field 'tv_background'", TextView.class);
            target.start_line = finder.findRequiredViewAsType(source, R.id.start_line, "field 'start_line'", TextView.class);
            target.selector = finder.findRequiredViewAsType(source, R.id.ic_check, "field 'selector'", CheckBox.class);
            target.name = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'name'", TextView.class);
            target.remaining = finder.findRequiredViewAsType(source, R.id.tv_item_name, "field 'remaining'", TextView.class);
            target.line = finder.findRequiredViewAsType(source, R.id.coupon_line_item, "field 'line'", TextView.class);
            target.end_end_line_item = finder.findRequiredViewAsType(source, R.id.end_end_line_item, "field 'end_end_line_item'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of the first unbind, so a second call lands here and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tv_background = null;
            target.start_line = null;
            target.selector = null;
            target.name = null;
            target.remaining = null;
            target.line = null;
            target.end_end_line_item = null;

            this.target = null;
        }
    }
}
