/*
 * Binds the group-buy wallet screen's views to a FightGroupActivity: the title, balance, total and
 * transferred-out text views, plus the cancel and money-out text views. Clicks on tv_cancel,
 * tv_money_out and btn_back all reach the activity's single onViewClicked through debouncing
 * listeners. InnerUnbinder keeps the three clickable views so unbind can remove their listeners
 * after nulling the activity's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class FightGroupActivity$$ViewBinder<T extends FightGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FightGroupActivity> implements Unbinder {
    protected T target;

    /**
     * Same view as target.tvCancel, kept so its listener can be detached.
     */
    private View view2131298531;

    /**
     * Same view as target.tvMoneyOut, kept so its listener can be detached.
     */
    private View view2131298876;

    /**
     * Back button, which has no matching activity field and is kept only for unbind.
     */
    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The message names both the field and the method, so a missing tv_cancel view reports both
      // uses.
      view2131298531 = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
      target.tvCancel = finder.castView(view2131298531, R.id.tv_cancel, "field 'tvCancel'");
      ((View) view2131298531).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
      // As with tv_cancel, one lookup feeds both the cast field and the click listener.
      view2131298876 = finder.findRequiredView(source, R.id.tv_money_out, "field 'tvMoneyOut' and method 'onViewClicked'");
      target.tvMoneyOut = finder.castView(view2131298876, R.id.tv_money_out, "field 'tvMoneyOut'");
      ((View) view2131298876).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
      target.tvTransferOut = finder.findRequiredViewAsType(source, R.id.tv_transfer_out, "field 'tvTransferOut'", TextView.class);
      // Back is found as a plain View because only its click is bound.
      view2131296410 = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      ((View) view2131296410).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvCancel = null;
      target.tvBalance = null;
      target.tvMoneyOut = null;
      target.tvTotalAmount = null;
      target.tvTransferOut = null;

      // Listeners are removed before the references are dropped, so afterwards these views can no
      // longer call into the activity.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131298876.setOnClickListener(null);
      view2131298876 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      // Setting target to null marks the bindings as cleared for the check at the top of unbind.
      this.target = null;
    }
  }
}
