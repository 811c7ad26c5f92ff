/*
 * Binds the red image, rate text, date text and clickable RelativeLayout of one
 * ShopFansDeailsSendRedHolder row with Butter Knife. The InnerUnbinder constructor looks each view
 * up by id and assigns it to the holder. unbind nulls the same four fields and forgets the target,
 * so it can run only once.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopFansDeailsSendRedAdapter$ShopFansDeailsSendRedHolder$$ViewBinder<T extends ShopFansDeailsSendRedAdapter.ShopFansDeailsSendRedHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopFansDeailsSendRedAdapter.ShopFansDeailsSendRedHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a missing id fails with the quoted field name.
      target.ivRed = finder.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
      target.tvRate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
      target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.rlRed = finder.findRequiredViewAsType(source, R.id.rl_red, "field 'rlRed'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran, and a repeat call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivRed = null;
      target.tvRate = null;
      target.tvDate = null;
      target.rlRed = null;

      this.target = null;
    }
  }
}
