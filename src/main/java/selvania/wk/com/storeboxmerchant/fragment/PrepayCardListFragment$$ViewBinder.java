/*
 * Binds the six view fields that PrepayCardListFragment declares, and clears them again on unbind.
 * bind creates an InnerUnbinder whose constructor looks up each required id in the source through
 * the Finder and casts the view to the field's declared type. The same InnerUnbinder is later used
 * to set those fields back to null.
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

/**
 * Typed to PrepayCardListFragment so the constructor can assign the fragment's package-visible
 * view fields directly.
 */
public class PrepayCardListFragment$$ViewBinder<T extends PrepayCardListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PrepayCardListFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and typed, so the Finder resolves the id in source and casts the
     * view to the given class; the quoted field name labels that lookup.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.prepayCardList = finder.findRequiredViewAsType(source, R.id.prepay_card_list, "field 'prepayCardList'", XRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btn_refresh_add = finder.findRequiredViewAsType(source, R.id.btn_refresh_add, "field 'btn_refresh_add'", TextView.class);
      target.noDataImageView = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'noDataImageView'", ImageView.class);
      target.lily_title = finder.findRequiredViewAsType(source, R.id.lily_title, "field 'lily_title'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target reference doubles as the bound flag, so a second unbind call throws here
      // instead of silently nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.prepayCardList = null;
      target.emptyView = null;
      target.noDataText = null;
      target.btn_refresh_add = null;
      target.noDataImageView = null;
      target.lily_title = null;

      // Dropping the reference releases the fragment and marks this unbinder as used.
      this.target = null;
    }
  }
}
