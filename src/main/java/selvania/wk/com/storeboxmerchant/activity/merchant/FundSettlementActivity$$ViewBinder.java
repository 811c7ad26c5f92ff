/*
 * Looks up FundSettlementActivity's views in the source through the Finder, stores them in the
 * activity's fields, and attaches click listeners that all forward to the activity's onClick. bind
 * only creates an InnerUnbinder, and its constructor does every lookup and listener attachment.
 * The unbinder keeps each clicked view so that unbind can later detach the listeners and clear the
 * activity's fields. unbind works once; a second call throws because the target is cleared at the
 * end of the first.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class FundSettlementActivity$$ViewBinder<T extends FundSettlementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the binding work happens in the InnerUnbinder constructor, so the returned Unbinder is
    // the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FundSettlementActivity> implements Unbinder {
    /**
     * Doubles as the "still bound" flag: unbind sets it to null, and any later unbind call fails
     * on the null check.
     */
    protected T target;

    /**
     * These view fields hold only the views that got a click listener, so unbind can remove those
     * listeners; views bound only to activity fields need no such reference.
     */
    private View view2131298531;

    private View view2131298881;

    private View view2131299353;

    private View view2131299107;

    private View view2131296410;

    private View view2131299077;

    private View view2131298971;

    private View view2131299106;

    /**
     * Each findRequired call fails with an exception naming the quoted field or method if the id
     * is not found in source, so the layout must contain every id used here.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // A view that is both a field and a click target is found once as a plain View. castView
      // then type-checks it and assigns it to the field, and the same reference is kept for
      // unbind.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
      target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      view2131298531 = view;
      // The debouncing listener ignores further clicks until the main thread re-enables clicking,
      // so a double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvForTheMoney = finder.findRequiredViewAsType(source, R.id.tv_for_the_money, "field 'tvForTheMoney'", TextView.class);
      target.relyForThe = finder.findRequiredViewAsType(source, R.id.rely_for_the, "field 'relyForThe'", RelativeLayout.class);
      target.tvForTheLine = finder.findRequiredViewAsType(source, R.id.tv_for_the_line, "field 'tvForTheLine'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
      target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
      view2131298881 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvForTheMoreLine = finder.findRequiredViewAsType(source, R.id.tv_for_the_more_line, "field 'tvForTheMoreLine'", TextView.class);
      target.lilyAuto = finder.findRequiredViewAsType(source, R.id.lily_auto, "field 'lilyAuto'", LinearLayout.class);
      target.tvRefundMoney = finder.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
      target.tvCommission = finder.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
      target.tvPin = finder.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_withdraw_deposit, "field 'tv_withdraw_deposit' and method 'onClick'");
      target.tv_withdraw_deposit = (TextView) finder.castView(view, R.id.tv_withdraw_deposit, "field 'tv_withdraw_deposit'");
      view2131299353 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.lilygroup = finder.findRequiredViewAsType(source, R.id.lily_group, "field 'lilygroup'", LinearLayout.class);
      target.viewGroupLine = finder.findRequiredViewAsType(source, R.id.view_group_line, "field 'viewGroupLine'", TextView.class);
      target.tvCanMoney = finder.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
      target.activityFundSettlement = finder.findRequiredViewAsType(source, R.id.activity_fund_settlement, "field 'activityFundSettlement'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_setting_tablestick_employee, "field 'tv_setting_tablestick_employee' and method 'onClick'");
      target.tv_setting_tablestick_employee = (TextView) finder.castView(view, R.id.tv_setting_tablestick_employee, "field 'tv_setting_tablestick_employee'");
      view2131299107 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.lily_signature = finder.findRequiredViewAsType(source, R.id.lily_signature, "field 'lily_signature'", LinearLayout.class);
      // btn_back, tv_roll_out, tv_pin_out and tv_setting_tablestick have no field in the activity,
      // so they are looked up only to attach the listener, and the description mentions only the
      // method.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_roll_out, "method 'onClick'");
      view2131299077 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_pin_out, "method 'onClick'");
      view2131298971 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_setting_tablestick, "method 'onClick'");
      view2131299106 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Reads the field into a local first so the null check and the clearing below act on the
      // same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's view fields drops its references to views that belong to the bound
      // layout.
      target.title = null;
      target.tvCancel = null;
      target.tvForTheMoney = null;
      target.relyForThe = null;
      target.tvForTheLine = null;
      target.recyclerview = null;
      target.tvMore = null;
      target.tvForTheMoreLine = null;
      target.lilyAuto = null;
      target.tvRefundMoney = null;
      target.tvCommission = null;
      target.tvPin = null;
      target.tv_withdraw_deposit = null;
      target.lilygroup = null;
      target.viewGroupLine = null;
      target.tvCanMoney = null;
      target.activityFundSettlement = null;
      target.tv_setting_tablestick_employee = null;
      target.lily_signature = null;

      // Removing each listener matters because the anonymous listeners capture target, so a view
      // would otherwise keep the activity reachable.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131298881.setOnClickListener(null);
      view2131298881 = null;
      view2131299353.setOnClickListener(null);
      view2131299353 = null;
      view2131299107.setOnClickListener(null);
      view2131299107 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131299077.setOnClickListener(null);
      view2131299077 = null;
      view2131298971.setOnClickListener(null);
      view2131298971 = null;
      view2131299106.setOnClickListener(null);
      view2131299106 = null;

      // Cleared last, after the fields and listeners, so the guard above rejects a repeated
      // unbind.
      this.target = null;
    }
  }
}
