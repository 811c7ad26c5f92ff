/*
 * Binds an AwaitPayActivity to its layout. The InnerUnbinder constructor fills the activity's
 * title, expiry, discount, list and fee fields. It also attaches one debouncing click listener to
 * each of the back, confirm, cancel and refresh views, and every one of them calls onViewClicked
 * with the clicked view. unbind reverses this by nulling the fields and removing each listener.
 * The unbinder keeps the four clickable views only so that it can detach them.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AwaitPayActivity$$ViewBinder<T extends AwaitPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AwaitPayActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the listener set on it; the same holds for the other
     * three click views below.
     */
    private View btnBackView;

    private View tvOkView;

    private View tvCancelsView;

    private View tvRefreshView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView and findRequiredViewAsType fail with the quoted field or method name in
      // the message when an id is absent from the layout. The layout and the activity's fields
      // must therefore stay in step.
      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvFailureTime = finder.findRequiredViewAsType(source, R.id.tv_failure_time, "field 'tvFailureTime'", TextView.class);
      target.tvPreferential = finder.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
      target.tvLine = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.tvServiceFee = finder.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
      target.tvPreferentialFee = finder.findRequiredViewAsType(source, R.id.tv_preferential_fee, "field 'tvPreferentialFee'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view on, because onViewClicked tells the four buttons apart by its
          // id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
      tvOkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cancels, "method 'onViewClicked'");
      tvCancelsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
      tvRefreshView = view;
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
      // Calling unbind twice throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvFailureTime = null;
      target.tvPreferential = null;
      target.tvLine = null;
      target.recyclerview = null;
      target.tvServiceFee = null;
      target.tvPreferentialFee = null;

      // Each listener is removed before its reference is dropped, so the views stop holding the
      // activity.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      tvOkView.setOnClickListener(null);
      tvOkView = null;
      tvCancelsView.setOnClickListener(null);
      tvCancelsView = null;
      tvRefreshView.setOnClickListener(null);
      tvRefreshView = null;

      this.target = null;
    }
  }
}
