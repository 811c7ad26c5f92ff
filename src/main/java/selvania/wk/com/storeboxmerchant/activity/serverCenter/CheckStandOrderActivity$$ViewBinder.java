/*
 * Connects the order list screen's fields to the views in its layout and routes the clicks of two
 * views to the screen's onClick. bind creates an InnerUnbinder. Its constructor looks up each view
 * by id in source, casts it and stores it on the target. unbind later clears those fields and
 * listeners, so the screen's views are no longer held.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class CheckStandOrderActivity$$ViewBinder<T extends CheckStandOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckStandOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on the empty view. btnBackView does the
     * same for the back button, which has no field on the activity.
     */
    private View emptyViewView;

    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws an exception naming the quoted field if the id is absent from
      // the layout or the view has another type, so the layout and the field types must agree.
      target.tvFilterTile = finder.findRequiredViewAsType(source, R.id.tv_filterTile, "field 'tvFilterTile'", CheckBox.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.spnFilter = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'spnFilter'", RelativeLayout.class);
      target.recyclerviewName = finder.findRequiredViewAsType(source, R.id.recyclerview_name, "field 'recyclerviewName'", XRecyclerView.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
      target.emptyView = (RelativeLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
      emptyViewView = view;
      // DebouncingOnClickListener lets only the first of several rapid taps through to onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvFilterTile = null;
      target.title = null;
      target.spnFilter = null;
      target.recyclerviewName = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;

      emptyViewView.setOnClickListener(null);
      emptyViewView = null;
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
