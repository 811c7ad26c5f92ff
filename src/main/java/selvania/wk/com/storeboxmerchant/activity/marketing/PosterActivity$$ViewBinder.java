/*
 * Wires PosterActivity's views and click handling to a layout source, and removes that wiring on
 * demand. bind creates an InnerUnbinder. Its constructor looks up each required view by resource
 * ID through the Finder and stores it in the activity's fields. It also attaches debounced click
 * listeners that all forward to the activity's single onClick method. The unbinder keeps its own
 * references to the three clickable views so that unbind can detach their listeners.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PosterActivity$$ViewBinder<T extends PosterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target from construction until unbind; after unbind the target is null, so a second
   * unbind throws.
   */
  protected static class InnerUnbinder<T extends PosterActivity> implements Unbinder {
    protected T target;

    private View tvPreviewClickView;

    private View relyCompleteClickView;

    private View btnBackClickView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      // tv_preview is both a field and a click source, so it is fetched once as a plain View, cast
      // for the field and kept for listener removal.
      view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
      target.tvPreview = (TextView) finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
      tvPreviewClickView = view;
      // The listener forwards the clicked view to onClick, so the activity tells the sources apart
      // by view ID.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvComplete = finder.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
      view = finder.findRequiredView(source, R.id.rely_complete, "field 'relyComplete' and method 'onClick'");
      target.relyComplete = (RelativeLayout) finder.castView(view, R.id.rely_complete, "field 'relyComplete'");
      relyCompleteClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.relyRecyclerview = finder.findRequiredViewAsType(source, R.id.rely_recyclerview, "field 'relyRecyclerview'", RelativeLayout.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      // btn_back has no field in the activity; it is only a click source, so this stored view is
      // the sole reference to it.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackClickView = view;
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
      // A null target marks bindings already cleared, so a repeated unbind fails here rather than
      // on the nulled click views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.recyclerview = null;
      target.tvPreview = null;
      target.tvComplete = null;
      target.relyComplete = null;
      target.relyRecyclerview = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;

      // Listeners are removed through the retained views because the activity has no field for
      // btn_back.
      tvPreviewClickView.setOnClickListener(null);
      tvPreviewClickView = null;
      relyCompleteClickView.setOnClickListener(null);
      relyCompleteClickView = null;
      btnBackClickView.setOnClickListener(null);
      btnBackClickView = null;

      this.target = null;
    }
  }
}
