/*
 * Connects StaffPasterCodeActivity's ten view fields to its layout and releases them again. bind
 * creates an InnerUnbinder whose constructor resolves every field by id and expected widget class
 * and writes it into the activity. unbind sets the same ten fields to null and drops its own
 * reference, so a second call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class StaffPasterCodeActivity$$ViewBinder<T extends StaffPasterCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StaffPasterCodeActivity> implements Unbinder {
    /**
     * Non-null only between binding and the first unbind.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required; a missing id or a wrong widget type throws, with the quoted
      // field name in the message.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The save button is the view with id tv_cancel, the same id the activity's click handler
      // switches on to save the card to the album.
      target.btnSaveToAlbum = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'btnSaveToAlbum'", TextView.class);
      target.ivStaffAvatar = finder.findRequiredViewAsType(source, R.id.iv_staff_avatar, "field 'ivStaffAvatar'", ImageView.class);
      target.tvStaffName = finder.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
      target.ivStaffCodeIamge = finder.findRequiredViewAsType(source, R.id.iv_staff_code_iamge, "field 'ivStaffCodeIamge'", ImageView.class);
      target.btnEditCodeInfo = finder.findRequiredViewAsType(source, R.id.btn_edit_code_info, "field 'btnEditCodeInfo'", TextView.class);
      target.btnShowCodeDetail = finder.findRequiredViewAsType(source, R.id.btn_show_code_detail, "field 'btnShowCodeDetail'", TextView.class);
      target.btnStaffData = finder.findRequiredViewAsType(source, R.id.btn_staff_data, "field 'btnStaffData'", TextView.class);
      // llCropSave is the container that the activity captures as an image when saving, so it must
      // stay bound until then.
      target.llCropSave = finder.findRequiredViewAsType(source, R.id.ll_crop_save, "field 'llCropSave'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.btnSaveToAlbum = null;
      target.ivStaffAvatar = null;
      target.tvStaffName = null;
      target.ivStaffCodeIamge = null;
      target.btnEditCodeInfo = null;
      target.btnShowCodeDetail = null;
      target.btnStaffData = null;
      target.llCropSave = null;

      // Dropping the reference makes a repeated unbind hit the guard above.
      this.target = null;
    }
  }
}
