/*
 * Fills and clears the eight view fields of MarketingFragment for ButterKnife. bind creates an
 * InnerUnbinder, whose constructor looks up every view by id in the source and stores it on the
 * fragment. unbind nulls the same eight fields and then forgets the fragment. Both lists must stay
 * in step with the fragment's @BindView fields; a field left out of unbind would keep its view
 * alive after the layout is gone.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class MarketingFragment$$ViewBinder<T extends MarketingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MarketingFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another class makes binding fail, not
      // leave the field null.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.relyMsg = finder.findRequiredViewAsType(source, R.id.rely_msg, "field 'relyMsg'", RelativeLayout.class);
      target.iv_workbean_msg = finder.findRequiredViewAsType(source, R.id.iv_workbean_msg, "field 'iv_workbean_msg'", ImageView.class);
      // The field name activityList is bound from the active_list id, so the view id and the field
      // name differ here.
      target.activityList = finder.findRequiredViewAsType(source, R.id.active_list, "field 'activityList'", XRecyclerView.class);
      target.refreshBtn = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'refreshBtn'", TextView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.relyMsg = null;
      target.iv_workbean_msg = null;
      target.activityList = null;
      target.refreshBtn = null;
      target.noDataText = null;
      target.noDataLayout = null;

      // Clearing the reference stops this binder from keeping the fragment alive.
      this.target = null;
    }
  }
}
