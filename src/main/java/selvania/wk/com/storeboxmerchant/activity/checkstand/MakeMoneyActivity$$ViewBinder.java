/*
 * Finds the 24 annotated views of MakeMoneyActivity in the given source and casts each to its
 * field's type, then nulls them all on unbind. The keypad buttons, amount field, pay-channel icons
 * and refund panels are all resolved here. btnBack and title are not bound here, because the
 * activity looks them up itself from the included title layout. After a successful bind, every
 * bound field is non-null until unbind runs.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class MakeMoneyActivity$$ViewBinder<T extends MakeMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder owns the only reference needed to clear the bindings. The binding work
    // happens entirely in its constructor.
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MakeMoneyActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is absent from the layout or the view has another
     * type. Renaming a layout id or changing a widget class therefore needs a matching change here
     * and in the activity's field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // tv_right is declared as an ImageButton even though its name suggests text. The activity
      // sets an image on it.
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      target.etCount = finder.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
      target.llMoneyWay = finder.findRequiredViewAsType(source, R.id.ll_moneyWay, "field 'llMoneyWay'", LinearLayout.class);
      target.ivAliPay = finder.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'ivAliPay'", ImageView.class);
      target.ivWeichatPay = finder.findRequiredViewAsType(source, R.id.iv_weichatPay, "field 'ivWeichatPay'", ImageView.class);
      target.rlRefund = finder.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
      target.seven = finder.findRequiredViewAsType(source, R.id.seven, "field 'seven'", Button.class);
      target.eight = finder.findRequiredViewAsType(source, R.id.eight, "field 'eight'", Button.class);
      target.nine = finder.findRequiredViewAsType(source, R.id.nine, "field 'nine'", Button.class);
      target.four = finder.findRequiredViewAsType(source, R.id.four, "field 'four'", Button.class);
      target.five = finder.findRequiredViewAsType(source, R.id.five, "field 'five'", Button.class);
      target.six = finder.findRequiredViewAsType(source, R.id.six, "field 'six'", Button.class);
      target.one = finder.findRequiredViewAsType(source, R.id.one, "field 'one'", Button.class);
      target.two = finder.findRequiredViewAsType(source, R.id.two, "field 'two'", Button.class);
      target.three = finder.findRequiredViewAsType(source, R.id.three, "field 'three'", Button.class);
      target.zero = finder.findRequiredViewAsType(source, R.id.zero, "field 'zero'", Button.class);
      target.point = finder.findRequiredViewAsType(source, R.id.point, "field 'point'", Button.class);
      target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
      target.rlRefundTipInfo = finder.findRequiredViewAsType(source, R.id.rl_refundTipInfo, "field 'rlRefundTipInfo'", RelativeLayout.class);
      // CircleImageView is the app's own view class, so the layout must use that class for
      // iv_headImg or the cast check fails.
      target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
      target.tvMoneyInfo = finder.findRequiredViewAsType(source, R.id.tv_moneyInfo, "field 'tvMoneyInfo'", TextView.class);
      target.tvPayCode = finder.findRequiredViewAsType(source, R.id.tv_payCode, "field 'tvPayCode'", TextView.class);
      target.tvRefundTip = finder.findRequiredViewAsType(source, R.id.tv_refundTip, "field 'tvRefundTip'", TextView.class);
      // The field order here follows no rule, and the lookups are independent of one another.
      target.tvCountNotice = finder.findRequiredViewAsType(source, R.id.tv_count_notice, "field 'tvCountNotice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because target was cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvRight = null;
      target.etCount = null;
      target.llMoneyWay = null;
      target.ivAliPay = null;
      target.ivWeichatPay = null;
      target.rlRefund = null;
      target.seven = null;
      target.eight = null;
      target.nine = null;
      target.four = null;
      target.five = null;
      target.six = null;
      target.one = null;
      target.two = null;
      target.three = null;
      target.zero = null;
      target.point = null;
      target.delete = null;
      target.rlRefundTipInfo = null;
      target.ivHeadImg = null;
      target.tvMoneyInfo = null;
      target.tvPayCode = null;
      target.tvRefundTip = null;
      target.tvCountNotice = null;

      // Dropping the reference lets the activity be collected and marks this unbinder as used.
      this.target = null;
    }
  }
}
