/*
 * Binds the fragment's four layout views into its fields by id and clears them again. bind hands
 * the work to InnerUnbinder: its constructor looks up each view and assigns it, and its unbind
 * nulls the same four fields. The unbinder keeps the target so that unbind can reach it.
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

public class ThisWeekFragment$$ViewBinder<T extends ThisWeekFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ThisWeekFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These are required lookups. The quoted string names the field in the error raised when the
      // id is absent or the view has another type.
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
      target.mIvNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'mIvNoData'", ImageView.class);
      target.mNoDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'mNoDataText'", TextView.class);
      target.mRlNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXRecyclerView = null;
      target.mIvNoData = null;
      target.mNoDataText = null;
      target.mRlNoData = null;

      // Dropping the target is what lets the check above catch a repeated call.
      this.target = null;
    }
  }
}
