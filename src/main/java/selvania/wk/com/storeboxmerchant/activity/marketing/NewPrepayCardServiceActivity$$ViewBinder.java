/*
 * Binds the activity's views and click handlers. bind creates an InnerUnbinder whose constructor
 * looks up each required view in the source, assigns it to the target's fields, and attaches
 * debounced click listeners that all call target.onViewClicked. The unbinder keeps the target and
 * the three clickable views so unbind can clear the fields and detach the listeners. unbind works
 * only once; a second call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class NewPrepayCardServiceActivity$$ViewBinder<T extends NewPrepayCardServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewPrepayCardServiceActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields hold the clickable views so unbind can remove their listeners. btn_back
     * and iv_title_right have no field on the target, so these are their only stored references.
     */
    private View view2131299074;

    private View view2131296410;

    private View view2131297328;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // tv_right is looked up once and used for both the target field and the click listener, so
      // both refer to the same view.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
      target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
      view2131299074 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.prepayCardTab = finder.findRequiredViewAsType(source, R.id.prepay_card_tab, "field 'prepayCardTab'", TabLayout.class);
      target.prepayCardLayout = finder.findRequiredViewAsType(source, R.id.prepay_card_layout, "field 'prepayCardLayout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_title_right, "method 'onViewClicked'");
      view2131297328 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call fails this check instead of
      // dereferencing cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tv_right = null;
      target.prepayCardTab = null;
      target.prepayCardLayout = null;

      view2131299074.setOnClickListener(null);
      view2131299074 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131297328.setOnClickListener(null);
      view2131297328 = null;

      this.target = null;
    }
  }
}
