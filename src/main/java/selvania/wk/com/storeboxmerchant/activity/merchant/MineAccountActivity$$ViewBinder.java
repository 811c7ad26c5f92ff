/*
 * Binds the views of MineAccountActivity's layout onto its fields, and clears them again later.
 * bind passes the finder, target and source to InnerUnbinder. Its constructor looks up each view
 * by id, checks the view's class and stores it on the target. unbind then sets those same fields
 * to null and drops the target. The two lists must stay in step: a field that is set in the
 * constructor but not cleared in unbind still holds its view after unbinding.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class MineAccountActivity$$ViewBinder<T extends MineAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned object is the one MineAccountActivity keeps as mBind and calls unbind on in
    // onDestroy.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between binding and unbinding; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MineAccountActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing from source or the view is not of the
      // given class. The quoted string names the field in that error. No click listeners are
      // attached here, because the activity attaches its own in setListener.
      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      // mPromot is looked up by tv_right but typed as ImageView, so the view with that id must be
      // an ImageView or binding fails.
      target.mPromot = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mPromot'", ImageView.class);
      target.mIvHeadImg = finder.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHeadImg'", ImageView.class);
      target.mTvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
      target.mMoneyOut = finder.findRequiredViewAsType(source, R.id.tv_money_out, "field 'mMoneyOut'", TextView.class);
      target.mMoneyIn = finder.findRequiredViewAsType(source, R.id.tv_money_in, "field 'mMoneyIn'", TextView.class);
      target.mRlChangeIn = finder.findRequiredViewAsType(source, R.id.rl_change_in, "field 'mRlChangeIn'", RelativeLayout.class);
      target.mTvInMoney = finder.findRequiredViewAsType(source, R.id.tv_in_money, "field 'mTvInMoney'", TextView.class);
      target.mRlChangeOut = finder.findRequiredViewAsType(source, R.id.rl_change_out, "field 'mRlChangeOut'", RelativeLayout.class);
      target.mTvOutMoney = finder.findRequiredViewAsType(source, R.id.tv_out_money, "field 'mTvOutMoney'", TextView.class);
      target.mRlDispatching = finder.findRequiredViewAsType(source, R.id.rl_dispatching, "field 'mRlDispatching'", RelativeLayout.class);
      target.mTvDispatchingMoney = finder.findRequiredViewAsType(source, R.id.tv_dispatching_money, "field 'mTvDispatchingMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind reaches this line and throws, because the first call set
      // this.target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mPromot = null;
      target.mIvHeadImg = null;
      target.mTvAccount = null;
      target.mMoneyOut = null;
      target.mMoneyIn = null;
      target.mRlChangeIn = null;
      target.mTvInMoney = null;
      target.mRlChangeOut = null;
      target.mTvOutMoney = null;
      target.mRlDispatching = null;
      target.mTvDispatchingMoney = null;

      // The target reference is cleared last so that the check above can detect a repeated call.
      this.target = null;
    }
  }
}
