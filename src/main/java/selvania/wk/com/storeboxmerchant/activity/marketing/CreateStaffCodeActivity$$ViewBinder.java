/*
 * Binds the views of the staff-code screen into CreateStaffCodeActivity's fields and releases them
 * again. bind returns an InnerUnbinder whose constructor does every lookup at once. Each lookup is
 * required, so a missing id fails here rather than leaving a null field. lineTop is fetched as a
 * plain View, and the rest are cast to the widget types the activity declares. unbind nulls the
 * same nine fields and then its own target reference, so it may run only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class CreateStaffCodeActivity$$ViewBinder<T extends CreateStaffCodeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateStaffCodeActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind uses it to detect a second
     * call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etStaffName = finder.findRequiredViewAsType(source, R.id.et_staff_name, "field 'etStaffName'", EditText.class);
      target.etStaffNumber = finder.findRequiredViewAsType(source, R.id.et_staff_number, "field 'etStaffNumber'", EditText.class);
      target.ivAddStaffAvatar = finder.findRequiredViewAsType(source, R.id.iv_add_staff_avatar, "field 'ivAddStaffAvatar'", ImageView.class);
      target.btnGenerateStaffCode = finder.findRequiredViewAsType(source, R.id.btn_generate_staff_code, "field 'btnGenerateStaffCode'", TextView.class);
      target.btnDelAvatar = finder.findRequiredViewAsType(source, R.id.btn_del_avatar_image, "field 'btnDelAvatar'", ImageView.class);
      target.tvCreateNotice = finder.findRequiredViewAsType(source, R.id.tv_create_staff_card_notice, "field 'tvCreateNotice'", TextView.class);
      target.lineTop = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind reaches here with target already null and throws instead of silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.etStaffName = null;
      target.etStaffNumber = null;
      target.ivAddStaffAvatar = null;
      target.btnGenerateStaffCode = null;
      target.btnDelAvatar = null;
      target.tvCreateNotice = null;
      target.lineTop = null;

      this.target = null;
    }
  }
}
