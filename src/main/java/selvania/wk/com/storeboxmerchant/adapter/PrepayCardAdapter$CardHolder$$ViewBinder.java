/*
 * Fills the view fields of a PrepayCardAdapter.CardHolder from its item view and clears them
 * again. bind hands the holder, the Finder and the source view to InnerUnbinder, whose constructor
 * looks up every field by resource id; unbind later sets all of those fields to null. A second
 * unbind on the same object throws, so each binding can be released only once.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Entry point for binding a CardHolder; it does no lookup itself and returns the Unbinder whose
 * constructor performs the binding.
 */
public class PrepayCardAdapter$CardHolder$$ViewBinder<T extends PrepayCardAdapter.CardHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the holder it bound so that unbind can reach the same fields; target becomes null after
   * unbinding, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends PrepayCardAdapter.CardHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType fails when the id is missing from the
      // source or the view is not a TextView, and the quoted field name identifies the field in
      // the error.
      target.tv_des = finder.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
      target.tvCardDiscount = finder.findRequiredViewAsType(source, R.id.tv_card_discount, "field 'tvCardDiscount'", TextView.class);
      target.tvCardRule = finder.findRequiredViewAsType(source, R.id.tv_card_rule, "field 'tvCardRule'", TextView.class);
      target.tvDiscountCardRule = finder.findRequiredViewAsType(source, R.id.tv_discount_card_rule, "field 'tvDiscountCardRule'", TextView.class);
      target.tvCardTotalNum = finder.findRequiredViewAsType(source, R.id.tv_card_total_num, "field 'tvCardTotalNum'", TextView.class);
      target.tvTotalRechargeAmount = finder.findRequiredViewAsType(source, R.id.tv_total_recharge_amount, "field 'tvTotalRechargeAmount'", TextView.class);
      target.tvCardRemainingNum = finder.findRequiredViewAsType(source, R.id.tv_card_remaining_num, "field 'tvCardRemainingNum'", TextView.class);
      target.tvTotalRemainAmount = finder.findRequiredViewAsType(source, R.id.tv_total_remain_amount, "field 'tvTotalRemainAmount'", TextView.class);
      target.tvCardLendFee = finder.findRequiredViewAsType(source, R.id.tv_card_lend_fee, "field 'tvCardLendFee'", TextView.class);
      target.tvCardStartDate = finder.findRequiredViewAsType(source, R.id.tv_card_start_date, "field 'tvCardStartDate'", TextView.class);
      target.tvJoinStores = finder.findRequiredViewAsType(source, R.id.tv_join_stores, "field 'tvJoinStores'", TextView.class);
      target.tvCardUseRule = finder.findRequiredViewAsType(source, R.id.tv_card_use_rule, "field 'tvCardUseRule'", TextView.class);
      target.btnSharePrepayCard = finder.findRequiredViewAsType(source, R.id.btn_share_prepay_card, "field 'btnSharePrepayCard'", TextView.class);
      // The divider is bound as a plain View, so no type check is applied to it.
      target.cardOperateDividerLine = finder.findRequiredView(source, R.id.card_operate_divider_line, "field 'cardOperateDividerLine'");
      target.btnPrepayCardDetail = finder.findRequiredViewAsType(source, R.id.btn_prepay_card_detail, "field 'btnPrepayCardDetail'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second call; the null written at the end of this method is what makes
      // this check trip.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_des = null;
      target.tvCardDiscount = null;
      target.tvCardRule = null;
      target.tvDiscountCardRule = null;
      target.tvCardTotalNum = null;
      target.tvTotalRechargeAmount = null;
      target.tvCardRemainingNum = null;
      target.tvTotalRemainAmount = null;
      target.tvCardLendFee = null;
      target.tvCardStartDate = null;
      target.tvJoinStores = null;
      target.tvCardUseRule = null;
      target.btnSharePrepayCard = null;
      target.cardOperateDividerLine = null;
      target.btnPrepayCardDetail = null;

      // Cleared after the fields, so a later unbind hits the guard above.
      this.target = null;
    }
  }
}
