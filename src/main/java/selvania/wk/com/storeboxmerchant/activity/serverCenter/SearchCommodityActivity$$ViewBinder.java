/*
 * Binds six views of the commodity search screen into fields of a SearchCommodityActivity and can
 * clear them again. bind hands the work to an InnerUnbinder, whose constructor looks up each
 * required view by id in source. unbind sets every bound field and the held target back to null,
 * so the unbinder can be used only once.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class SearchCommodityActivity$$ViewBinder<T extends SearchCommodityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchCommodityActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mCommodityName = finder.findRequiredViewAsType(source, R.id.commodity_name, "field 'mCommodityName'", EditText.class);
      // The no-data layout is bound as a plain View with no cast, so its layout can use any view
      // type.
      target.mNoDataLayout = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
      target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mCommodityName = null;
      target.mNoDataLayout = null;
      target.mBtnSearch = null;
      target.mXRecyclerView = null;

      // Clearing the target releases the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
