/*
 * Connects MerchantManageActivity to its layout: bind hands off to InnerUnbinder, whose
 * constructor looks up each view id in source, stores the view in the activity's package-visible
 * fields and attaches a debounced click listener that forwards to the activity's single
 * onViewClicked handler. The views that get listeners are also kept in InnerUnbinder's own fields,
 * so unbind can detach the listeners later. Binding must run after the layout exists, because
 * every lookup is required. unbind may run only once, and afterwards the activity's view fields
 * are null.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.SettingsItemView;

/**
 * T is bounded by the activity so the binder can write its fields and call onViewClicked directly.
 * The Finder hides whether source is an Activity, a View or a Dialog.
 */
public class MerchantManageActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity > implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder,  T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, so the returned object is both
    // the result of binding and the handle that undoes it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity > implements Unbinder {
    /**
     * Held only so it can be cleared. unbind treats null here as already unbound.
     */
    protected T target;

    /**
     * Each ClickView field holds the same View that gets a listener below, separate from the
     * activity's fields, so the listener can be removed even where the activity has no field for
     * that view, as with set_log_out.
     */
    private View btnBackClickView;

    private View setShopInfoClickView;

    private View setClerkManageClickView;

    private View setCaiwuAccountManageClickView;

    private View setSchedulingManageClickView;

    private View setTablManageClickView;

    private View setPrinterSettingClickView;

    private View setMessageNoticeSettingClickView;

    private View setImSettingClickView;

    private View setChangePasswordSettingClickView;

    private View setLogOutClickView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws an exception naming this description when the id is absent from
      // source, so a layout missing any of these ids stops binding instead of leaving a null
      // field.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
      // castView converts the found View to the declared type of btnBack, which is a LinearLayout
      // in the activity. A type mismatch raises an error that mentions the id.
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackClickView = view;
      // Every listener passes the clicked view to onViewClicked, which chooses the action by the
      // view's id. The debouncing wrapper stops a quick double tap from running the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // title only needs a reference, so the lookup and the type check happen in one call and no
      // click view is stored.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.set_shop_info, "field 'setShopInfo' and method 'onViewClicked'");
      target.setShopInfo = finder.castView(view, R.id.set_shop_info, "field 'setShopInfo'");
      setShopInfoClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_clerk_manage, "field 'setClerkManage' and method 'onViewClicked'");
      target.setClerkManage = finder.castView(view, R.id.set_clerk_manage, "field 'setClerkManage'");
      setClerkManageClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_caiwu_account_manage, "field 'setCaiwuAccountManage' and method 'onViewClicked'");
      target.setCaiwuAccountManage = finder.castView(view, R.id.set_caiwu_account_manage, "field 'setCaiwuAccountManage'");
      setCaiwuAccountManageClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_scheduling_manage, "field 'setSchedulingManage' and method 'onViewClicked'");
      target.setSchedulingManage = finder.castView(view, R.id.set_scheduling_manage, "field 'setSchedulingManage'");
      setSchedulingManageClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_table_manage, "field 'setTablManage' and method 'onViewClicked'");
      target.setTablManage = finder.castView(view, R.id.set_table_manage, "field 'setTablManage'");
      setTablManageClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The two LinearLayout section containers are only shown or hidden by the activity, never
      // clicked, so they get no listener.
      target.llShopManager = finder.findRequiredViewAsType(source, R.id.ll_shop_manager, "field 'llShopManager'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.set_printer_setting, "field 'setPrinterSetting' and method 'onViewClicked'");
      target.setPrinterSetting = finder.castView(view, R.id.set_printer_setting, "field 'setPrinterSetting'");
      setPrinterSettingClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_message_notice_setting, "field 'setMessageNoticeSetting' and method 'onViewClicked'");
      target.setMessageNoticeSetting = finder.castView(view, R.id.set_message_notice_setting, "field 'setMessageNoticeSetting'");
      setMessageNoticeSettingClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_im_setting, "field 'setImSetting' and method 'onViewClicked'");
      target.setImSetting = finder.castView(view, R.id.set_im_setting, "field 'setImSetting'");
      setImSettingClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.set_change_password_setting, "field 'setChangePasswordSetting' and method 'onViewClicked'");
      target.setChangePasswordSetting = finder.castView(view, R.id.set_change_password_setting, "field 'setChangePasswordSetting'");
      setChangePasswordSettingClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llAccountSetting = finder.findRequiredViewAsType(source, R.id.ll_account_setting, "field 'llAccountSetting'", LinearLayout.class);
      // The logout row is wired for clicks only. The activity has no field for it, which is why
      // its view is kept only in setLogOutClickView.
      view = finder.findRequiredView(source, R.id.set_log_out, "method 'onViewClicked'");
      setLogOutClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // target is read into a local first and this.target is set to null last, so a second call
      // reaches the check below and throws instead of doing nothing.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the activity's view fields drops its references to the layout's views, so they
      // are not touched after unbinding.
      target.btnBack = null;
      target.title = null;
      target.setShopInfo = null;
      target.setClerkManage = null;
      target.setCaiwuAccountManage = null;
      target.setSchedulingManage = null;
      target.setTablManage = null;
      target.llShopManager = null;
      target.setPrinterSetting = null;
      target.setMessageNoticeSetting = null;
      target.setImSetting = null;
      target.setChangePasswordSetting = null;
      target.llAccountSetting = null;

      // Removing each listener breaks the chain from view to anonymous listener to target, and
      // then the click-view field is nulled. Each of these views is dereferenced without a null
      // check, so they must all have been set by the constructor.
      btnBackClickView.setOnClickListener(null);
      btnBackClickView = null;
      setShopInfoClickView.setOnClickListener(null);
      setShopInfoClickView = null;
      setClerkManageClickView.setOnClickListener(null);
      setClerkManageClickView = null;
      setCaiwuAccountManageClickView.setOnClickListener(null);
      setCaiwuAccountManageClickView = null;
      setSchedulingManageClickView.setOnClickListener(null);
      setSchedulingManageClickView = null;
      setTablManageClickView.setOnClickListener(null);
      setTablManageClickView = null;
      setPrinterSettingClickView.setOnClickListener(null);
      setPrinterSettingClickView = null;
      setMessageNoticeSettingClickView.setOnClickListener(null);
      setMessageNoticeSettingClickView = null;
      setImSettingClickView.setOnClickListener(null);
      setImSettingClickView = null;
      setChangePasswordSettingClickView.setOnClickListener(null);
      setChangePasswordSettingClickView = null;
      setLogOutClickView.setOnClickListener(null);
      setLogOutClickView = null;

      this.target = null;
    }
  }
}
