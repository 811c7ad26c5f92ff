/*
 * Binds the nine view fields of a GoodsImageSelectActivity to views found by resource id in a
 * source, and releases them again. bind returns an InnerUnbinder that looks every view up in its
 * constructor and holds the target. Its unbind nulls the same fields and then that held reference.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsImageSelectActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.GoodsImageSelectActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.GoodsImageSelectActivity>
            implements Unbinder {
        /**
         * Non-null while the bindings are live; unbind sets it to null.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            // The list must be an XRecyclerView, because the activity uses its refresh and
            // load-more callbacks and its empty-view support.
            target.imageRecycler = finder.findRequiredViewAsType(source, R.id.goods_image_list, "field 'imageRecycler'", XRecyclerView.class);
            target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
            target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
            target.noDataImageView = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'noDataImageView'", ImageView.class);
            target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_select_image, "field 'btnSubmit'", TextView.class);
            target.btnSearch = finder.findRequiredViewAsType(source, R.id.btn_submit_search, "field 'btnSearch'", TextView.class);
            // The search box is bound as a plain TextView, matching the activity's field, which
            // only reads and sets its text.
            target.editSearch = finder.findRequiredViewAsType(source, R.id.image_search_edit, "field 'editSearch'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A repeated unbind fails here with a clear message rather than with a null
            // dereference on the next line.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnBack = null;
            target.title = null;
            target.imageRecycler = null;
            target.emptyView = null;
            target.noDataText = null;
            target.noDataImageView = null;
            target.btnSubmit = null;
            target.btnSearch = null;
            target.editSearch = null;

            this.target = null;
        }
    }
}
