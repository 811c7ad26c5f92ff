/*
 * Binds the views and click handling of ModifyCardActivity by id through a Butter Knife Finder,
 * and later undoes that binding. bind only builds an InnerUnbinder, whose constructor does every
 * lookup, fills the activity's view fields, and attaches debounced click listeners that all
 * forward to the activity's one onClick. It keeps the three views that got listeners so unbind can
 * detach them. unbind clears the fields and listeners; a second call throws IllegalStateException.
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

/**
 * 自动代码生成，不用修改
 */
public class ModifyCardActivity$$ViewBinder<T extends ModifyCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object is both the result of binding and the handle that releases it, since all
    // the work happens in its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target stays non-null from construction until unbind, and its null value is what marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ModifyCardActivity> implements Unbinder {
    protected T target;

    private View tvCancelView;

    private View btnSubmitView;

    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from source or the view is not a
      // TextView; the quoted string names the field in that failure.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      View view;
      // tv_cancel is both a field and a click source, so the raw view is kept here to remove its
      // listener in unbind.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
      target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      tvCancelView = view;
      // The debouncing listener drops a click that comes too soon after another, then hands the
      // view to onClick, which picks the action by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvCardType = finder.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
      target.chong = finder.findRequiredViewAsType(source, R.id.chong, "field 'chong'", TextView.class);
      target.tvChongMoney = finder.findRequiredViewAsType(source, R.id.tv_chong_money, "field 'tvChongMoney'", TextView.class);
      target.fan = finder.findRequiredViewAsType(source, R.id.fan, "field 'fan'", TextView.class);
      target.tvFanMoney = finder.findRequiredViewAsType(source, R.id.tv_fan_money, "field 'tvFanMoney'", TextView.class);
      target.yuan = finder.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
      target.tvRuleText = finder.findRequiredViewAsType(source, R.id.tv_rule_text, "field 'tvRuleText'", TextView.class);
      target.tvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
      target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
      btnSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // btn_back gets only a listener and no activity field, so this reference exists solely for
      // unbind.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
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
      // Guards against unbinding twice, since target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvCancel = null;
      target.tvCardType = null;
      target.chong = null;
      target.tvChongMoney = null;
      target.fan = null;
      target.tvFanMoney = null;
      target.yuan = null;
      target.tvMoney = null;
      target.tvRuleText = null;
      target.tvRule = null;
      target.mRecyclerview = null;
      target.btn_submit = null;

      // The anonymous listeners capture target, so detaching them removes the views' reference to
      // the activity.
      tvCancelView.setOnClickListener(null);
      tvCancelView = null;
      btnSubmitView.setOnClickListener(null);
      btnSubmitView = null;
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      // Done last so that any later unbind call hits the guard above.
      this.target = null;
    }
  }
}
