/*
 * Connects EarnMethodActivity's title, list, empty-state text and empty-state container to its
 * fields, and sends back-button clicks to its no-argument onClick. The InnerUnbinder keeps only
 * the back button view, since that is the single view given a listener. unbind clears the fields
 * and that listener once.
 */
package selvania.wk.com.storeboxmerchant.activity.commission;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class EarnMethodActivity$$ViewBinder<T extends EarnMethodActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EarnMethodActivity> implements Unbinder {
    protected T target;

    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview_name, "field 'mRecyclerview'", XRecyclerView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      View view;
      // The back button is used only for its click, so no field of the target receives it.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
      // Rapid repeated taps are coalesced into a single onClick call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the target reference is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.mRecyclerview = null;
      target.noDataText = null;
      target.emptyView = null;

      // The listener is detached so the button no longer reaches the activity after unbind.
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
