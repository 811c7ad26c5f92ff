/*
 * Binds eight views of the delivery opening screen to the activity's fields, finding each as a
 * required view of the stated type. A missing view fails with the field name in its message.
 * unbind nulls all eight fields and refuses a second call. Click handling is left to the
 * activity's own listeners.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class FengniaoDeliveryActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoDeliveryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoDeliveryActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      // The money text view id is bound to the field named mContent, which later holds the fee
      // sentence.
      target.mContent = finder.findRequiredViewAsType(source, R.id.tv_open_msg_money, "field 'mContent'", TextView.class);
      target.tv_openMsg_2 = finder.findRequiredViewAsType(source, R.id.tv_open_msg_2, "field 'tv_openMsg_2'", TextView.class);
      target.tv_openMsg_3 = finder.findRequiredViewAsType(source, R.id.tv_open_msg_3, "field 'tv_openMsg_3'", TextView.class);
      target.mRead = finder.findRequiredViewAsType(source, R.id.tv_read, "field 'mRead'", TextView.class);
      // This checkbox gates the open-service button through the change listener the activity
      // installs.
      target.mCbAgreeAgreement = finder.findRequiredViewAsType(source, R.id.cb_agree_agreement, "field 'mCbAgreeAgreement'", CheckBox.class);
      target.mBtnOpenService = finder.findRequiredViewAsType(source, R.id.btn_open_service, "field 'mBtnOpenService'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mContent = null;
      target.tv_openMsg_2 = null;
      target.tv_openMsg_3 = null;
      target.mRead = null;
      target.mCbAgreeAgreement = null;
      target.mBtnOpenService = null;

      this.target = null;
    }
  }
}
