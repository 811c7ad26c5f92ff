/*
 * Connects a VIPMerchantFragment to the views of its inflated layout, wires their clicks, and
 * undoes both on request. bind creates an InnerUnbinder, and its constructor looks up each view in
 * source through the Finder and stores it in the fragment's package-visible fields. It also
 * attaches a DebouncingOnClickListener to eight views, and all eight forward to the fragment's
 * single onViewClicked. The unbinder keeps its own references to those eight views so that unbind
 * can detach their listeners after it nulls the fragment's fields. One binding supports one
 * unbind.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * The type bound on T lets a subclass of VIPMerchantFragment reuse this binder with its own static
 * type.
 */
public class VIPMerchantFragment$$ViewBinder<T extends VIPMerchantFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups run eagerly in the constructor, and ButterKnife's findRequired calls throw when
    // a view is absent, so a layout mismatch fails at bind time rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views so that the same instance can reverse exactly what
   * its constructor set up.
   */
  protected static class InnerUnbinder<T extends VIPMerchantFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    protected T target;

    /**
     * Each of these eight fields is kept only so that unbind can clear the view's click listener.
     * Three of them (set_my_wallet, rely_setting, set_about_dianlf) have no matching field in the
     * fragment.
     */
    private View view2131298259;
    private View view2131298268;
    private View view2131297881;
    private View view2131298266;
    private View view2131298271;
    private View view2131298793;
    private View view2131298804;
    private View view2131298666;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvShowNew = finder.findRequiredViewAsType(source, R.id.tv_show_new, "field 'tvShowNew'", TextView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // A view that is both a field and a click source is fetched once as a plain View and then
      // cast, so the field and the listener refer to the same object. The description string is
      // only used in the error message.
      view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
      target.tvInfo = (TextView) finder.castView(view, R.id.tv_info, "field 'tvInfo'");
      view2131298793 = view;
      // The debouncing listener ignores a click that arrives before it has re-enabled itself after
      // the previous one, so a quick double tap starts one action, not two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same method, which tells the entries apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.tvProperty = finder.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
      target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
      target.tvIsPayment = finder.findRequiredViewAsType(source, R.id.tv_is_payment, "field 'tvIsPayment'", TextView.class);
      target.ivVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_is_vip, "field 'tvIsVip' and method 'onViewClicked'");
      target.tvIsVip = (TextView) finder.castView(view, R.id.tv_is_vip, "field 'tvIsVip'");
      view2131298804 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rely_vip = finder.findRequiredViewAsType(source, R.id.rely_vip, "field 'rely_vip'", RelativeLayout.class);
      target.iv_shop = finder.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_cutover_arrow, "field 'tv_cutover_arrow' and method 'onViewClicked'");
      target.tv_cutover_arrow = (TextView) finder.castView(view, R.id.tv_cutover_arrow, "field 'tv_cutover_arrow'");
      view2131298666 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.lily_button = finder.findRequiredViewAsType(source, R.id.lily_button, "field 'lily_button'", LinearLayout.class);
      target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
      view = finder.findRequiredView(source, R.id.set_qr_code_manage, "field 'tvQRCodeManage' and method 'onViewClicked'");
      target.tvQRCodeManage = (TextView) finder.castView(view, R.id.set_qr_code_manage, "field 'tvQRCodeManage'");
      view2131298268 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_shop_manager, "field 'tvShopManager' and method 'onViewClicked'");
      target.tvShopManager = (TextView) finder.castView(view, R.id.set_shop_manager, "field 'tvShopManager'");
      view2131298271 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This view and the two after it are bound for clicks only; the fragment has no field for
      // them.
      view = finder.findRequiredView(source, R.id.set_my_wallet, "method 'onViewClicked'");
      view2131298266 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_setting, "method 'onViewClicked'");
      view2131297881 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_about_dianlf, "method 'onViewClicked'");
      view2131298259 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copies target to a local so the null check and all the clearing below work on one value.
      T target = this.target;
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the fragment's references to the old view tree, so the views can
      // be collected after the fragment's view is destroyed.
      target.tvShowNew = null;
      target.title = null;
      target.tvInfo = null;
      target.tvProperty = null;
      target.tvMerchantName = null;
      target.tvIsPayment = null;
      target.ivVip = null;
      target.tvIsVip = null;
      target.rely_vip = null;
      target.iv_shop = null;
      target.tv_cutover_arrow = null;
      target.lily_button = null;
      target.tvStoreName = null;
      target.tvQRCodeManage = null;
      target.tvShopManager = null;

      // Each listener captures target, so it is removed to stop the views from keeping the
      // fragment reachable.
      view2131298259.setOnClickListener(null);
      view2131298259 = null;
      view2131298268.setOnClickListener(null);
      view2131298268 = null;
      view2131297881.setOnClickListener(null);
      view2131297881 = null;
      view2131298266.setOnClickListener(null);
      view2131298266 = null;
      view2131298271.setOnClickListener(null);
      view2131298271 = null;
      view2131298793.setOnClickListener(null);
      view2131298793 = null;
      view2131298804.setOnClickListener(null);
      view2131298804 = null;
      view2131298666.setOnClickListener(null);
      view2131298666 = null;

      // Clearing target last marks this binder as spent for the check at the top.
      this.target = null;
    }
  }
}
