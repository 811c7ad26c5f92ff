/*
 * Wires the service-sticker request screen into its activity. The InnerUnbinder constructor binds
 * the title and gives the back button and the apply button debounced listeners. Both listeners
 * call target.onClick(v), which switches on the view id. unbind clears the title, detaches both
 * listeners and drops the target. A second unbind throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class TableApplyForActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.TableApplyForActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.TableApplyForActivity> implements Unbinder {
    protected T target;

    /**
     * Back button, kept only so unbind can detach its listener.
     */
    private View view2131296410;

    /**
     * Apply button, kept only so unbind can detach its listener.
     */
    private View view2131298483;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The apply button has no field on the target. It is only looked up to attach the click
      // handler.
      view = finder.findRequiredView(source, R.id.tv_apply_for_tablestick, "method 'onClick'");
      view2131298483 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131298483.setOnClickListener(null);
      view2131298483 = null;

      this.target = null;
    }
  }
}
