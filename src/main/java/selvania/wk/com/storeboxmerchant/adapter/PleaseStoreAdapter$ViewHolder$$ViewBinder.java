/*
 * Binds the three view fields of a PleaseStoreAdapter.ViewHolder, a CheckBox, an ImageView and a
 * TextView, to views found by id in the source, and clears them on unbind. Each lookup is required
 * and typed, so a missing view or a wrong type fails during binding. unbind nulls the fields and
 * then its target, so a second call throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PleaseStoreAdapter$ViewHolder$$ViewBinder<T extends PleaseStoreAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /** Holds the bound target and clears its view references when unbound. */
    protected static class InnerUnbinder<T extends PleaseStoreAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // mSelector comes from ic_check, mHeadImage from iv_activity and mName from
            // tv_activity_name.
            target.mSelector = finder.findRequiredViewAsType(source, R.id.ic_check, "field 'mSelector'", CheckBox.class);
            target.mHeadImage = finder.findRequiredViewAsType(source, R.id.iv_activity, "field 'mHeadImage'", ImageView.class);
            target.mName = finder.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mName'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mSelector = null;
            target.mHeadImage = null;
            target.mName = null;

            this.target = null;
        }
    }
}
