/*
 * Binds the article screen's view fields to the inflated layout and later clears them. bind gives
 * the finder, target and source to InnerUnbinder, whose constructor looks up each id and stores
 * the view in the matching field of the activity. unbind nulls every one of those fields and then
 * drops its own reference, so it works only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

// Generated code from Butter Knife. Do not modify!
public class ArticleActivity$$ViewBinder<T extends ArticleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder keeps the target until unbind is called, and the target's fields are
    // filled as a side effect of building it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ArticleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so the finder reports an error naming the field if the id is
      // missing from source. The AsType variants also check the view's class; for example,
      // rl_cut_image must be a RelativeLayout.
      target.rlCutImage = finder.findRequiredViewAsType(source, R.id.rl_cut_image, "field 'rlCutImage'", RelativeLayout.class);
      target.tvFans = finder.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
      target.rlContentWireframe = finder.findRequiredViewAsType(source, R.id.rl_content_wireframe, "field 'rlContentWireframe'", RelativeLayout.class);
      target.tvShowContent = finder.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
      target.flContentEdit = finder.findRequiredViewAsType(source, R.id.fl_content_edit, "field 'flContentEdit'", FrameLayout.class);
      target.flShowContent = finder.findRequiredViewAsType(source, R.id.fl_show_content, "field 'flShowContent'", FrameLayout.class);
      target.llShowModule1 = finder.findRequiredViewAsType(source, R.id.ll_show_module1, "field 'llShowModule1'", RelativeLayout.class);
      target.llShowModule2 = finder.findRequiredViewAsType(source, R.id.ll_show_module2, "field 'llShowModule2'", RelativeLayout.class);
      // The five theme panels are bound as plain View, so no class check is made for them.
      target.rlTheme1 = finder.findRequiredView(source, R.id.rl_theme1, "field 'rlTheme1'");
      target.rlTheme2 = finder.findRequiredView(source, R.id.rl_theme2, "field 'rlTheme2'");
      target.rlTheme3 = finder.findRequiredView(source, R.id.rl_theme3, "field 'rlTheme3'");
      target.rlTheme4 = finder.findRequiredView(source, R.id.rl_theme4, "field 'rlTheme4'");
      target.rlTheme5 = finder.findRequiredView(source, R.id.rl_theme5, "field 'rlTheme5'");
      target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and fails instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlCutImage = null;
      target.tvFans = null;
      target.rlContentWireframe = null;
      target.tvShowContent = null;
      target.flContentEdit = null;
      target.flShowContent = null;
      target.llShowModule1 = null;
      target.llShowModule2 = null;
      target.rlTheme1 = null;
      target.rlTheme2 = null;
      target.rlTheme3 = null;
      target.rlTheme4 = null;
      target.rlTheme5 = null;
      target.tvUsername = null;
      target.tvAddress = null;
      target.tvPhone = null;

      // Clearing the reference marks this unbinder as used up and stops it from holding on to the
      // activity.
      this.target = null;
    }
  }
}
