/*
 * Looks up the four views of MessageSettingActivity's layout by id and assigns them to the
 * activity's fields, without attaching any click listeners. unbind nulls those fields and may be
 * called only once: a second call throws IllegalStateException because target is already null.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class MessageSettingActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.MessageSettingActivity > implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder,  T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.MessageSettingActivity > implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup also checks the view's class, and fails with the quoted field description if
      // the id is missing or the view has a different type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
      target.activityProblemFeedback = finder.findRequiredViewAsType(source, R.id.activity_problem_feedback, "field 'activityProblemFeedback'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.webView = null;
      target.activityProblemFeedback = null;

      this.target = null;
    }
  }
}
