/*
 * Binds the ten views of the assistant-editing screen into the activity's fields and clears them
 * again afterwards. bind creates an InnerUnbinder, whose constructor looks up every view by id and
 * expected type at once, so the views must already exist in the source. unbind nulls each field
 * and then drops its own reference to the activity, which makes it a one-time call.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ModifyAssistantActivity$$ViewBinder<T extends ModifyAssistantActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside this constructor, so the returned Unbinder is only handed back
    // once every field has been filled.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModifyAssistantActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails rather than returning null when the id is absent or the view
      // is of another type; the quoted field name goes into that error message.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.tvPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'", TextView.class);
      target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
      target.sIsRefund = finder.findRequiredViewAsType(source, R.id.s_isRefund, "field 'sIsRefund'", ToggleButton.class);
      target.ivQrcode = finder.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
      target.tvQrTip = finder.findRequiredViewAsType(source, R.id.tv_qrTip, "field 'tvQrTip'", TextView.class);
      target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks an unbinder that has already run, so a second call fails here
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvSave = null;
      target.etName = null;
      target.tvPhoneNumber = null;
      target.tvStoreName = null;
      target.sIsRefund = null;
      target.ivQrcode = null;
      target.tvQrTip = null;
      target.btnDelete = null;

      // Clearing the target last both releases the activity and arms the guard above for any later
      // call.
      this.target = null;
    }
  }
}
