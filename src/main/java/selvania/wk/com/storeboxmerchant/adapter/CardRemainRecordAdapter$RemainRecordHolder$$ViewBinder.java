/*
 * Wires the eight text views of a CardRemainRecordAdapter.RemainRecordHolder, from card name to
 * operating account, to their ids in a row when bind runs, and clears them on unbind. The
 * InnerUnbinder holds its target from construction until unbind, which sets every field to null
 * before dropping the target.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class CardRemainRecordAdapter$RemainRecordHolder$$ViewBinder<T extends CardRemainRecordAdapter.RemainRecordHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardRemainRecordAdapter.RemainRecordHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // All eight views are required TextViews. The first missing id or mismatched type stops
      // binding at that point, and the message names the field, such as field 'tvCardName'.
      target.tvCardName = finder.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
      target.tvCardNumber = finder.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
      target.tvCardPhone = finder.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'tvCardPhone'", TextView.class);
      target.tvCardPreRemain = finder.findRequiredViewAsType(source, R.id.tv_card_pre_remain, "field 'tvCardPreRemain'", TextView.class);
      target.tvCardCurrentRemain = finder.findRequiredViewAsType(source, R.id.tv_card_current_remain, "field 'tvCardCurrentRemain'", TextView.class);
      target.tvCardRefundTime = finder.findRequiredViewAsType(source, R.id.tv_card_refund_time, "field 'tvCardRefundTime'", TextView.class);
      target.tvCardShop = finder.findRequiredViewAsType(source, R.id.tv_card_shop, "field 'tvCardShop'", TextView.class);
      target.tvCardOperationAccount = finder.findRequiredViewAsType(source, R.id.tv_card_operation_account, "field 'tvCardOperationAccount'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCardName = null;
      target.tvCardNumber = null;
      target.tvCardPhone = null;
      target.tvCardPreRemain = null;
      target.tvCardCurrentRemain = null;
      target.tvCardRefundTime = null;
      target.tvCardShop = null;
      target.tvCardOperationAccount = null;

      this.target = null;
    }
  }
}
