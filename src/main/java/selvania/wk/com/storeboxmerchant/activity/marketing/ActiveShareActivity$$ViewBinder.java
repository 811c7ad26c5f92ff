/*
 * Fills ActiveShareActivity's view fields by looking up each required view in the source and
 * casting it to its declared type, and clears them again on unbind. bind creates an InnerUnbinder
 * whose constructor does the lookups. The unbinder keeps the target so that unbind can null the
 * same seven fields. A second unbind finds the target already null and throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ActiveShareActivity$$ViewBinder<T extends ActiveShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActiveShareActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when an id is absent, so the activity's layout must contain
      // all seven ids before binding.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.btnShowShare = finder.findRequiredViewAsType(source, R.id.btn_show_share, "field 'btnShowShare'", TextView.class);
      target.btnBackList = finder.findRequiredViewAsType(source, R.id.btn_back_list, "field 'btnBackList'", TextView.class);
      target.backToCouponList = finder.findRequiredViewAsType(source, R.id.back_coupon_list, "field 'backToCouponList'", TextView.class);
      target.messageText = finder.findRequiredViewAsType(source, R.id.active_share_message_text, "field 'messageText'", TextView.class);
      target.successImage = finder.findRequiredViewAsType(source, R.id.active_create_success_image, "field 'successImage'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.btnShowShare = null;
      target.btnBackList = null;
      target.backToCouponList = null;
      target.messageText = null;
      target.successImage = null;

      // Clearing target marks the binding as released, which the null check above uses to reject
      // repeat calls.
      this.target = null;
    }
  }
}
