/*
 * Attaches the sales screen's back button, title and period tabs to the activity's fields by id,
 * failing if any of them is missing, and clears them again in unbind.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class CommoditySalesActivity$$ViewBinder<T extends CommoditySalesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CommoditySalesActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The back button is bound as a LinearLayout, so btn_back in the layout must be of that
      // type.
      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mPeriodTab = finder.findRequiredViewAsType(source, R.id.period_tab, "field 'mPeriodTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works once; a second call throws because target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mPeriodTab = null;

      this.target = null;
    }
  }
}
