/*
 * Binds LoansActivity's title, list, empty view, empty text and refresh button fields, and routes
 * clicks on the refresh and back buttons to target.onClick. The constructor keeps both clicked
 * views in fields so unbind can remove their listeners. unbind nulls the five view fields,
 * detaches both listeners and clears target, after which another unbind throws.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class LoansActivity$$ViewBinder<T extends LoansActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoansActivity> implements Unbinder {
    protected T target;

    /**
     * The refresh button, kept only so unbind can detach its listener.
     */
    private View view2131296494;

    /**
     * The back button, kept for the same reason; it has no field in the activity.
     */
    private View view2131296410;

    /**
     * target is final because the click listeners created below capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview_name, "field 'mRecyclerview'", XRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_refresh_list, "field 'emptyViewBtn' and method 'onClick'");
      // castView returns the view already found, typed as the field's declared TextView.
      target.emptyViewBtn = finder.castView(view, R.id.btn_refresh_list, "field 'emptyViewBtn'");
      view2131296494 = view;
      // Each accepted click is forwarded with the clicked view to the activity's @OnClick method,
      // where the id picks the branch.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.mRecyclerview = null;
      target.emptyView = null;
      target.noDataText = null;
      target.emptyViewBtn = null;

      view2131296494.setOnClickListener(null);
      view2131296494 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
