/*
 * Binds the title and list fields of NewCitySelectActivity, and wires the back button to its
 * no-argument onClick. The constructor keeps the back button view in view2131296410 so that unbind
 * can remove its listener. unbind nulls both fields, detaches that listener and drops the target,
 * so a second unbind throws.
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

public class NewCitySelectActivity$$ViewBinder<T extends NewCitySelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewCitySelectActivity> implements Unbinder {
    protected T target;

    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      view2131296410 = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      ((View) view2131296410).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.recyclerview = null;

      // Removing the listener drops its reference to target along with the view.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
