/*
 * Binds the featured commodity screen's views and click handlers to the activity's fields. bind
 * hands the work to an InnerUnbinder, whose constructor finds each required view in source and
 * assigns it to the matching target field. It also hooks both buttons to the target's onClick.
 * unbind later clears those fields and listeners, and it may run only once per binding.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class FeaturedCommodityActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.FeaturedCommodityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.FeaturedCommodityActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back button view so unbind can detach its click listener. The numeric suffix is
     * kept as it stands, and the field after it plays the same role for the ok button.
     */
    private View view2131296410;

    private View view2131296471;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the layout lacks this id. The description string names the
      // field and method in that failure message.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      // The debouncing listener filters rapid repeat taps before forwarding to onClick, so one
      // quick double tap does not run the action twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.featured_recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
      target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      view2131296471 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first call cleared target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.mRecyclerview = null;
      target.btnOk = null;
      target.emptyView = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296471.setOnClickListener(null);
      view2131296471 = null;

      this.target = null;
    }
  }
}
