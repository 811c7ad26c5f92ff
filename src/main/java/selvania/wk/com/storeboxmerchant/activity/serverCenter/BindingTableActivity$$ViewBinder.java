/*
 * Connects BindingTableActivity to its layout by looking up the title, tab layout and list views
 * into the target's fields and attaching a click handler to the back button that calls
 * target.onViewClicked with no arguments. The back button has no target field, so its view is held
 * only here, where unbind can remove the listener. unbind nulls the three fields and throws if
 * called twice.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class BindingTableActivity$$ViewBinder<T extends BindingTableActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindingTableActivity> implements Unbinder {
    protected T target;

    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      // Only a method is bound to this id, so the view is kept locally rather than assigned to the
      // target.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tablayout = null;
      target.recyclerview = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
