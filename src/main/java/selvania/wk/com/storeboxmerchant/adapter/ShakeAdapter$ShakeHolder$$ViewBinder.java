/*
 * Connects a shake row holder's code text and edit button fields to the views in its row layout,
 * filling each through a required, type-cast lookup by id. unbind clears both fields and the
 * unbinder's target, and a repeated unbind throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShakeAdapter$ShakeHolder$$ViewBinder<T extends ShakeAdapter.ShakeHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * The target stays set from construction until the first unbind, and is null after that.
     */
    protected static class InnerUnbinder<T extends ShakeAdapter.ShakeHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tvYunziCode = finder.findRequiredViewAsType(source, R.id.tv_yunzi_code, "field 'tvYunziCode'", TextView.class);
            target.btnEditYunzi = finder.findRequiredViewAsType(source, R.id.btn_edit_yunzi, "field 'btnEditYunzi'", ImageView.class);
        }

        /**
         * Clears fields in the same set that the constructor filled, so the holder keeps no stale
         * view references.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvYunziCode = null;
            target.btnEditYunzi = null;

            this.target = null;
        }
    }
}
