/*
 * Binds a JudgePasterSettingActity to its views: bind returns an InnerUnbinder whose constructor
 * finds tv_iphone, stores it in the activity's field and, like iv_close, sends debounced clicks to
 * the activity's onClick. Both clicked views are kept in fields so unbind can remove their
 * listeners and clear the activity's field; unbind may be called only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class JudgePasterSettingActity$$ViewBinder<T extends JudgePasterSettingActity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JudgePasterSettingActity> implements Unbinder {
    protected T target;

    private View view2131298800;

    private View view2131297184;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the layout lacks tv_iphone; the quoted text names the field and
      // method in that error.
      view = finder.findRequiredView(source, R.id.tv_iphone, "field 'tv_iphone' and method 'onClick'");
      target.tv_iphone = (TextView) finder.castView(view, R.id.tv_iphone, "field 'tv_iphone'");
      view2131298800 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // iv_close gets no activity field; its view is stored only so unbind can detach the
      // listener.
      view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      view2131297184 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null at the end of the first unbind, so a second call stops here with
      // an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_iphone = null;

      view2131298800.setOnClickListener(null);
      view2131298800 = null;
      view2131297184.setOnClickListener(null);
      view2131297184 = null;

      this.target = null;
    }
  }
}
