/*
 * Connects each annotated view field of OutsideCateringActivity to its view in the layout, and
 * later releases those links. bind creates an InnerUnbinder whose constructor looks up every view
 * through the Finder and assigns it straight into the target's fields. unbind nulls the same
 * fields and drops the target, so it works once per bind. A missing view, or one of the wrong
 * type, fails the lookup with an exception naming the field, so the layout ids and this field list
 * must change together.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/**
 * Generic over T, so the binder also accepts subclasses of the activity; fields are assigned
 * directly, which is why the activity declares them package-private rather than private.
 */
public class OutsideCateringActivity$$ViewBinder<T extends OutsideCateringActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen here, eagerly; for ButterKnife.bind(this) on an activity the source
    // searched is the activity itself.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OutsideCateringActivity> implements Unbinder {
    /**
     * Set for the whole bound lifetime; null afterwards marks the bindings as already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent from the source or the view cannot be cast to the
      // given class; the quoted text names the field in that error message.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      target.todayOutOrderForm = finder.findRequiredViewAsType(source, R.id.today_out_order_form, "field 'todayOutOrderForm'", TextView.class);
      target.todayOutEarning = finder.findRequiredViewAsType(source, R.id.today_out_earning, "field 'todayOutEarning'", TextView.class);
      target.btnOutOrder = finder.findRequiredViewAsType(source, R.id.btn_out_order, "field 'btnOutOrder'", TextView.class);
      target.btnOutSetting = finder.findRequiredViewAsType(source, R.id.btn_out_setting, "field 'btnOutSetting'", TextView.class);
      target.btnOutGoods = finder.findRequiredViewAsType(source, R.id.btn_out_goods, "field 'btnOutGoods'", TextView.class);
      target.btnFengniaoDelivery = finder.findRequiredViewAsType(source, R.id.btn_open_fengniao_delivery, "field 'btnFengniaoDelivery'", RelativeLayout.class);
      target.llFengniaoDelivery = finder.findRequiredViewAsType(source, R.id.ll_fengniao_delivery, "field 'llFengniaoDelivery'", LinearLayout.class);
      target.imgStatusInview = finder.findRequiredViewAsType(source, R.id.img_status_inview, "field 'imgStatusInview'", ImageView.class);
      target.mOutSwitch = finder.findRequiredViewAsType(source, R.id.out_cater_switch, "field 'mOutSwitch'", SwitchView.class);
      target.mDeliverySwitch = finder.findRequiredViewAsType(source, R.id.switch_delivery, "field 'mDeliverySwitch'", SwitchView.class);
      target.btnOutShare = finder.findRequiredViewAsType(source, R.id.btn_out_share, "field 'btnOutShare'", TextView.class);
      target.btnOutPromote = finder.findRequiredViewAsType(source, R.id.btn_out_promote, "field 'btnOutPromote'", TextView.class);
      // viewLine is declared as a plain View, so only its presence is checked, with no cast.
      target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
      target.outCaterPromoteLayout = finder.findRequiredViewAsType(source, R.id.out_cater_promote_layout, "field 'outCaterPromoteLayout'", LinearLayout.class);
      target.btnCommoditySales = finder.findRequiredViewAsType(source, R.id.btn_commodity_sales, "field 'btnCommoditySales'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field bound in the constructor is nulled here, so the two lists must stay in step;
      // code touching these fields after unbind sees null.
      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.todayOutOrderForm = null;
      target.todayOutEarning = null;
      target.btnOutOrder = null;
      target.btnOutSetting = null;
      target.btnOutGoods = null;
      target.btnFengniaoDelivery = null;
      target.llFengniaoDelivery = null;
      target.imgStatusInview = null;
      target.mOutSwitch = null;
      target.mDeliverySwitch = null;
      target.btnOutShare = null;
      target.btnOutPromote = null;
      target.viewLine = null;
      target.outCaterPromoteLayout = null;
      target.btnCommoditySales = null;

      // Cleared last, so the check above trips on any later call.
      this.target = null;
    }
  }
}
