/*
 * Looks up seven views in the shop order settings screen by resource id and stores each in the
 * matching field of the activity, then clears them on request. bind creates an InnerUnbinder whose
 * constructor does every lookup at once, and the returned Unbinder keeps the target so unbind can
 * later null the same fields.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

public class ShopOrderSetActivity$$ViewBinder<T extends ShopOrderSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderSetActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup must find a view of the given class under that id in source; a missing or
     * mismatched view makes the Finder fail, and the quoted field name goes into its error
     * message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvPaymentProcess = finder.findRequiredViewAsType(source, R.id.tv_payment_process, "field 'tvPaymentProcess'", TextView.class);
      target.etTablewareFee = finder.findRequiredViewAsType(source, R.id.et_tableware_fee, "field 'etTablewareFee'", EditText.class);
      target.btnSaveSettings = finder.findRequiredViewAsType(source, R.id.btn_save_settings, "field 'btnSaveSettings'", TextView.class);
      target.svOpen = finder.findRequiredViewAsType(source, R.id.sv_open, "field 'svOpen'", SwitchView.class);
      target.relyPrice = finder.findRequiredViewAsType(source, R.id.rely_price, "field 'relyPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, after the target was cleared, throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvPaymentProcess = null;
      target.etTablewareFee = null;
      target.btnSaveSettings = null;
      target.svOpen = null;
      target.relyPrice = null;

      // Dropping the reference marks this unbinder as spent, which is what the null check above
      // detects.
      this.target = null;
    }
  }
}
