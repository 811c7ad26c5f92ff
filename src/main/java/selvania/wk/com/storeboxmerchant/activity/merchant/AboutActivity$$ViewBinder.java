/*
 * Binds the view fields of an AboutActivity to views looked up by resource id, and clears those
 * same fields again on unbind. bind builds an InnerUnbinder whose constructor performs every
 * lookup through the Finder, each cast to the field's declared type. The unbinder keeps the target
 * so that unbind can null the fields. Because unbind also drops the target, the same unbinder can
 * release the bindings only once.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The lookups run inside the constructor, so the returned Unbinder is the only handle for
    // releasing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted description names the field, so a failed required lookup can report which
      // binding could not be resolved.
      target.llPhone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", RelativeLayout.class);
      target.llWeb = finder.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", RelativeLayout.class);
      target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
      target.tvAppNewVersion = finder.findRequiredViewAsType(source, R.id.tv_app_new_version, "field 'tvAppNewVersion'", TextView.class);
      // The field name differs from the id here, and the message string follows the field name.
      target.setFeedBack = finder.findRequiredViewAsType(source, R.id.ll_feedback, "field 'setFeedBack'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llPhone = null;
      target.llWeb = null;
      target.tvVersion = null;
      target.btnBack = null;
      target.title = null;
      target.ivLogo = null;
      target.tvAppNewVersion = null;
      target.setFeedBack = null;

      // Dropping the reference lets the guard above catch repeated unbinds.
      this.target = null;
    }
  }
}
