/*
 * Binds the views of an AddPrinterActivity layout to its public fields and sends clicks on six of
 * them to onClickView, then undoes all of it on request. bind creates an InnerUnbinder whose
 * constructor does every lookup at once against source through the Finder. unbind nulls each
 * field, removes the six click listeners and clears the target, so it can succeed only once. Every
 * lookup is a required one, so a layout that lacks any of these ids fails when binding rather than
 * later.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * The type parameter lets this binder fill the fields of AddPrinterActivity or of any subclass of
 * it.
 */
public class AddPrinterActivity$$ViewBinder<T extends AddPrinterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for releasing these bindings, so the caller must
    // keep it to call unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the six views that got click listeners; the constructor sets them all and
   * unbind clears them all.
   */
  protected static class InnerUnbinder<T extends AddPrinterActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these view fields keeps one clickable view so that unbind can detach its listener,
     * since the target field alone is nulled without touching the view.
     */
    private View view2131298531;

    private View view2131296410;

    private View view2131297932;

    private View view2131298203;

    private View view2131299156;

    private View view2131298075;

    /**
     * Binding happens in construction order; if a lookup throws, the fields assigned before it
     * stay set on the target.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string is used only in the error message when the view is missing or has
      // the wrong type.
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
      // A view with both a field and a click handler is found once and then cast, so the field and
      // the listener refer to the same object.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvSave' and method 'onClickView'");
      target.mTvSave = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvSave'");
      view2131298531 = view;
      // The debouncing listener drops clicks that arrive too soon after a previous one, and it
      // passes the clicked view on so onClickView can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mLLBack' and method 'onClickView'");
      target.mLLBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'mLLBack'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // Views without a click handler use findRequiredViewAsType, which finds and casts in a
      // single call.
      target.mEtPrinterName = finder.findRequiredViewAsType(source, R.id.et_printer_name, "field 'mEtPrinterName'", EditText.class);
      target.mTvBlueTooth = finder.findRequiredViewAsType(source, R.id.tv_bluetooth, "field 'mTvBlueTooth'", TextView.class);
      target.mTVWiFi = finder.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mTVWiFi'", TextView.class);
      target.mEtIp = finder.findRequiredViewAsType(source, R.id.et_printer_ip, "field 'mEtIp'", EditText.class);
      target.mEtPort = finder.findRequiredViewAsType(source, R.id.et_printer_port, "field 'mEtPort'", EditText.class);
      target.mTvDevice = finder.findRequiredViewAsType(source, R.id.tv_device, "field 'mTvDevice'", TextView.class);
      target.mLvData = finder.findRequiredViewAsType(source, R.id.lv_bluetooth, "field 'mLvData'", ListView.class);
      view = finder.findRequiredView(source, R.id.rl_bluetooth_container, "field 'mRlBlurtooth' and method 'onClickView'");
      target.mRlBlurtooth = (RelativeLayout) finder.castView(view, R.id.rl_bluetooth_container, "field 'mRlBlurtooth'");
      view2131297932 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_wifi_contatiner, "field 'mRlWifi' and method 'onClickView'");
      target.mRlWifi = (RelativeLayout) finder.castView(view, R.id.rl_wifi_contatiner, "field 'mRlWifi'");
      view2131298203 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_srearch, "field 'mTvSearch' and method 'onClickView'");
      target.mTvSearch = (TextView) finder.castView(view, R.id.tv_srearch, "field 'mTvSearch'");
      view2131299156 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.mRlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_printer, "field 'mRlNoData'", RelativeLayout.class);
      target.mIvBlueTooth = finder.findRequiredViewAsType(source, R.id.image_bluetooth, "field 'mIvBlueTooth'", ImageView.class);
      target.mIvWifi = finder.findRequiredViewAsType(source, R.id.image_wifi, "field 'mIvWifi'", ImageView.class);
      target.mRlWifiSetting = finder.findRequiredViewAsType(source, R.id.rl_wifi_setting, "field 'mRlWifiSetting'", RelativeLayout.class);
      target.mRlBlurtoothSetting = finder.findRequiredViewAsType(source, R.id.rl_equipment, "field 'mRlBlurtoothSetting'", RelativeLayout.class);
      target.ivLoadSearch = finder.findRequiredViewAsType(source, R.id.iv_loadSearch, "field 'ivLoadSearch'", ImageView.class);
      // The port container is bound after the other settings views but wired the same way as the
      // other clickable ones.
      view = finder.findRequiredView(source, R.id.rl_port_contatiner, "field 'mRlPort' and method 'onClickView'");
      target.mRlPort = (RelativeLayout) finder.castView(view, R.id.rl_port_contatiner, "field 'mRlPort'");
      view2131298075 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.mIvPort = finder.findRequiredViewAsType(source, R.id.image_port, "field 'mIvPort'", ImageView.class);
    }

    @Override
    public void unbind() {
      // Reading into a local first lets the null check and the field clearing work on one
      // consistent reference.
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTitle = null;
      target.mTvSave = null;
      target.mLLBack = null;
      target.mEtPrinterName = null;
      target.mTvBlueTooth = null;
      target.mTVWiFi = null;
      target.mEtIp = null;
      target.mEtPort = null;
      target.mTvDevice = null;
      target.mLvData = null;
      target.mRlBlurtooth = null;
      target.mRlWifi = null;
      target.mTvSearch = null;
      target.mRlNoData = null;
      target.mIvBlueTooth = null;
      target.mIvWifi = null;
      target.mRlWifiSetting = null;
      target.mRlBlurtoothSetting = null;
      target.ivLoadSearch = null;
      target.mRlPort = null;
      target.mIvPort = null;

      // Listeners are removed before the references are dropped, because the views may outlive the
      // target and each anonymous listener still refers to it.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131297932.setOnClickListener(null);
      view2131297932 = null;
      view2131298203.setOnClickListener(null);
      view2131298203 = null;
      view2131299156.setOnClickListener(null);
      view2131299156 = null;
      view2131298075.setOnClickListener(null);
      view2131298075 = null;

      // Clearing the target last is what makes the guard above reject any later call.
      this.target = null;
    }
  }
}
