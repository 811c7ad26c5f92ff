/*
 * Binds the store list, back button, title and text button of the store screen into the activity's
 * fields and clears them on unbind. No click listeners are attached here, since the activity's
 * setListener sets its own.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SelectStoreActivity$$ViewBinder<T extends SelectStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectStoreActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view has another type, so the layout must
      // contain all four views.
      target.xrvDataList = finder.findRequiredViewAsType(source, R.id.xrv_dataList, "field 'xrvDataList'", RecyclerView.class);
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_cancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xrvDataList = null;
      target.btnBack = null;
      target.title = null;
      target.tv_cancel = null;

      this.target = null;
    }
  }
}
