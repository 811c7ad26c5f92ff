/*
 * Butterknife binding for MoneyInOrOutActivity: bind returns an InnerUnbinder. Its constructor
 * looks up twenty-two views by resource id in source and stores each in the matching
 * package-visible field of the activity, and its unbind clears those fields again. The layout must
 * therefore be set before bind runs and before any field is used. unbind may run only once, after
 * which the fields are null and the unbinder keeps no reference to the activity.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Stateless: each bind call creates a fresh unbinder, so every binding of the activity gets its
 * own clearing handle.
 */
public class MoneyInOrOutActivity$$ViewBinder<T extends MoneyInOrOutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind, and also tells whether the bindings are still live.
   */
  protected static class InnerUnbinder<T extends MoneyInOrOutActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an error naming the quoted field if the id is missing from
      // the layout or the view has another class, instead of leaving the field null.
      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalance'", TextView.class);
      // The amount field is bound as an EditText despite its Tv prefix, so the activity can set
      // its hint, text and cursor.
      target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", EditText.class);
      target.mIvHeadImg = finder.findRequiredViewAsType(source, R.id.head_img, "field 'mIvHeadImg'", ImageView.class);
      target.mTvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
      target.mRlTotalMoney = finder.findRequiredViewAsType(source, R.id.rl_total_money, "field 'mRlTotalMoney'", RelativeLayout.class);
      target.tv_balance_text = finder.findRequiredViewAsType(source, R.id.tv_balance_text, "field 'tv_balance_text'", TextView.class);
      target.mTvAllOut = finder.findRequiredViewAsType(source, R.id.tv_all_out, "field 'mTvAllOut'", TextView.class);
      target.mBtnOut = finder.findRequiredViewAsType(source, R.id.btn_out, "field 'mBtnOut'", Button.class);
      // The twelve keypad buttons, digits zero to nine plus point and delete, follow the same
      // rule.
      target.one = finder.findRequiredViewAsType(source, R.id.one, "field 'one'", Button.class);
      target.two = finder.findRequiredViewAsType(source, R.id.two, "field 'two'", Button.class);
      target.three = finder.findRequiredViewAsType(source, R.id.three, "field 'three'", Button.class);
      target.four = finder.findRequiredViewAsType(source, R.id.four, "field 'four'", Button.class);
      target.five = finder.findRequiredViewAsType(source, R.id.five, "field 'five'", Button.class);
      target.six = finder.findRequiredViewAsType(source, R.id.six, "field 'six'", Button.class);
      target.seven = finder.findRequiredViewAsType(source, R.id.seven, "field 'seven'", Button.class);
      target.eight = finder.findRequiredViewAsType(source, R.id.eight, "field 'eight'", Button.class);
      target.nine = finder.findRequiredViewAsType(source, R.id.nine, "field 'nine'", Button.class);
      target.zero = finder.findRequiredViewAsType(source, R.id.zero, "field 'zero'", Button.class);
      target.point = finder.findRequiredViewAsType(source, R.id.point, "field 'point'", Button.class);
      target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is cleared at the end, a second unbind throws here rather than nulling
      // fields of an activity that may have been bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mBtnBack = null;
      target.mTitle = null;
      target.mBalance = null;
      target.mTvMoney = null;
      target.mIvHeadImg = null;
      target.mTvTotalMoney = null;
      target.mRlTotalMoney = null;
      target.tv_balance_text = null;
      target.mTvAllOut = null;
      target.mBtnOut = null;
      target.one = null;
      target.two = null;
      target.three = null;
      target.four = null;
      target.five = null;
      target.six = null;
      target.seven = null;
      target.eight = null;
      target.nine = null;
      target.zero = null;
      target.point = null;
      target.delete = null;

      // Drops the last reference so the unbinder does not keep the activity alive.
      this.target = null;
    }
  }
}
