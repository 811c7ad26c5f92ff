/*
 * Looks up the nine views of WeiChatToLineActivity in the source tree and assigns each one to the
 * matching field of the activity. No click listeners are attached here, because the activity
 * registers its own in setListener. unbind nulls every field and drops the target.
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

public class WeiChatToLineActivity$$ViewBinder<T extends WeiChatToLineActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WeiChatToLineActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has a different type, and
      // the description string names the field in that failure.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rlWeiChatToLine = finder.findRequiredViewAsType(source, R.id.rl_weiChatToLine, "field 'rlWeiChatToLine'", RelativeLayout.class);
      target.tvTipInfo = finder.findRequiredViewAsType(source, R.id.tv_tipInfo, "field 'tvTipInfo'", TextView.class);
      target.tvTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
      target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
      target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
      target.tvWeiChantToLine = finder.findRequiredViewAsType(source, R.id.tv_weiChantToLine, "field 'tvWeiChantToLine'", TextView.class);
      target.ivWeiChantArrow = finder.findRequiredViewAsType(source, R.id.iv_weiChantArrow, "field 'ivWeiChantArrow'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws if unbind is called again, after target was cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.rlWeiChatToLine = null;
      target.tvTipInfo = null;
      target.tvTel = null;
      target.tvConfirm = null;
      target.tvState = null;
      target.tvWeiChantToLine = null;
      target.ivWeiChantArrow = null;

      // Clearing target after the fields are nulled marks this binder as used, which the check at
      // the top of unbind relies on.
      this.target = null;
    }
  }
}
