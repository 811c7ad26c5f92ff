/*
 * Binds the five annotated views of QRCodePayActivity, the QR image, the amount and tip texts, and
 * the change-pay-way and help rows, and releases them again. bind hands off to InnerUnbinder,
 * whose constructor finds each view by id in source as the required type. unbind nulls the same
 * fields and then drops the target.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class QRCodePayActivity$$ViewBinder<T extends QRCodePayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QRCodePayActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when an id is missing instead of returning null, so the
      // layout must contain all five ids.
      target.ivQrcodeImg = finder.findRequiredViewAsType(source, R.id.iv_qrcodeImg, "field 'ivQrcodeImg'", ImageView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvTipInfo = finder.findRequiredViewAsType(source, R.id.tv_tipInfo, "field 'tvTipInfo'", TextView.class);
      target.rlChangePayWay = finder.findRequiredViewAsType(source, R.id.rl_changePayWay, "field 'rlChangePayWay'", RelativeLayout.class);
      target.rlHelp = finder.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivQrcodeImg = null;
      target.tvMoney = null;
      target.tvTipInfo = null;
      target.rlChangePayWay = null;
      target.rlHelp = null;

      this.target = null;
    }
  }
}
