/*
 * Sets the activity's nine view fields from the views in its layout and clears them again. bind
 * returns an InnerUnbinder whose constructor does every lookup at once, so all fields are set
 * before bind returns. Calling unbind on it nulls the same fields and forgets the target.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class DoorStoreQRCodeActivty$$ViewBinder<T extends DoorStoreQRCodeActivty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends DoorStoreQRCodeActivty> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the view by id in source and casts it to the field's type. The quoted
      // field name only labels the error when a required view is missing or has another type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.pointGroup = finder.findRequiredViewAsType(source, R.id.point_group, "field 'pointGroup'", LinearLayout.class);
      target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
      target.btnSetNote = finder.findRequiredViewAsType(source, R.id.btn_set_note_name, "field 'btnSetNote'", TextView.class);
      target.btnSaveImage = finder.findRequiredViewAsType(source, R.id.btn_save_to_devices, "field 'btnSaveImage'", TextView.class);
      target.codeOperaLayout = finder.findRequiredViewAsType(source, R.id.code_operation_layout, "field 'codeOperaLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.tvCancel = null;
      target.title = null;
      target.viewPager = null;
      target.pointGroup = null;
      target.rlNoData = null;
      target.btnSetNote = null;
      target.btnSaveImage = null;
      target.codeOperaLayout = null;

      // Dropping the reference stops this unbinder from keeping the activity reachable.
      this.target = null;
    }
  }
}
