/*
 * Connects the fragment's view fields to the views in a layout source and later clears them again.
 * bind returns an InnerUnbinder, whose constructor finds each view by resource id and casts it to
 * the field's declared type. unbind sets the same nine fields back to null and drops the stored
 * target. Because the target is dropped, a second unbind throws instead of quietly running twice.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class ServerCenterFragment$$ViewBinder<T extends ServerCenterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ServerCenterFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            // The target is kept so unbind can reach the same fragment instance later.
            this.target = target;

            // Each lookup is required: if the id is missing from the source, the Finder fails and
            // uses the quoted field name in its message, so a field is never left silently null.
            target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.rely_msg = finder.findRequiredViewAsType(source, R.id.rely_msg, "field 'rely_msg'", RelativeLayout.class);
            target.iv_workbean_msg = finder.findRequiredViewAsType(source, R.id.iv_workbean_msg, "field 'iv_workbean_msg'", ImageView.class);
            target.managerList = finder.findRequiredViewAsType(source, R.id.manager_list, "field 'managerList'", XRecyclerView.class);
            target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
            target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
            target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
            target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is null only after an earlier unbind, so this guard turns a repeated call
            // into an IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnBack = null;
            target.title = null;
            target.rely_msg = null;
            target.iv_workbean_msg = null;
            target.managerList = null;
            target.ivNoData = null;
            target.noDataText = null;
            target.btnRefreshList = null;
            target.noDataLayout = null;

            // Clearing the reference releases the fragment and arms the guard above for any later
            // call.
            this.target = null;
        }
    }
}
