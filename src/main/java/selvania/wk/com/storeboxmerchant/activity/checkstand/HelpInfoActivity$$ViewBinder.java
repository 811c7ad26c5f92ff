/*
 * Looks up HelpInfoActivity's two image views by resource id and stores them in its fields, then
 * clears those fields again on unbind. bind only creates an InnerUnbinder, whose constructor does
 * the lookups and keeps the target for the later unbind.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class HelpInfoActivity$$ViewBinder<T extends HelpInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HelpInfoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field description goes into ButterKnife's error message if a required view is
      // missing from the layout.
      target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
      target.ivClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind sets target to null at its end, so a second call fails here instead of silently
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivImg = null;
      target.ivClose = null;

      this.target = null;
    }
  }
}
