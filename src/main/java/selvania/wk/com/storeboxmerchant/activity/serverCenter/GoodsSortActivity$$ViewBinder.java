/*
 * Binds and later releases the five view fields of a GoodsSortActivity, looking each up by
 * resource id in the given source. The InnerUnbinder returned by bind does all lookups when it is
 * constructed. It keeps the target until unbind clears the fields and the reference.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsSortActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.GoodsSortActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.GoodsSortActivity>
            implements Unbinder {
        /**
         * Held from construction until unbind.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.btn_back = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", LinearLayout.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            // Both lists are bound as plain RecyclerViews; the activity gives each its own layout
            // manager, adapter and drag helper.
            target.classifySortList = finder.findRequiredViewAsType(source, R.id.goods_classify_sort_list, "field 'classifySortList'", RecyclerView.class);
            target.goodsSortList = finder.findRequiredViewAsType(source, R.id.goods_sort_list, "field 'goodsSortList'", RecyclerView.class);
            target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit_sort_result, "field 'btnSubmit'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws here, because the first call has already set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btn_back = null;
            target.title = null;
            target.classifySortList = null;
            target.goodsSortList = null;
            target.btnSubmit = null;

            this.target = null;
        }
    }
}
