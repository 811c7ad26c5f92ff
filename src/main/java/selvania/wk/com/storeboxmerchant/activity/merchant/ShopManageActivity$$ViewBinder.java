/*
 * Wires ShopManageActivity's back button, title, empty-data layout and list to their layout ids,
 * and clears them again. bind passes the target and source to InnerUnbinder, whose constructor
 * does every lookup; unbind nulls the same four fields.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class ShopManageActivity$$ViewBinder<T extends ShopManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity. A null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends ShopManageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Every view is required: a missing id or a view of another type makes the lookup throw,
      // naming the field from its description string.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rlNodatalay = finder.findRequiredViewAsType(source, R.id.rl_nodatalay, "field 'rlNodatalay'", RelativeLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      // Target is null only after an earlier unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btnBack = null;
      target.title = null;
      target.rlNodatalay = null;
      target.recyclerview = null;

      this.target = null;
    }
  }
}
