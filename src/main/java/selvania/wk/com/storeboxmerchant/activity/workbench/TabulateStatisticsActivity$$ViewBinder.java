/*
 * Binds the statistics screen's thirteen display views into the activity's fields and wires the
 * back button to the activity's onClick through a debouncing listener. The back button is not a
 * field of the activity, so the unbinder keeps it itself in order to remove the listener later.
 * After unbind clears the fields and that listener, the target is dropped and a second unbind
 * throws.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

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

public class TabulateStatisticsActivity$$ViewBinder<T extends TabulateStatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TabulateStatisticsActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button between bind and unbind; it is needed only so its click listener can
     * be detached.
     */
    private View view2131296410;

    /**
     * target is final because the anonymous click listener below captures it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
      target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
      target.tvAccounts = finder.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
      target.tvChangePrice = finder.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
      target.tvReceived = finder.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
      target.tvCard = finder.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
      target.tvDiscounts = finder.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
      target.tvKeman = finder.findRequiredViewAsType(source, R.id.tv_keman, "field 'tvKeman'", TextView.class);
      target.tvCardCash = finder.findRequiredViewAsType(source, R.id.tv_card_cash, "field 'tvCardCash'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.lilyFu = finder.findRequiredViewAsType(source, R.id.lily_fu, "field 'lilyFu'", LinearLayout.class);
      target.relyChangePrice = finder.findRequiredViewAsType(source, R.id.rely_change_price, "field 'relyChangePrice'", RelativeLayout.class);
      // Looked up as a plain View since only its click is used; the description names the method
      // in the error if the id is missing.
      view2131296410 = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
      // been processed, so a fast double tap calls onClick once.
      view2131296410.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvType = null;
      target.tvOrderNumber = null;
      target.tvAccounts = null;
      target.tvChangePrice = null;
      target.tvReceived = null;
      target.tvCard = null;
      target.tvDiscounts = null;
      target.tvKeman = null;
      target.tvCardCash = null;
      target.recyclerview = null;
      target.lilyFu = null;
      target.relyChangePrice = null;

      // Removing the listener stops the view from reaching the captured target after unbind.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
