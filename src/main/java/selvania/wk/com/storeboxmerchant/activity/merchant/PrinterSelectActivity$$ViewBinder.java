/*
 * Connects PrinterSelectActivity's fields and click handling to its layout, and later undoes that
 * connection. bind passes the work to InnerUnbinder. Its constructor looks up each required view
 * from source and stores it in the matching public field of the target. It also gives the back
 * view and the add view debounced click listeners, and both forward to OnClickView. unbind may run
 * once: it nulls the target's view fields, detaches both listeners and drops the target.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PrinterSelectActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.PrinterSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned unbinder keeps the target and both clickable views so that unbind can clear
    // them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.PrinterSelectActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove this view's click listener again.
     */
    private View view2131296410;

    private View view2131298531;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with the quoted description when the id is absent or the view
      // has another type, so a layout lacking any of these ids stops binding here.
      target.mRvPrinter = finder.findRequiredViewAsType(source, R.id.rl_printer, "field 'mRvPrinter'", RecyclerView.class);
      target.mSwipLayout = finder.findRequiredViewAsType(source, R.id.swipelayout, "field 'mSwipLayout'", SwipeRefreshLayout.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
      // The back and add views are first fetched as plain Views so the same instance can be cast
      // into the field, kept for unbind and given a listener.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mLLBack' and method 'OnClickView'");
      target.mLLBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'mLLBack'");
      view2131296410 = view;
      // DebouncingOnClickListener ignores rapid repeat clicks, so OnClickView is not entered
      // several times by one quick double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvAddPrinter' and method 'OnClickView'");
      target.mTvAddPrinter = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvAddPrinter'");
      view2131298531 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClickView(p0);
        }
      });
      target.mRlNoData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvPrinter = null;
      target.mSwipLayout = null;
      target.mTvTitle = null;
      target.mLLBack = null;
      target.mTvAddPrinter = null;
      target.mRlNoData = null;

      // Removing the listeners stops the retained views from calling into a finished activity.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131298531.setOnClickListener(null);
      view2131298531 = null;

      this.target = null;
    }
  }
}
