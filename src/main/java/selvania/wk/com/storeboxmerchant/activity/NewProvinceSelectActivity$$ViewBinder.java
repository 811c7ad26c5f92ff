/*
 * Binds the province picker's title and list views into the activity's fields and sends
 * back-button clicks to its onClick(); unbind undoes each of these steps.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class NewProvinceSelectActivity$$ViewBinder<T extends NewProvinceSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the back-button view so that unbind can clear exactly what the
   * constructor set. One instance covers one bind/unbind cycle.
   */
  protected static class InnerUnbinder<T extends NewProvinceSelectActivity> implements Unbinder {
    private View view2131296410;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
      // layout mismatch fails at bind time instead of leaving a null field.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.recyclerview = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
