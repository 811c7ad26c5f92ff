/*
 * Binds MineWalletActivity's view fields and sends clicks on six of its views to target.onClick.
 * The InnerUnbinder constructor looks up each view, casts or type-checks it and stores it on the
 * target. For each clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to onClick. unbind undoes both steps: it sets the
 * target's fields to null, removes each stored listener, then drops the target. Adding a clickable
 * view therefore needs a holder field, a listener here and a matching clear in unbind.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class MineWalletActivity$$ViewBinder<T extends MineWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the one MineWalletActivity stores in mBind and releases in
    // onDestroy.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineWalletActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these six fields holds one clickable view so that unbind can remove its listener.
     * This includes rl_commission, which has no field on the target.
     */
    private View view2131296410;

    private View view2131296570;

    private View view2131298033;

    private View view2131297953;

    private View view2131296494;

    private View view2131297947;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is missing, and castView throws if the view is not a
      // LinearLayout. The description names both the field and the method for those errors.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
      target.mBtnBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
      view2131296410 = view;
      // The debouncing listener ignores clicks that come in quick succession, so a double tap
      // calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards the tapped view to the single onClick, which dispatches on its
          // id.
          target.onClick(p0);
        }
      });
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_withdraw_deposit, "field 'btn_withdraw_deposit' and method 'onClick'");
      target.btn_withdraw_deposit = (Button) finder.castView(view, R.id.btn_withdraw_deposit, "field 'btn_withdraw_deposit'");
      view2131296570 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // view_lin1 and view_lin2 are plain View fields, so findRequiredView is enough and no cast
      // is needed.
      target.view_lin1 = finder.findRequiredView(source, R.id.view_lin1, "field 'view_lin1'");
      target.view_lin2 = finder.findRequiredView(source, R.id.view_lin2, "field 'view_lin2'");
      target.tv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_loans, "field 'rl_loans' and method 'onClick'");
      target.rl_loans = (RelativeLayout) finder.castView(view, R.id.rl_loans, "field 'rl_loans'");
      view2131298033 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_consumer_account, "field 'rl_consumer_account' and method 'onClick'");
      target.rl_consumer_account = (RelativeLayout) finder.castView(view, R.id.rl_consumer_account, "field 'rl_consumer_account'");
      view2131297953 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      // Here the field name btnRefresh differs from the id btn_refresh_list; the description
      // string uses the field name.
      view = finder.findRequiredView(source, R.id.btn_refresh_list, "field 'btnRefresh' and method 'onClick'");
      target.btnRefresh = (TextView) finder.castView(view, R.id.btn_refresh_list, "field 'btnRefresh'");
      view2131296494 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
      // rl_commission is bound only for its click. Since the target has no field for it, unbind
      // clears only its listener.
      view = finder.findRequiredView(source, R.id.rl_commission, "method 'onClick'");
      view2131297947 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated call throws, because the first call sets this.target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.btn_withdraw_deposit = null;
      target.view_lin1 = null;
      target.view_lin2 = null;
      target.tv_balance = null;
      target.rl_loans = null;
      target.rl_consumer_account = null;
      target.noDataText = null;
      target.btnRefresh = null;
      target.noDataLayout = null;

      // Removing the listeners stops the views from holding callbacks that capture the target.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296570.setOnClickListener(null);
      view2131296570 = null;
      view2131298033.setOnClickListener(null);
      view2131298033 = null;
      view2131297953.setOnClickListener(null);
      view2131297953 = null;
      view2131296494.setOnClickListener(null);
      view2131296494 = null;
      view2131297947.setOnClickListener(null);
      view2131297947 = null;

      this.target = null;
    }
  }
}
