/*
 * Binds the views of ShopOrderActivity from layout ids into its fields, and clears them again.
 * bind returns an InnerUnbinder whose constructor looks up fifteen views through the Finder, each
 * cast to its field's class. unbind nulls those same fifteen fields and then its own target
 * reference, so a second call is rejected.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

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

public class ShopOrderActivity$$ViewBinder<T extends ShopOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup here is required. In ButterKnife a missing id or a view of the wrong class
      // throws, and the quoted field name appears in that message.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // Although the field is named like a text view, it is bound as an ImageButton; the activity
      // sets its image and opens a help dialog from it.
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      target.todayShopOrderForm = finder.findRequiredViewAsType(source, R.id.today_shop_order_form, "field 'todayShopOrderForm'", TextView.class);
      target.todayShopOrderEarning = finder.findRequiredViewAsType(source, R.id.today_shop_order_earning, "field 'todayShopOrderEarning'", TextView.class);
      // From here on, several layout ids differ from their field names (lily_order to
      // btnShopOrder, shop_order_switch to shopOrderSwitch). Renaming either side means keeping
      // this mapping and the activity's BindView ids in step.
      target.btnShopOrder = finder.findRequiredViewAsType(source, R.id.lily_order, "field 'btnShopOrder'", LinearLayout.class);
      target.iv_setting_type = finder.findRequiredViewAsType(source, R.id.iv_setting_type, "field 'iv_setting_type'", ImageView.class);
      target.rl_order_setting = finder.findRequiredViewAsType(source, R.id.rl_order_setting, "field 'rl_order_setting'", RelativeLayout.class);
      target.iv_commodity_type = finder.findRequiredViewAsType(source, R.id.iv_commodity_type, "field 'iv_commodity_type'", ImageView.class);
      target.rely_commodity = finder.findRequiredViewAsType(source, R.id.rely_commodity, "field 'rely_commodity'", RelativeLayout.class);
      target.iv_binding_type = finder.findRequiredViewAsType(source, R.id.iv_binding_type, "field 'iv_binding_type'", ImageView.class);
      target.rely_binding_setting = finder.findRequiredViewAsType(source, R.id.rely_binding_setting, "field 'rely_binding_setting'", RelativeLayout.class);
      target.rely_generalize = finder.findRequiredViewAsType(source, R.id.rely_generalize, "field 'rely_generalize'", RelativeLayout.class);
      target.rl_serve_setting = finder.findRequiredViewAsType(source, R.id.rl_serve_setting, "field 'rl_serve_setting'", RelativeLayout.class);
      // SwitchView is the app's own widget; the activity listens on it for on and off toggles.
      target.shopOrderSwitch = finder.findRequiredViewAsType(source, R.id.shop_order_switch, "field 'shopOrderSwitch'", SwitchView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind after target has been cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.todayShopOrderForm = null;
      target.todayShopOrderEarning = null;
      target.btnShopOrder = null;
      target.iv_setting_type = null;
      target.rl_order_setting = null;
      target.iv_commodity_type = null;
      target.rely_commodity = null;
      target.iv_binding_type = null;
      target.rely_binding_setting = null;
      target.rely_generalize = null;
      target.rl_serve_setting = null;
      target.shopOrderSwitch = null;

      // Dropping the activity reference last leaves nothing held once all fields are null.
      this.target = null;
    }
  }
}
