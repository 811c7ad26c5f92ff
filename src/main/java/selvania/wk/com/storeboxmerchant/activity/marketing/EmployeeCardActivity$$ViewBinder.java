/*
 * Binds EmployeeCardActivity's title view and sends back-button clicks to its onClick method.
 * unbind nulls the title, removes the click listener and forgets the target. A second unbind
 * throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class EmployeeCardActivity$$ViewBinder<T extends EmployeeCardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EmployeeCardActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set below.
     */
    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
      // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls
      // onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;

      // Clearing the listener drops the anonymous class that still refers to the activity.
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
