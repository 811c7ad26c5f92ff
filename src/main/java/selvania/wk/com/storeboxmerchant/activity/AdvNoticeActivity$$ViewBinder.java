/*
 * Binds AdvNoticeActivity's two image views by id when bind runs and clears them on unbind.
 * InnerUnbinder holds the target until unbind, and a second unbind throws IllegalStateException
 * because the target is already null.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AdvNoticeActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.AdvNoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.AdvNoticeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails the bind when a view is missing or of another type, naming the field in the error
      // message.
      target.ivAdvNotice = finder.findRequiredViewAsType(source, R.id.iv_advNotice, "field 'ivAdvNotice'", ImageView.class);
      target.ivClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivAdvNotice = null;
      target.ivClose = null;

      this.target = null;
    }
  }
}
