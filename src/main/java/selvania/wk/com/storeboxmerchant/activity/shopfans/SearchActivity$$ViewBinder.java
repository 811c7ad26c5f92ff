/*
 * Binds the fourteen views of SearchActivity, including the search field, the buttons and the nine
 * filter labels, to its fields by resource id, and clears them again on unbind.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  /**
   * The lookups run in the InnerUnbinder constructor, so every field is set before bind returns.
   * Any one missing view stops the binding with an error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the id inside source and casts it to the stated class. The quoted name
      // identifies the field in the error when the view is absent or has another type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      target.tvConsumeMoneyTop = finder.findRequiredViewAsType(source, R.id.tv_consumeMoneyTop, "field 'tvConsumeMoneyTop'", TextView.class);
      target.tvConsumeNumTop = finder.findRequiredViewAsType(source, R.id.tv_consumeNumTop, "field 'tvConsumeNumTop'", TextView.class);
      target.tvReturningCustomer = finder.findRequiredViewAsType(source, R.id.tv_returningCustomer, "field 'tvReturningCustomer'", TextView.class);
      target.tvActive = finder.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
      target.tvWeekToStore = finder.findRequiredViewAsType(source, R.id.tv_weekToStore, "field 'tvWeekToStore'", TextView.class);
      target.tvAllShopFans = finder.findRequiredViewAsType(source, R.id.tv_allShopFans, "field 'tvAllShopFans'", TextView.class);
      target.tvTodayToStore = finder.findRequiredViewAsType(source, R.id.tv_todayToStore, "field 'tvTodayToStore'", TextView.class);
      target.tvWaitActive = finder.findRequiredViewAsType(source, R.id.tv_waitActive, "field 'tvWaitActive'", TextView.class);
      target.tvTodayNewAdd = finder.findRequiredViewAsType(source, R.id.tv_todayNewAdd, "field 'tvTodayNewAdd'", TextView.class);
      target.btnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
      target.ivClean = finder.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding is one-shot. After the first call target is null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the views be collected together with their layout.
      target.btnBack = null;
      target.title = null;
      target.etSearch = null;
      target.tvConsumeMoneyTop = null;
      target.tvConsumeNumTop = null;
      target.tvReturningCustomer = null;
      target.tvActive = null;
      target.tvWeekToStore = null;
      target.tvAllShopFans = null;
      target.tvTodayToStore = null;
      target.tvWaitActive = null;
      target.tvTodayNewAdd = null;
      target.btnSearch = null;
      target.ivClean = null;

      // Clearing this reference is what the guard above checks on a later call.
      this.target = null;
    }
  }
}
