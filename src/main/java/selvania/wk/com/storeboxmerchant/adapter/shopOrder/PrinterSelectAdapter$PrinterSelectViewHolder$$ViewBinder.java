/*
 * Connects each field of a printer-row holder to the view with its matching id, and later clears
 * those fields again. bind creates an InnerUnbinder whose constructor does every lookup at once.
 * Calling unbind nulls the fields so the holder no longer references the views. A second unbind is
 * refused with an exception.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PrinterSelectAdapter$PrinterSelectViewHolder$$ViewBinder<T extends PrinterSelectAdapter.PrinterSelectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens inside the unbinder's constructor, so the returned object already has
    // every field set.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PrinterSelectAdapter.PrinterSelectViewHolder> implements Unbinder {
    /**
     * Kept so that unbind can reach the holder. It becomes null once the bindings are cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks the id up in source and casts the view to the given class. It
      // fails with an error naming the field if the view is missing, so a layout lacking any of
      // these ids cannot bind.
      target.mTvPrinterName = finder.findRequiredViewAsType(source, R.id.item_tv_printer_name, "field 'mTvPrinterName'", TextView.class);
      target.mTvPrinterType = finder.findRequiredViewAsType(source, R.id.item_tv_type_name, "field 'mTvPrinterType'", TextView.class);
      target.mTvPrinterIP = finder.findRequiredViewAsType(source, R.id.item_tv_wifi_ip, "field 'mTvPrinterIP'", TextView.class);
      target.mTvPrinterPort = finder.findRequiredViewAsType(source, R.id.item_tv_wifi_port, "field 'mTvPrinterPort'", TextView.class);
      target.mTvDevice = finder.findRequiredViewAsType(source, R.id.item_tv_equipment_name, "field 'mTvDevice'", TextView.class);
      target.mBtnDelete = finder.findRequiredViewAsType(source, R.id.item_btn_delete, "field 'mBtnDelete'", Button.class);
      target.mBtnEdit = finder.findRequiredViewAsType(source, R.id.item_btn_edit, "field 'mBtnEdit'", Button.class);
      target.mBtnConnect = finder.findRequiredViewAsType(source, R.id.item_btn_connect, "field 'mBtnConnect'", Button.class);
      target.mllEquipment = finder.findRequiredViewAsType(source, R.id.item_ll_equipment, "field 'mllEquipment'", LinearLayout.class);
      target.mRlWifiLayout = finder.findRequiredViewAsType(source, R.id.item_rl_wifi, "field 'mRlWifiLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing twice is refused, because the first call already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvPrinterName = null;
      target.mTvPrinterType = null;
      target.mTvPrinterIP = null;
      target.mTvPrinterPort = null;
      target.mTvDevice = null;
      target.mBtnDelete = null;
      target.mBtnEdit = null;
      target.mBtnConnect = null;
      target.mllEquipment = null;
      target.mRlWifiLayout = null;

      // Dropping the holder reference is what lets the check above detect a repeated unbind.
      this.target = null;
    }
  }
}
