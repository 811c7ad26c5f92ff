/*
 * Wires the coupon screen's view fields to views found in a source by resource id, and later
 * releases them. bind returns an InnerUnbinder whose constructor looks up fourteen views, each
 * required and cast to the field's declared type, and stores them on the target activity. unbind
 * nulls the same fourteen fields and then drops its own target reference, so each binding can be
 * cleared only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The caller must keep the returned unbinder, because it holds the target and is the only way
    // to clear these fields later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CouponActivity> implements Unbinder {
    /**
     * Set in the constructor and kept until unbind; null afterwards is how unbind detects a second
     * call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The field named tvRight is bound to the view whose id is tv_cancel; the quoted string only
      // names the field in lookup error messages.
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvRight'", TextView.class);
      target.couponTitleTabLayout = finder.findRequiredViewAsType(source, R.id.coupon_title_tab_layout, "field 'couponTitleTabLayout'", RadioGroup.class);
      target.couponList = finder.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", XRecyclerView.class);
      target.btnCreateNewCoupon = finder.findRequiredViewAsType(source, R.id.btn_create_new_coupon, "field 'btnCreateNewCoupon'", Button.class);
      target.grantingTab = finder.findRequiredViewAsType(source, R.id.granting_coupon_tab, "field 'grantingTab'", RadioButton.class);
      target.grantCompleteTab = finder.findRequiredViewAsType(source, R.id.grant_complete_coupon_tab, "field 'grantCompleteTab'", RadioButton.class);
      target.grantFinishTab = finder.findRequiredViewAsType(source, R.id.grant_finish_coupon_tab, "field 'grantFinishTab'", RadioButton.class);
      target.allGrantTab = finder.findRequiredViewAsType(source, R.id.all_grant_coupon_tab, "field 'allGrantTab'", RadioButton.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.noDataImageView = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'noDataImageView'", ImageView.class);
      target.ivTitleRight = finder.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageButton.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind reaches this throw because the first call set target to null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.couponTitleTabLayout = null;
      target.couponList = null;
      target.btnCreateNewCoupon = null;
      target.grantingTab = null;
      target.grantCompleteTab = null;
      target.grantFinishTab = null;
      target.allGrantTab = null;
      target.emptyView = null;
      target.noDataText = null;
      target.noDataImageView = null;
      target.ivTitleRight = null;

      // Dropping the target after nulling its fields means a lingering unbinder no longer holds
      // the activity.
      this.target = null;
    }
  }
}
