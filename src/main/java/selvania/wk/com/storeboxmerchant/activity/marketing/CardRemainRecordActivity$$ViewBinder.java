/*
 * Binds seven views of CardRemainRecordActivity's layout to its fields by resource id and clears
 * them again. bind returns an InnerUnbinder whose constructor performs all lookups immediately, so
 * the activity can use the fields as soon as bind returns. unbind nulls the same seven fields,
 * then drops its reference to the target, and it throws if called a second time.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class CardRemainRecordActivity$$ViewBinder<T extends CardRemainRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardRemainRecordActivity> implements Unbinder {
    protected T target;

    /**
     * The target reference is kept so unbind can clear the same fields later.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent from source or the view has a different class. The
      // quoted field name appears in that error.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      // The list is bound last. Bind order does not matter here, because each lookup is
      // independent.
      target.rvRemainAdjustRecord = finder.findRequiredViewAsType(source, R.id.rv_remain_adjust_record, "field 'rvRemainAdjustRecord'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks bindings already released, and a repeated unbind is rejected with
      // an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.noDataLayout = null;
      target.btnRefreshList = null;
      target.rvRemainAdjustRecord = null;

      // Dropping the reference keeps this unbinder from holding the activity after it is released.
      this.target = null;
    }
  }
}
