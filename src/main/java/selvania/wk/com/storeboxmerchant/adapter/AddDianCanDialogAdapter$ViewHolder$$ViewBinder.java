/*
 * Connects an AddDianCanDialogAdapter.ViewHolder to its four views by id, requiring each one to be
 * present with the stated type. unbind clears those fields and drops the target, so calling it a
 * second time throws.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AddDianCanDialogAdapter$ViewHolder$$ViewBinder<T extends AddDianCanDialogAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddDianCanDialogAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_top = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
      target.tv_add_dishes_number = finder.findRequiredViewAsType(source, R.id.tv_add_dishes_number, "field 'tv_add_dishes_number'", TextView.class);
      target.recyclerview_add_item = finder.findRequiredViewAsType(source, R.id.recyclerview_add_item, "field 'recyclerview_add_item'", RecyclerView.class);
      target.tv_shi = finder.findRequiredViewAsType(source, R.id.tv_shi, "field 'tv_shi'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind: once the target is cleared, any later call fails.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_top = null;
      target.tv_add_dishes_number = null;
      target.recyclerview_add_item = null;
      target.tv_shi = null;

      this.target = null;
    }
  }
}
