/*
 * Wires MainActivity to ButterKnife: bind returns an InnerUnbinder whose constructor looks up
 * R.id.main_bottom_tab in the source, casts it to TabLayout and stores it in mainBottomTab, which
 * the activity's tab code then uses.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.support.design.widget.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mainBottomTab = finder.findRequiredViewAsType(source, R.id.main_bottom_tab, "field 'mainBottomTab'", TabLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The first unbind nulls target, so a second call throws; afterwards mainBottomTab is
            // null on the activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mainBottomTab = null;
            this.target = null;
        }
    }
}
