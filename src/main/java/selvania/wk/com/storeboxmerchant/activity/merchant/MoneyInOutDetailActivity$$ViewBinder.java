/*
 * Binds five views of the MoneyInOutDetailActivity layout into that activity's fields and later
 * clears them. bind hands the work to InnerUnbinder, whose constructor fills the fields and whose
 * unbind sets them back to null.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class MoneyInOutDetailActivity$$ViewBinder<T extends MoneyInOutDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoneyInOutDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails if the view id is missing or the view has a different type; the quoted
     * text names the field in that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
      target.mBtnComplete = finder.findRequiredViewAsType(source, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mTvContent = null;
      target.mTvMoney = null;
      target.mBtnComplete = null;

      // Dropping target makes a second unbind call throw at the null check above, so each binding
      // can be cleared once only.
      this.target = null;
    }
  }
}
