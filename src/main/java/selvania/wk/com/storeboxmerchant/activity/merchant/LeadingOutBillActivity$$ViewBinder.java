/*
 * Connects LeadingOutBillActivity's back button, title, tab strip and view pager fields to views
 * in a layout. bind hands the work to InnerUnbinder, whose constructor assigns each field from a
 * lookup by id. unbind sets the four fields and the stored target to null, and a second unbind
 * throws because target is then null.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class LeadingOutBillActivity$$ViewBinder<T extends LeadingOutBillActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LeadingOutBillActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name appears in the error raised when a required view is missing or has
      // the wrong type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.slidingTabs = finder.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.slidingTabs = null;
      target.viewpager = null;

      this.target = null;
    }
  }
}
