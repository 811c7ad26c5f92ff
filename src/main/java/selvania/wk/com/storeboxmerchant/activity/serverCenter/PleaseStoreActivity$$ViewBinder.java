/*
 * Wires the store picker activity's views to its fields and sends taps on the back and confirm
 * buttons to its onClick method. bind hands the work to an InnerUnbinder. Its constructor looks up
 * eight required views, including two XRecyclerViews, the page container and the empty view, and
 * stores each on the target. Only the back and confirm views get a DebouncingOnClickListener, and
 * only those two are kept. unbind removes their listeners, nulls every bound field and clears its
 * target, so a second unbind throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class PleaseStoreActivity$$ViewBinder<T extends PleaseStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PleaseStoreActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back button so unbind can remove the click listener set on it.
     */
    private View view2131296410;

    /**
     * Keeps the confirm button for the same reason.
     */
    private View view2131296471;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the onClick method; the Finder puts it in the
      // error it raises when the layout lacks this id.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      // DebouncingOnClickListener drops a tap that comes right after an earlier one, so a quick
      // double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.relyTitle = finder.findRequiredViewAsType(source, R.id.rely_title, "field 'relyTitle'", RelativeLayout.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.featured_recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
      // The field featuredRecyclerview takes the activity_recyclerview id, while
      // featured_recyclerview goes to mRecyclerview on the line above.
      target.featuredRecyclerview = finder.findRequiredViewAsType(source, R.id.activity_recyclerview, "field 'featuredRecyclerview'", XRecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
      target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      view2131296471 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.activityFeaturedCommodity = finder.findRequiredViewAsType(source, R.id.activity_featured_commodity, "field 'activityFeaturedCommodity'", LinearLayout.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time fails here, before any bound view is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.relyTitle = null;
      target.mRecyclerview = null;
      target.featuredRecyclerview = null;
      target.btnOk = null;
      target.activityFeaturedCommodity = null;
      target.emptyView = null;

      // Listeners are removed before the references are dropped; the two clickable views are the
      // only ones kept for this.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296471.setOnClickListener(null);
      view2131296471 = null;

      this.target = null;
    }
  }
}
