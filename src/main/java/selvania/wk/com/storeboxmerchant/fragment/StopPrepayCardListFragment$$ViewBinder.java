/*
 * Sets the fragment's six view fields by looking each one up by id in the given source, and clears
 * them again. bind returns an InnerUnbinder whose constructor does the lookups, so the fields are
 * filled as soon as bind returns.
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

public class StopPrepayCardListFragment$$ViewBinder<T extends StopPrepayCardListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StopPrepayCardListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is passed with each lookup so that a view that is missing or has the
      // wrong type can be reported against the field it was meant for.
      target.prepayCardList = finder.findRequiredViewAsType(source, R.id.prepay_card_list, "field 'prepayCardList'", XRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btn_refresh_add = finder.findRequiredViewAsType(source, R.id.btn_refresh_add, "field 'btn_refresh_add'", TextView.class);
      target.noDataImageView = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'noDataImageView'", ImageView.class);
      target.lily_title = finder.findRequiredViewAsType(source, R.id.lily_title, "field 'lily_title'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails loudly instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.prepayCardList = null;
      target.emptyView = null;
      target.noDataText = null;
      target.btn_refresh_add = null;
      target.noDataImageView = null;
      target.lily_title = null;

      // Dropping the reference ends this binder's hold on the fragment and arms the check above.
      this.target = null;
    }
  }
}
