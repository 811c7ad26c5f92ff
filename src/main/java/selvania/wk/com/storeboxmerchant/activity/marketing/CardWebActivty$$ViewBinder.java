/*
 * Binds the title text and web view of CardWebActivty, and routes back-button taps to the target's
 * onClick. The back button has no field on the activity, so its view is kept here, and unbind can
 * remove its listener along with nulling the two fields.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class CardWebActivty$$ViewBinder<T extends CardWebActivty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardWebActivty> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mHomeWebview = finder.findRequiredViewAsType(source, R.id.home_webview, "field 'mHomeWebview'", ProgressWebView.class);
      // findRequiredView throws if the back button is missing. The quoted text names the method
      // that needed it.
      View view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
      // DebouncingOnClickListener ignores further clicks on any debounced view until the main
      // thread runs its reset, so a fast double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.mHomeWebview = null;

      // Removing the listener releases the anonymous class, which holds the target.
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
