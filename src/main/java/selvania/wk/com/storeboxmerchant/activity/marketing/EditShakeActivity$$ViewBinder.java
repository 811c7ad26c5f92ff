/*
 * Binds the views of EditShakeActivity's layout into its package-visible fields and clears them
 * again. bind creates an InnerUnbinder, whose constructor looks up each view id in source through
 * the Finder and casts it to the field's type. unbind sets the same fields back to null and drops
 * the target. The pair must run in the order bind, then unbind, and unbind may run at most once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * T may be EditShakeActivity or a subclass, so the same binder serves both; every assignment goes
 * through the fields declared on EditShakeActivity.
 */
public class EditShakeActivity$$ViewBinder<T extends EditShakeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookup work happens in the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the handle used to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between binding and unbinding; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends EditShakeActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: findRequiredViewAsType throws, with a message naming the quoted
     * field, when the id is missing from source or the view is not of the given class, so removing
     * or retyping one of these views in the layout fails the whole binding here.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Several field names differ from their ids, for example operationStatus, couponInfoLayout
      // and editLayout, so adding or renaming a binding means keeping this list, the annotated
      // fields and unbind in step.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
      target.tvSnNumber = finder.findRequiredViewAsType(source, R.id.tv_sn_number, "field 'tvSnNumber'", TextView.class);
      target.tvPageType = finder.findRequiredViewAsType(source, R.id.tv_page_type, "field 'tvPageType'", TextView.class);
      target.btnSelect = finder.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", Button.class);
      target.btnSaveShake = finder.findRequiredViewAsType(source, R.id.btn_save_shake, "field 'btnSaveShake'", TextView.class);
      target.textPageType = finder.findRequiredViewAsType(source, R.id.text_page_type, "field 'textPageType'", TextView.class);
      target.shakeDiscountAmount = finder.findRequiredViewAsType(source, R.id.shake_discount_amount, "field 'shakeDiscountAmount'", TextView.class);
      target.couponName = finder.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
      target.shakeReceiveProportion = finder.findRequiredViewAsType(source, R.id.shake_coupon_receive_proportion, "field 'shakeReceiveProportion'", TextView.class);
      target.operationStatus = finder.findRequiredViewAsType(source, R.id.shake_coupon_operation_status, "field 'operationStatus'", TextView.class);
      target.shakeCouponValidTime = finder.findRequiredViewAsType(source, R.id.shake_coupon_valid_time, "field 'shakeCouponValidTime'", TextView.class);
      target.couponLayout = finder.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
      target.couponInfoLayout = finder.findRequiredViewAsType(source, R.id.shake_coupon_info_layout, "field 'couponInfoLayout'", RelativeLayout.class);
      target.shakePosterImage = finder.findRequiredViewAsType(source, R.id.shake_poster_image, "field 'shakePosterImage'", ImageView.class);
      target.shakePsterName = finder.findRequiredViewAsType(source, R.id.shake_poster_name, "field 'shakePsterName'", TextView.class);
      target.posterLayout = finder.findRequiredViewAsType(source, R.id.poster_layout, "field 'posterLayout'", LinearLayout.class);
      target.shakePayImage = finder.findRequiredViewAsType(source, R.id.shake_pay_image, "field 'shakePayImage'", ImageView.class);
      target.payLayout = finder.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
      target.ivCustomShakeIcon = finder.findRequiredViewAsType(source, R.id.iv_custom_shake_icon, "field 'ivCustomShakeIcon'", ImageView.class);
      target.etCustomShakeTitle = finder.findRequiredViewAsType(source, R.id.et_custom_shake_title, "field 'etCustomShakeTitle'", EditText.class);
      target.etCustomShakeAddress = finder.findRequiredViewAsType(source, R.id.et_custom_shake_address, "field 'etCustomShakeAddress'", EditText.class);
      target.customLayout = finder.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
      target.editLayout = finder.findRequiredViewAsType(source, R.id.edit_shake_layout, "field 'editLayout'", FrameLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call sets target to null.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this block, activity code that reads any of these view fields gets null.
      target.btnBack = null;
      target.title = null;
      target.tvShopName = null;
      target.tvSnNumber = null;
      target.tvPageType = null;
      target.btnSelect = null;
      target.btnSaveShake = null;
      target.textPageType = null;
      target.shakeDiscountAmount = null;
      target.couponName = null;
      target.shakeReceiveProportion = null;
      target.operationStatus = null;
      target.shakeCouponValidTime = null;
      target.couponLayout = null;
      target.couponInfoLayout = null;
      target.shakePosterImage = null;
      target.shakePsterName = null;
      target.posterLayout = null;
      target.shakePayImage = null;
      target.payLayout = null;
      target.ivCustomShakeIcon = null;
      target.etCustomShakeTitle = null;
      target.etCustomShakeAddress = null;
      target.customLayout = null;
      target.editLayout = null;

      // Clearing target last both releases the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
