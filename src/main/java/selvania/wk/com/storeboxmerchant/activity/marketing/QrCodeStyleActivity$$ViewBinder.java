/*
 * Connects a QrCodeStyleActivity to its layout. bind returns an InnerUnbinder, and its constructor
 * finds each required view in source and stores it in the activity's fields. It also attaches
 * click listeners to cancel, OK and back, and each of them forwards to the activity's onClick. The
 * unbinder keeps those three clicked views so unbind can detach their listeners before clearing
 * the activity fields and its own target.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class QrCodeStyleActivity$$ViewBinder<T extends QrCodeStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QrCodeStyleActivity> implements Unbinder {
    protected T target;

    /**
     * The tv_cancel view, kept so unbind can remove the listener set on it.
     */
    private View view2131298531;

    /**
     * The tv_ok view, kept for the same reason.
     */
    private View view2131298914;

    /**
     * The btn_back view, which has no field on the activity, so this reference is the only way
     * unbind can reach it.
     */
    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      // Required lookup, where the description names both the field and the click method that rely
      // on this view.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
      target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      view2131298531 = view;
      // Debounced listener, so rapid repeated taps on the same view are not all delivered to
      // onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
      target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
      view2131298914 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // btn_back is bound only for its click handler and is never stored on the activity.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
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
      // A second unbind call throws here because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvRight = null;
      target.tvCancel = null;
      target.recyclerview = null;
      target.tvOk = null;

      // Listeners are detached before the references are dropped, so the views no longer keep
      // listeners that reference the activity.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131298914.setOnClickListener(null);
      view2131298914 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
