/*
 * Binds the views of GoodsImageSelectActivity from layout ids into its fields, and clears them
 * again. bind returns an InnerUnbinder. Its constructor looks up each view by id through the
 * Finder, casts it to the field's class and assigns it. unbind nulls the same nine fields and then
 * drops its own reference to the activity.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsImageSelectActivity$$ViewBinder<T extends GoodsImageSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GoodsImageSelectActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. In ButterKnife a required lookup throws when the id is missing
      // from source or the view is not of the given class, and the quoted field name goes into
      // that error message.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.imageRecycler = finder.findRequiredViewAsType(source, R.id.goods_image_list, "field 'imageRecycler'", XRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.noDataImageView = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'noDataImageView'", ImageView.class);
      target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_select_image, "field 'btnSubmit'", TextView.class);
      target.btnSearch = finder.findRequiredViewAsType(source, R.id.btn_submit_search, "field 'btnSearch'", TextView.class);
      // editSearch is bound as a plain TextView; the activity only sets and reads its text.
      target.editSearch = finder.findRequiredViewAsType(source, R.id.image_search_edit, "field 'editSearch'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same instance throws, because the first one cleared target at its
      // end.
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

      // Clearing the reference last means every field above is already null before the guard can
      // trip on a repeat call.
      this.target = null;
    }
  }
}
