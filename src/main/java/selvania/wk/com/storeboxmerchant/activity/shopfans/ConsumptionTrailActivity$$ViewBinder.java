/*
 * Finds the back button, title, line layout and XRecyclerView of the consumption trail screen by
 * id and assigns them to the activity's fields. The InnerUnbinder made in bind keeps the activity
 * so unbind can later null those four fields; unbinding twice throws.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class ConsumptionTrailActivity$$ViewBinder<T extends ConsumptionTrailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConsumptionTrailActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in the constructor, so each id must already exist in source as the stated class,
     * or the Finder fails and names the field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rlLine = finder.findRequiredViewAsType(source, R.id.rl_line, "field 'rlLine'", RelativeLayout.class);
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.rlLine = null;
      target.xRecyclerView = null;

      this.target = null;
    }
  }
}
