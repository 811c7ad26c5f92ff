/*
 * Assigns EditStoreInfoActivity's eight view fields from views found by id and nulls them on
 * unbind. bind builds an InnerUnbinder that does every lookup in its constructor, so all fields
 * are set before bind returns. The unbinder keeps the target only until unbind clears it.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class EditStoreInfoActivity$$ViewBinder<T extends EditStoreInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Usable for one unbind only, after which its target is null.
   */
  protected static class InnerUnbinder<T extends EditStoreInfoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each id must resolve to a view of the named type, and a failed lookup reports the quoted
      // field name.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvStoreOpenTime = finder.findRequiredViewAsType(source, R.id.tv_store_open_time, "field 'tvStoreOpenTime'", TextView.class);
      target.tvStoreCloseTime = finder.findRequiredViewAsType(source, R.id.tv_store_close_time, "field 'tvStoreCloseTime'", TextView.class);
      target.etStorePhone = finder.findRequiredViewAsType(source, R.id.et_store_phone, "field 'etStorePhone'", EditText.class);
      target.tvStoreAddress = finder.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
      target.etStreetDoorAddress = finder.findRequiredViewAsType(source, R.id.et_street_door_address, "field 'etStreetDoorAddress'", EditText.class);
      target.btnSaveStoreInfo = finder.findRequiredViewAsType(source, R.id.btn_save_store_info, "field 'btnSaveStoreInfo'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws IllegalStateException instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvStoreOpenTime = null;
      target.tvStoreCloseTime = null;
      target.etStorePhone = null;
      target.tvStoreAddress = null;
      target.etStreetDoorAddress = null;
      target.btnSaveStoreInfo = null;

      // Releasing the target keeps the activity from staying reachable through this object.
      this.target = null;
    }
  }
}
