/*
 * Binds the transfer-out records screen's title, RecyclerView and empty view to a
 * FightGroupOutActivity, and sends back-button clicks to its no-argument onViewClicked. Only the
 * back button gets a listener, so it is the one view InnerUnbinder keeps. unbind nulls the three
 * fields, detaches that listener and clears the target, and it throws if called again.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class FightGroupOutActivity$$ViewBinder<T extends FightGroupOutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FightGroupOutActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the back listener.
     */
    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      view2131296410 = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      ((View) view2131296410).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is dropped because the target method takes no argument.
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.mRecyclerview = null;
      target.emptyView = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
