/*
 * Binds the title and list fields of NewCountySelectActivity by id, and clears them on unbind. The
 * constructor does both lookups at once and keeps the target. unbind nulls the fields and then the
 * target, so calling it again throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class NewCountySelectActivity$$ViewBinder<T extends NewCountySelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewCountySelectActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both views must exist with these types in the layout, or the lookup fails.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.recyclerview = null;

      this.target = null;
    }
  }
}
