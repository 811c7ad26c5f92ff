/*
 * Binds a RechargeCardDetailActivity's back button, title, empty-state layout and XRecyclerView
 * from source into its fields. unbind clears those same fields. No click listeners are attached
 * here; the activity registers its own.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class RechargeCardDetailActivity$$ViewBinder<T extends RechargeCardDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeCardDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      // Bound as a plain View with no type cast, so any view type with this id is accepted.
      target.mNoDataLayout = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mNoDataLayout = null;
      target.mXRecyclerView = null;

      this.target = null;
    }
  }
}
