/*
 * Fills tvShow and recyclerview on a SelectDistrictActivity from its layout, and clears them again
 * in unbind. No click handlers are bound here.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SelectDistrictActivity$$ViewBinder<T extends SelectDistrictActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectDistrictActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout without tv_show or recyclerview fails during bind.
      target.tvShow = finder.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvShow = null;
      target.recyclerview = null;

      this.target = null;
    }
  }
}
