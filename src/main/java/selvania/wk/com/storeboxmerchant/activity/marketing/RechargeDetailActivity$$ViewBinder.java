/*
 * Looks up each view the recharge detail screen uses by its id in the given source and stores it
 * in the matching field of the activity, then sets those same fields back to null on unbind. bind
 * only builds an InnerUnbinder, whose constructor performs all sixteen lookups at once, so every
 * field is filled before bind returns. The unbinder holds the activity until unbind, which may run
 * a single time: a second call finds the reference cleared and throws.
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

/**
 * The type bound ties this binder to RechargeDetailActivity and its subclasses, so every field
 * assignment below is checked against the activity's fields.
 */
public class RechargeDetailActivity$$ViewBinder<T extends RechargeDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RechargeDetailActivity$$ViewBinder.InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    protected T target;

    /**
     * Each lookup is required: if an id is missing from the source or the view has a different
     * class, findRequiredViewAsType fails, and the quoted field name goes into its error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mClickRechargeTime = finder.findRequiredViewAsType(source, R.id.click_recharge_time, "field 'mClickRechargeTime'", LinearLayout.class);
      target.mClickRemainingSum = finder.findRequiredViewAsType(source, R.id.click_remaining_sum, "field 'mClickRemainingSum'", LinearLayout.class);
      target.tv_xin_line = finder.findRequiredViewAsType(source, R.id.tv_xin_line, "field 'tv_xin_line'", TextView.class);
      target.mClickShareRefresh = finder.findRequiredViewAsType(source, R.id.click_share_refresh, "field 'mClickShareRefresh'", LinearLayout.class);
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
      target.mImageRemainingSumDefault = finder.findRequiredViewAsType(source, R.id.image_remaining_sum_default, "field 'mImageRemainingSumDefault'", ImageView.class);
      target.mImageRemainingSumDown = finder.findRequiredViewAsType(source, R.id.image_remaining_sum_down, "field 'mImageRemainingSumDown'", ImageView.class);
      target.mImageRemainingSumUp = finder.findRequiredViewAsType(source, R.id.image_remaining_sum_up, "field 'mImageRemainingSumUp'", ImageView.class);
      target.mImageRechargeTimeDown = finder.findRequiredViewAsType(source, R.id.image_recharge_time_down, "field 'mImageRechargeTimeDown'", ImageView.class);
      target.mImageRechargeTimeUp = finder.findRequiredViewAsType(source, R.id.image_recharge_time_up, "field 'mImageRechargeTimeUp'", ImageView.class);
      target.mImageShareRefreshDefault = finder.findRequiredViewAsType(source, R.id.image_share_refresh_default, "field 'mImageShareRefreshDefault'", ImageView.class);
      target.mImageShareRefreshDown = finder.findRequiredViewAsType(source, R.id.image_share_refresh_down, "field 'mImageShareRefreshDown'", ImageView.class);
      target.mImageShareRefreshUp = finder.findRequiredViewAsType(source, R.id.image_share_refresh_up, "field 'mImageShareRefreshUp'", ImageView.class);
      target.mNoDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", RelativeLayout.class);
    }

    /**
     * Nulling the fields drops the activity's references to its views even while the activity
     * object itself is still referenced.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mClickRechargeTime = null;
      target.mClickRemainingSum = null;
      target.tv_xin_line = null;
      target.mClickShareRefresh = null;
      target.mXRecyclerView = null;
      target.mImageRemainingSumDefault = null;
      target.mImageRemainingSumDown = null;
      target.mImageRemainingSumUp = null;
      target.mImageRechargeTimeDown = null;
      target.mImageRechargeTimeUp = null;
      target.mImageShareRefreshDefault = null;
      target.mImageShareRefreshDown = null;
      target.mImageShareRefreshUp = null;
      target.mNoDataLayout = null;

      // Clearing the reference marks this unbinder as used, which is what the null check above
      // relies on.
      this.target = null;
    }
  }
}
