/*
 * Binds the list view and the three empty-state views of AllTimeFragment by resource id, and
 * clears them again when the fragment's views go away. bind returns an InnerUnbinder. Its
 * constructor looks up each required view in the source and assigns it to the target's
 * package-visible field. unbind nulls those same four fields and then drops the target. Because of
 * that, a second unbind throws.
 */
package selvania.wk.com.storeboxmerchant.fragment.serverCenter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class AllTimeFragment$$ViewBinder<T extends AllTimeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AllTimeFragment> implements Unbinder {
    protected T target;

    /**
     * The target is kept so unbind can later clear the very fields this constructor fills.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
      target.mIvNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'mIvNoData'", ImageView.class);
      target.mNoDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'mNoDataText'", TextView.class);
      target.mRlNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once, so repeated unbinding is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXRecyclerView = null;
      target.mIvNoData = null;
      target.mNoDataText = null;
      target.mRlNoData = null;

      this.target = null;
    }
  }
}
