/*
 * Fills the view fields of a GroupHasBeenWrittenOffAdapter.ViewHolder from an inflated item layout
 * and clears them again. bind hands the target, finder and source to InnerUnbinder, whose
 * constructor does every lookup at once, so the holder is fully populated when bind returns. The
 * returned Unbinder is the only thing that can later release those view references.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GroupHasBeenWrittenOffAdapter$ViewHolder$$ViewBinder<T extends GroupHasBeenWrittenOffAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Unbinder keeps the target so that unbind can later null the same fields that are set
    // here.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target between construction and unbind; the class and the field are protected,
   * so subclasses can reach it.
   */
  protected static class InnerUnbinder<T extends GroupHasBeenWrittenOffAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each of the sixteen lookups is required. If an id is absent from source, or the view is not
     * the requested type, the finder throws, and the quoted field name shows which lookup failed.
     * A field added to ViewHolder therefore needs a line here and a matching line in unbind.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
      target.ivWriteOffType = finder.findRequiredViewAsType(source, R.id.iv_write_off_type, "field 'ivWriteOffType'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvCostProduction = finder.findRequiredViewAsType(source, R.id.tv_cost_production, "field 'tvCostProduction'", TextView.class);
      target.tvGroupPrice = finder.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
      target.tvPaymentAmount = finder.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
      target.tvMemberStatus = finder.findRequiredViewAsType(source, R.id.tv_member_status, "field 'tvMemberStatus'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.tvConsumptionPatterns = finder.findRequiredViewAsType(source, R.id.tv_consumption_patterns, "field 'tvConsumptionPatterns'", TextView.class);
      target.tvConsumptionShop = finder.findRequiredViewAsType(source, R.id.tv_consumption_shop, "field 'tvConsumptionShop'", TextView.class);
      target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
      target.tvPaymentTime = finder.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
      target.tvGroupTime = finder.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TextView.class);
      target.tvEffectiveTime = finder.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tvEffectiveTime'", TextView.class);
      target.tvWriteOffTime = finder.findRequiredViewAsType(source, R.id.tv_write_off_time, "field 'tvWriteOffTime'", TextView.class);
      target.tvWriteOffAccount = finder.findRequiredViewAsType(source, R.id.tv_write_off_account, "field 'tvWriteOffAccount'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copying the target to a local and nulling this.target at the end makes unbind single-use:
      // a second call finds null and throws instead of clearing a holder that was already
      // released.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivImg = null;
      target.ivWriteOffType = null;
      target.tvName = null;
      target.tvCostProduction = null;
      target.tvGroupPrice = null;
      target.tvPaymentAmount = null;
      target.tvMemberStatus = null;
      target.tvPhone = null;
      target.tvConsumptionPatterns = null;
      target.tvConsumptionShop = null;
      target.tvOrderNumber = null;
      target.tvPaymentTime = null;
      target.tvGroupTime = null;
      target.tvEffectiveTime = null;
      target.tvWriteOffTime = null;
      target.tvWriteOffAccount = null;

      this.target = null;
    }
  }
}
