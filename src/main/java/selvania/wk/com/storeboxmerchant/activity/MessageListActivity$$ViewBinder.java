/*
 * Binds the four view fields of MessageListActivity to views found by id in the given source, and
 * clears them again on unbind. bind hands the work to InnerUnbinder, whose constructor does every
 * lookup at once and keeps the target. unbind nulls the fields and drops the target, so a second
 * unbind call throws.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when a view with this id is missing or has another type, so
      // the layout must contain all four ids.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
      target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.xrecyclerview = null;
      target.rlNoData = null;

      // Clearing target is what makes a repeated unbind reach the check above.
      this.target = null;
    }
  }
}
