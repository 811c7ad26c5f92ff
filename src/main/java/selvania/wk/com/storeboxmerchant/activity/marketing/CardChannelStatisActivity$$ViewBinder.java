/*
 * Binds five views from CardChannelStatisActivity's layout to its fields by resource id, and later
 * clears them. bind creates an InnerUnbinder, and its constructor does every lookup at once, so
 * the target's fields are set by the time bind returns. unbind then nulls the same five fields and
 * drops the target reference. A second unbind call finds the reference already null and throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class CardChannelStatisActivity$$ViewBinder<T extends CardChannelStatisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardChannelStatisActivity> implements Unbinder {
    protected T target;

    /**
     * The target is stored first so unbind can reach it. Each lookup then writes straight into the
     * activity's package-visible field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if source has no view with this id or the view is not of the
      // given class. The quoted text names the field in that error message.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rvRechargeChannels = finder.findRequiredViewAsType(source, R.id.rv_recharge_channels, "field 'rvRechargeChannels'", XRecyclerView.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
      target.btnRefresh = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefresh'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so calling unbind twice is an error rather than a
      // no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.rvRechargeChannels = null;
      target.noDataLayout = null;
      target.btnRefresh = null;

      this.target = null;
    }
  }
}
