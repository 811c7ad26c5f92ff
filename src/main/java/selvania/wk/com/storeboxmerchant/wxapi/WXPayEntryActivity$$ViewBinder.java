/*
 * Wires the payment-result screen's views into WXPayEntryActivity: bind builds an InnerUnbinder
 * whose constructor looks up four required views in the source and assigns them to the activity's
 * fields, and unbind later nulls those fields and drops its target, so it can run only once.
 */
package selvania.wk.com.storeboxmerchant.wxapi;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WXPayEntryActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType, so a layout lacking any of these ids fails during
     * binding instead of leaving a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mPayResultImg = finder.findRequiredViewAsType(source, R.id.pay_result_img, "field 'mPayResultImg'", ImageView.class);
      target.mPayResultText = finder.findRequiredViewAsType(source, R.id.pay_result_text, "field 'mPayResultText'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks an unbind that has already happened; a second call throws rather than
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.mPayResultImg = null;
      target.mPayResultText = null;

      this.target = null;
    }
  }
}
