/*
 * Binds the write-off screen's layout to the activity. It fills every view field and attaches
 * click handlers to the confirm, write-off and back buttons. Each handler calls the same
 * onViewClicked with the clicked view, so the activity can switch on its id. bind creates an
 * InnerUnbinder whose constructor does all lookups. unbind nulls the fields, detaches the three
 * listeners and then refuses any second call. Required lookups throw if the layout lacks an id, so
 * a layout change that drops a view fails at bind time.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GroupWriteOffActivity$$ViewBinder<T extends GroupWriteOffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GroupWriteOffActivity> implements Unbinder {
    protected T target;

    /**
     * The three stored button views exist only so unbind can remove the listeners set on them.
     */
    private View view2131296471;

    private View view2131296572;

    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etNumber = finder.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
      // This button is both a field and a click target, so it is looked up once as a plain View
      // and then cast to TextView for the field.
      View view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
      target.btnOk = (TextView) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      view2131296471 = view;
      // The handler passes the clicked view p0, and onViewClicked tells the three buttons apart by
      // its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relySearch = finder.findRequiredViewAsType(source, R.id.rely_search, "field 'relySearch'", RelativeLayout.class);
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
      // The local view variable is reused for each button, so its value is copied into a dedicated
      // field before it is overwritten.
      view = finder.findRequiredView(source, R.id.btn_write_off, "field 'btnWriteOff' and method 'onViewClicked'");
      target.btnWriteOff = (TextView) finder.castView(view, R.id.btn_write_off, "field 'btnWriteOff'");
      view2131296572 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Bound without a type check because the target field is declared as a plain View.
      target.relyWriteOffDes = finder.findRequiredView(source, R.id.rely_write_off_des, "field 'relyWriteOffDes'");
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.etNumber = null;
      target.btnOk = null;
      target.relySearch = null;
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
      target.btnWriteOff = null;
      target.relyWriteOffDes = null;

      // Each stored button view is still non-null here only on the first unbind, which the check
      // above guarantees.
      view2131296471.setOnClickListener(null);
      view2131296471 = null;
      view2131296572.setOnClickListener(null);
      view2131296572 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      // Clearing target is what makes a repeated unbind fail fast at the check at the top.
      this.target = null;
    }
  }
}
