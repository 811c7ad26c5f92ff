/*
 * Binds fifteen views of the KeManActConfirmActivity layout into the activity's fields: bind
 * returns an InnerUnbinder whose constructor looks up each id, casts it to the field's widget type
 * and assigns it, and whose unbind sets the same fields back to null. No click listeners are
 * attached here; the activity registers its own in setListener, which can only work after these
 * fields are filled.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class KeManActConfirmActivity$$ViewBinder<T extends KeManActConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeManActConfirmActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: a missing id or a view of a different class throws, and the
      // quoted text names the field in that message, so the layout must hold each id listed here.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The field name differs from its id tv_keman_order_quantity; renaming either side must keep
      // this pairing intact.
      target.tvOrderQuantity = finder.findRequiredViewAsType(source, R.id.tv_keman_order_quantity, "field 'tvOrderQuantity'", TextView.class);
      target.tvDiscountNotice = finder.findRequiredViewAsType(source, R.id.tv_discount_notice, "field 'tvDiscountNotice'", TextView.class);
      target.gridStoreList = finder.findRequiredViewAsType(source, R.id.grid_store_list, "field 'gridStoreList'", GridView.class);
      target.tvActStartTime = finder.findRequiredViewAsType(source, R.id.tv_act_start_time, "field 'tvActStartTime'", TextView.class);
      target.tvActEndTime = finder.findRequiredViewAsType(source, R.id.tv_act_end_time, "field 'tvActEndTime'", TextView.class);
      target.btnCancelActSetModify = finder.findRequiredViewAsType(source, R.id.btn_cancel_act_set_modify, "field 'btnCancelActSetModify'", Button.class);
      target.btnActSetConfirm = finder.findRequiredViewAsType(source, R.id.btn_act_set_confirm, "field 'btnActSetConfirm'", Button.class);
      target.rlKemanPoster = finder.findRequiredViewAsType(source, R.id.rl_keman_poster, "field 'rlKemanPoster'", RelativeLayout.class);
      target.tvPosterQuantity = finder.findRequiredViewAsType(source, R.id.tv_poster_quantity, "field 'tvPosterQuantity'", TextView.class);
      target.tvPosterQuantitySmall = finder.findRequiredViewAsType(source, R.id.tv_poster_quantity_small, "field 'tvPosterQuantitySmall'", TextView.class);
      target.tvPosterTime = finder.findRequiredViewAsType(source, R.id.tv_poster_time, "field 'tvPosterTime'", TextView.class);
      target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
      target.tvStoreInfo = finder.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tvStoreInfo'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null at the end of unbind, so a second call throws here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvOrderQuantity = null;
      target.tvDiscountNotice = null;
      target.gridStoreList = null;
      target.tvActStartTime = null;
      target.tvActEndTime = null;
      target.btnCancelActSetModify = null;
      target.btnActSetConfirm = null;
      target.rlKemanPoster = null;
      target.tvPosterQuantity = null;
      target.tvPosterQuantitySmall = null;
      target.tvPosterTime = null;
      target.tvMerchantName = null;
      target.tvStoreInfo = null;

      // Dropping the reference lets the activity be released and marks this unbinder as used.
      this.target = null;
    }
  }
}
