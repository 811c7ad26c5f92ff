/*
 * Binds the back button, title and web view of a VIPProtocolActivity and routes back-button clicks
 * to its onClick. The constructor looks up each view, keeps the back button in a private field and
 * gives it a listener. unbind nulls the activity's fields, detaches that listener and drops the
 * target, after which a further unbind throws.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class VIPProtocolActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.VIPProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.VIPProtocolActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the clickable back-button view so unbind can remove its listener after the activity's
     * own field is nulled.
     */
    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One lookup serves both the btnBack field and the click handler, so both refer to the same
      // view object.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      // Clicks reach the activity's onClick through doClick, which passes on the clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.wvProtocol = finder.findRequiredViewAsType(source, R.id.webView, "field 'wvProtocol'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.wvProtocol = null;

      // Detaching the listener drops its reference to the target activity along with the view
      // reference.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
