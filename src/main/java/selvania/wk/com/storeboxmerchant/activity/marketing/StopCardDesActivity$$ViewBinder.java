/*
 * Wires the card detail screen's views into its activity and undoes that wiring later. bind
 * creates an InnerUnbinder, and its constructor does all the work: it looks up each required view
 * in the source, assigns it to the matching field of the target, and attaches a debounced click
 * listener to the back button that calls target.onClick(). unbind reverses every step: it nulls
 * the fields, detaches the listener and drops the target. The activity's fields are usable only
 * between these two calls.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class StopCardDesActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.StopCardDesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder, and all view lookups run in its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.StopCardDesActivity> implements Unbinder {
    /**
     * Held until unbind. A null value here marks bindings that were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the layout lacks the id or the view has another type. The
      // quoted description names the field in that failure message.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvCardType = finder.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
      target.chong = finder.findRequiredViewAsType(source, R.id.chong, "field 'chong'", TextView.class);
      target.tvChongMoney = finder.findRequiredViewAsType(source, R.id.tv_chong_money, "field 'tvChongMoney'", TextView.class);
      target.fan = finder.findRequiredViewAsType(source, R.id.fan, "field 'fan'", TextView.class);
      target.tvFanMoney = finder.findRequiredViewAsType(source, R.id.tv_fan_money, "field 'tvFanMoney'", TextView.class);
      target.yuan = finder.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvRuleText = finder.findRequiredViewAsType(source, R.id.tv_rule_text, "field 'tvRuleText'", TextView.class);
      target.tvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
      target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      // ButterKnife's debouncing listener ignores further clicks until the first one has been
      // handled, so a double tap finishes the screen once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching views a second
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvCardType = null;
      target.chong = null;
      target.tvChongMoney = null;
      target.fan = null;
      target.tvFanMoney = null;
      target.yuan = null;
      target.tvMoney = null;
      target.tvRuleText = null;
      target.tvRule = null;
      target.line = null;
      target.mRecyclerview = null;

      // Detaching the listener drops the anonymous listener's reference to the target, so the
      // button no longer keeps the activity reachable.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
