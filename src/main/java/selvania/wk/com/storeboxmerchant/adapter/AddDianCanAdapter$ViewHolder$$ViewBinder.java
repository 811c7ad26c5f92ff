/*
 * Connects an AddDianCanAdapter.ViewHolder to its four views by id, requiring each one to exist
 * with the expected type. unbind clears those fields and the stored target, so a second unbind
 * finds no target and throws.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AddDianCanAdapter$ViewHolder$$ViewBinder<T extends AddDianCanAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddDianCanAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_xu = finder.findRequiredViewAsType(source, R.id.tv_xu, "field 'tv_xu'", TextView.class);
      target.tv_item_add_diancan = finder.findRequiredViewAsType(source, R.id.tv_item_add_diancan, "field 'tv_item_add_diancan'", TextView.class);
      target.item_add_recyclerview = finder.findRequiredViewAsType(source, R.id.item_add_recyclerview, "field 'item_add_recyclerview'", RecyclerView.class);
      target.tv_shi = finder.findRequiredViewAsType(source, R.id.tv_shi, "field 'tv_shi'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_xu = null;
      target.tv_item_add_diancan = null;
      target.item_add_recyclerview = null;
      target.tv_shi = null;

      this.target = null;
    }
  }
}
