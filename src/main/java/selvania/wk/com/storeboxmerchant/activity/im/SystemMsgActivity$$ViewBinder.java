/*
 * Fills a SystemMsgActivity's back button, title, XRecyclerView and empty-state layout from the
 * source by id, and fails if any of them is missing. No click listeners are bound, so the unbinder
 * holds only the target. unbind sets the four fields to null and throws on a second call.
 */
package selvania.wk.com.storeboxmerchant.activity.im;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class SystemMsgActivity$$ViewBinder<T extends SystemMsgActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SystemMsgActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
      // rlNoData is later given to the list as its empty view, so the layout must contain it.
      target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.xrecyclerview = null;
      target.rlNoData = null;

      this.target = null;
    }
  }
}
