/*
 * Binds DianCanGeneralizeActivity's title, card and event text views for ButterKnife. It sends
 * clicks on the card, event, back and coupon views to the activity's single onClick, which tells
 * them apart by view id. The constructor does all lookups and listener setup. unbind sets the
 * three view fields to null, detaches the four listeners and marks the binder as spent, so a
 * second call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class DianCanGeneralizeActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.DianCanGeneralizeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.DianCanGeneralizeActivity> implements Unbinder {
    protected T target;

    private View view2131296410;

    private View view2131298533;

    private View view2131298726;

    private View view2131298654;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // tv_card and tv_event both need a field and a click listener, so one lookup serves both
      // uses; castView checks that the found view is a TextView.
      view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onClick'");
      target.tvCard = (TextView) finder.castView(view, R.id.tv_card, "field 'tvCard'");
      view2131298533 = view;
      // DebouncingOnClickListener ignores further debounced clicks until the current one has been
      // handled, so a quick double tap does not open two screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_event, "field 'tvEvent' and method 'onClick'");
      target.tvEvent = (TextView) finder.castView(view, R.id.tv_event, "field 'tvEvent'");
      view2131298726 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The back and coupon views only get listeners; they are kept here just so unbind can remove
      // those listeners.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
      view2131298654 = view;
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
      // target also serves as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvCard = null;
      target.tvEvent = null;

      view2131298533.setOnClickListener(null);
      view2131298533 = null;
      view2131298726.setOnClickListener(null);
      view2131298726 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131298654.setOnClickListener(null);
      view2131298654 = null;

      this.target = null;
    }
  }
}
